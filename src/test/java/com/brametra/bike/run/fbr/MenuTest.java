/*
 * Checks the menu from a fresh launcher in each test. Each main button, found by a hit test at its
 * world point, opens its panel or action; the other main buttons hide while a panel is open and
 * come back when it closes. Also covers the music and sound switches, the ten-score list, the rate
 * and share intents, and the back-key exit dialog.
 */
package com.brametra.bike.run.fbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.brametra.bike.run.fbr.GameAsset.Assetmange;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	GLThreadDriver game;
	List<Actor> mainButtons;

	@Before
	public void toMenu() {
		game = new GLThreadDriver();
		game.menu();
		// play, options, scores, info, rate
		mainButtons = Arrays.asList(game.buttonAt(220, 450), game.buttonAt(70, 330), game.buttonAt(410, 530),
				game.buttonAt(70, 230), game.buttonAt(410, 430));
	}

	void assertMainButtons(boolean shown) {
		for (Actor button : mainButtons) assertEquals(shown, button.isVisible());
	}

	static Texture texture(Object drawable) {
		return ((TextureRegionDrawable) drawable).getRegion().getTexture();
	}

	Intent nextStarted() {
		return shadowOf(game.launcher).getNextStartedActivity();
	}

	@Test
	public void playFadesMenuAndStartsRaceWithSound() {
		game.touch(220, 450);
		assertTrue(game.screen() instanceof MenuScene);
		// Right after the touch the menu is still current, but its root has started to fade. The
		// race follows within 3 s, with the menu music stopped, the banner gone and one Gsound
		// stream.
		assertTrue(game.stage().getRoot().getColor().a < 1);
		game.until(() -> game.screen() instanceof GameScene, 3);
		assertFalse(game.musicPlays());
		assertEquals(View.GONE, game.launcher.mAdView.getVisibility());
		assertEquals(1, game.sounds("Data/Gsound.mp3"));
	}

	@Test
	public void optionsToggleMusicAndSilenceTheNextRace() {
		Preferences preferences = Gdx.app.getPreferences("preferences");
		game.touch(70, 330);
		game.frames(0.6f);
		assertMainButtons(false);
		Button music = (Button) game.buttonAt(255, 460);
		game.touch(255, 460);
		// Each check reads the key with the opposite default, so it fails if the key was never
		// written.
		assertFalse(preferences.getBoolean("On", true));
		assertFalse(game.musicPlays());
		assertEquals(Assetmange.musicoff, texture(music.getStyle().up));
		game.touch(255, 460);
		assertTrue(preferences.getBoolean("On", false));
		assertTrue(game.musicPlays());
		assertEquals(Assetmange.musicon, texture(music.getStyle().up));

		game.touch(255, 340);
		// The sound switch writes a lowercase on key, separate from the music's On; with it off,
		// the next race plays no Gsound.
		assertFalse(preferences.getBoolean("on", true));
		game.touch(255, 200);
		assertMainButtons(true);
		game.race();
		assertEquals(0, game.sounds("Data/Gsound.mp3"));
	}

	@Test
	public void scoresListTheTenSavedScoresHighestFirstWithMedals() {
		Preferences preferences = Gdx.app.getPreferences("preferences");
		for (int i = 1; i <= 10; i++) preferences.putInteger("score" + i, i * 10);
		preferences.flush();
		game.touch(410, 530);
		game.frames(0.6f);
		assertMainButtons(false);
		// Labels alternate rank and score, highest first, taken from the slots holding 10 to 100.
		assertEquals(Arrays.asList("1", "100", "2", "90", "3", "80", "4", "70", "5", "60", "6", "50", "7", "40", "8", "30",
				"9", "20", "10", "10"), game.labels());
		// The only images outside buttons must be the gold, silver and bronze medals, in drawing
		// order.
		assertEquals(Arrays.asList(Assetmange.Gold, Assetmange.Silver, Assetmange.Bronze), game.all(Image.class).stream()
				.filter(image -> !(image.getParent() instanceof Button)).map(image -> texture(image.getDrawable())).toList());
		game.touch(237, 154);
		assertMainButtons(true);
	}

	@Test
	public void infoOpensAndCloses() {
		game.touch(70, 230);
		game.frames(0.6f);
		assertMainButtons(false);
		game.touch(253, 200);
		assertMainButtons(true);
	}

	@Test
	public void rateOpensStorePageOrWebPageWhenNoStoreAnswers() {
		game.touch(410, 430);
		Intent market = nextStarted();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=com.brametra.bike.run.fbr"), market.getData());

		// checkActivities(true) makes starting an intent that nothing resolves fail. Only the web
		// page intent is given a resolver, so the market link fails and the second touch must open
		// the web page.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.brametra.bike.run.fbr"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(game.launcher.getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(game.launcher.getApplication()).checkActivities(true);
		game.touch(410, 430);
		assertEquals(web.getData(), nextStarted().getData());
	}

	@Test
	public void shareSendsTheGameLinkAsPlainText() {
		game.touch(425, 625);
		Intent share = nextStarted();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(game.launcher.link, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backOpensOneExitDialogNoClosesItYesOpensMoreApps() {
		// With options open, back and then (243, 277) close only the exit dialog; the main buttons
		// stay hidden until (255, 200) closes options.
		game.touch(70, 330);
		game.frames(0.6f);
		game.back();
		game.touch(243, 277);
		assertMainButtons(false);
		game.touch(255, 200);

		// Two backs add only one actor, so at most one dialog opens. (243, 277) answers no and
		// removes it, and (236, 362) answers yes, which starts MoreApps and finishes the launcher.
		int actors = game.stage().getActors().size;
		game.back();
		game.back();
		assertEquals(actors + 1, game.stage().getActors().size);
		assertMainButtons(false);
		game.touch(243, 277);
		assertEquals(actors, game.stage().getActors().size);
		assertMainButtons(true);

		game.back();
		game.touch(236, 362);
		assertEquals(MoreApps.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(game.launcher.isFinishing());
	}
}
