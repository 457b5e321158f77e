/*
 * Plays the race in real time through GLThreadDriver and checks what a player sees. That covers
 * tilt steering stopped at the screen edges, enemies and score speeding up while the screen is
 * held, what a collision saves and shows, the game-over and pause buttons, the top-ten and
 * best-score preferences, and no interstitial loading offline. Tests find actors by type on the
 * stage that currently takes input, and crash() plays until the player is hit. Each test gets a
 * new driver, and so a new launcher.
 */
package com.brametra.bike.run.fbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Array;
import com.brametra.bike.run.fbr.GameManager.Gamemange;
import com.brametra.bike.run.fbr.GameManager.Stategame;
import com.brametra.bike.run.fbr.Object.EnemyBike;
import com.brametra.bike.run.fbr.Object.FlybikeP;
import com.brametra.bike.run.fbr.Object.ScoreB;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	final GLThreadDriver game = new GLThreadDriver();

	<T extends Actor> T one(Class<T> type) {
		return game.all(type).get(0);
	}

	static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	List<EnemyBike> enemies() {
		return game.all(EnemyBike.class);
	}

	/** Holds the screen touched, so enemies come fast, until one hits the player; returns the score then. */
	int crash() {
		ScoreB score = one(ScoreB.class);
		// Counts act.mp3 streams before the press, so that one more stream marks the collision;
		// holding at (240, 600) makes enemies fall faster, so a hit comes within the 20 s allowed.
		int hits = game.sounds("Data/act.mp3");
		game.press(240, 600, MotionEvent.ACTION_DOWN);
		game.until(() -> game.sounds("Data/act.mp3") > hits, 20);
		game.press(240, 600, MotionEvent.ACTION_UP);
		return score.getScore();
	}

	@Test
	public void tiltSteersToTheEdgesWhileEnemiesFallAndTheScoreRises() {
		game.race();
		FlybikeP bike = one(FlybikeP.class);
		game.tilt(-5);
		// Tilting to -5 drives the bike right until x + 90 reaches 480; it must then hold still
		// and stop with x below 430. Tilting to 5 likewise stops it at x 0 or less, but above -40.
		game.until(() -> bike.getBounds().x + 90 >= 480, 1);
		float right = bike.getBounds().x;
		game.frames(0.1f);
		assertEquals(right, bike.getBounds().x, 0);
		assertTrue(right < 430);
		game.tilt(5);
		game.until(() -> bike.getBounds().x <= 0, 1);
		float left = bike.getBounds().x;
		game.frames(0.1f);
		assertEquals(left, bike.getBounds().x, 0);
		assertTrue(left > -40);

		EnemyBike enemy = enemies().get(0);
		float y = enemy.getBounds().y;
		assertTrue(y > 400 && y <= 800);
		game.frames(0.1f);
		assertTrue(enemy.getBounds().y < y);
		assertTrue(one(ScoreB.class).getScore() > 0);
	}

	@Test
	public void touchMakesEnemiesFallAndTheScoreRiseFaster() {
		game.race();
		// Fresh actors start at y 700 and score 0, so one act measures speed: unpressed, an enemy
		// falls 150 in 0.5 s and the score gains 6 in 1 s; made while pressed, the enemy falls 450
		// and the score gains 10.
		EnemyBike slowEnemy = new EnemyBike(100, 700);
		ScoreB slowScore = new ScoreB();
		slowEnemy.act(0.5f);
		slowScore.act(1);
		game.press(240, 600, MotionEvent.ACTION_DOWN);
		EnemyBike fastEnemy = new EnemyBike(100, 700);
		ScoreB fastScore = new ScoreB();
		fastEnemy.act(0.5f);
		fastScore.act(1);
		assertEquals(550, slowEnemy.getBounds().y, 0.01);
		assertEquals(250, fastEnemy.getBounds().y, 0.01);
		assertEquals(6, slowScore.getScore());
		assertEquals(10, fastScore.getScore());

		// After 37.75 s of held play (151 steps of 0.25 s) and 30 s released, one more second must
		// add 29.5 to the score, give or take 1.
		for (int i = 0; i < 151; i++) fastScore.act(0.25f);
		game.press(240, 600, MotionEvent.ACTION_UP);
		for (int i = 0; i < 120; i++) fastScore.act(0.25f);
		int before = fastScore.getScore();
		fastScore.act(1);
		assertEquals(29.5, fastScore.getScore() - before, 1);
	}

	@Test
	public void collisionSavesScoresThenShowsGameOverAndAsksForAnAd() {
		game.race();
		int score = crash();
		// Reads the screen's private enemy array by reflection and adds an enemy 10 above the
		// player's corner, both there and on the stage, so the player is hit a second time before
		// game over appears.
		@SuppressWarnings("unchecked")
		Array<EnemyBike> enemies = (Array<EnemyBike>) field(game.screen(), "enemybikeArray");
		Rectangle player = one(FlybikeP.class).getBounds();
		EnemyBike second = new EnemyBike(player.x, player.y + 10);
		enemies.add(second);
		game.stage().addActor(second);
		Preferences preferences = Gdx.app.getPreferences("preferences");
		assertEquals(score, preferences.getInteger("score"));
		assertEquals(score, preferences.getInteger("maxscore"));
		long hit = System.nanoTime();
		game.until(() -> game.screen() instanceof GameoverScene, 2);
		// Game over must come more than 0.8 s after the hit and must not be replaced in the next
		// 0.5 s, despite the second collision.
		assertTrue(System.nanoTime() - hit > 0.8e9);
		Screen over = game.screen();
		game.frames(0.5f);
		assertEquals(over, game.screen());
		// The first label is the shown score; it must be at least the hit score and equal score10,
		// the highest slot.
		int shown = Integer.parseInt(game.labels().get(0));
		assertTrue(shown >= score);
		assertEquals(shown, preferences.getInteger("score10"));
		assertEquals(0, game.sounds("Data/Gsound.mp3"));
		assertTrue(game.launcher.adMobInterstitial.isLoaded());
	}

	@Test
	public void gameOverRestartsTheRaceOrGoesToTheMenu() {
		game.race();
		crash();
		game.until(() -> game.screen() instanceof GameoverScene, 2);
		// (110, 325) is the restart button of game over, and (380, 325) is its menu button.
		game.touch(110, 325);
		game.until(() -> game.screen() instanceof GameScene, 2);
		assertTrue(game.sounds("Data/Gsound.mp3") > 0);
		crash();
		game.until(() -> game.screen() instanceof GameoverScene, 2);
		assertFalse(game.launcher.adMobInterstitial.isLoaded());
		game.touch(380, 325);
		game.until(() -> game.screen() instanceof MenuScene, 2);
	}

	@Test
	public void pauseStopsPlayUntilResumedAndMenuLeavesTheRace() {
		game.race();
		game.frames(0.2f);
		game.controller.pause();
		// Pausing the activity sets the shared game state to PAUSE; one frame after resume it
		// reads RESUME.
		game.until(() -> Gamemange.getInstance().getGameState() == Stategame.PAUSE, 1);
		game.controller.resume();
		game.frame();
		assertEquals(Stategame.RESUME, Gamemange.getInstance().getGameState());

		// After back, a pause and a resume, the race stays frozen for 1.5 s. No Gsound plays until
		// the button at (255, 425) is touched, and after that touch enemies fall again.
		game.back();
		game.controller.pause();
		game.frame();
		game.controller.resume();
		game.frame();
		int enemies = enemies().size();
		float y = enemies().get(0).getBounds().y;
		int score = one(ScoreB.class).getScore();
		game.frames(1.5f);
		assertEquals(enemies, enemies().size());
		assertEquals(y, enemies().get(0).getBounds().y, 0);
		assertEquals(score, one(ScoreB.class).getScore());
		assertTrue(game.buttonAt(255, 425) instanceof ImageButton);
		assertEquals(0, game.sounds("Data/Gsound.mp3"));
		game.touch(255, 425);
		assertTrue(game.sounds("Data/Gsound.mp3") > 0);
		game.frames(0.1f);
		assertTrue(enemies().get(0).getBounds().y < y);

		game.back();
		game.frames(0.5f);
		game.touch(255, 325);
		assertTrue(game.screen() instanceof MenuScene);
	}

	@Test
	public void topTenTakesTheLowestSlotOnceAndBestScoreOnlyWhenBeaten() {
		game.menu();
		Preferences preferences = Gdx.app.getPreferences("preferences");
		// Slots score1 to score10 hold 10 to 100, lowest first; 55 replaces the 10, and 60 and 5
		// then leave the list unchanged.
		for (int i = 1; i <= 10; i++) preferences.putInteger("score" + i, i * 10);
		preferences.flush();
		GameoverScene scores = GameoverScene.getInstance();
		scores.Gamescorestore(55);
		scores.Gamescorestore(60);
		scores.Gamescorestore(5);
		int[] expected = {20, 30, 40, 50, 55, 60, 70, 80, 90, 100};
		for (int i = 1; i <= 10; i++) assertEquals(expected[i - 1], preferences.getInteger("score" + i));

		// score keeps the last submitted value, while maxscore only takes a higher one: 40 then 30
		// leaves 30 and 40.
		Gamemange.getInstance().submitscore(40);
		Gamemange.getInstance().submitscore(30);
		assertEquals(30, preferences.getInteger("score"));
		assertEquals(40, preferences.getInteger("maxscore"));
	}

	@Test
	public void interstitialIsNotLoadedOffline() {
		game.menu();
		ConnectivityManager network = (ConnectivityManager) game.launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(network).setActiveNetworkInfo(null);
		game.launcher.interstitialAd();
		assertFalse(game.launcher.adMobInterstitial.isLoaded());
	}
}
