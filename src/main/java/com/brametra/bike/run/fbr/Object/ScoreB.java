/*
 * Accumulates a floating score while the game is unpaused and draws its whole part under a label
 * near the top left. scoreRate climbs while the screen is held and decays toward minScoreRate
 * otherwise. The stage that weights each frame's points comes from whole seconds, doubled while
 * the screen is touched.
 */
package com.brametra.bike.run.fbr.Object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.brametra.bike.run.fbr.GameAsset.Assetmange;
import com.brametra.bike.run.fbr.GameManager.Gamemange;
import com.brametra.bike.run.fbr.GameManager.Stategame;

/**
 * Score display; points build up per frame as scoreRate times delta, with a divisor or multiplier
 * that depends on elapsed time.
 */
public class ScoreB extends Actor {
	

	
	
	private float timer = 0;
	private float timego;
	private float timeron;
	private int minScoreRate = 20;
	private int scoreRate = 20;
	private float touchtime;
	private int time;
	private float score = 0;
	

	Texture s_lable = Assetmange.Score_lable;
	
	private BitmapFont bitmapFont = Assetmange.bitmapFont;

	
	
	public ScoreB(){
		// The font comes from Assetmange, so the blue colour applies to every user of that shared
		// object.
		bitmapFont.setColor(Color.BLUE);
	}
	
	

	@Override
	public void act(float delta) {
		super.act(delta);
		if (Gamemange.getInstance().getGameState() != Stategame.PAUSE) {
			timeron += delta;
			if (timeron >= 1) {
				timego += 1;
				timeron -= 1;
			}

			// While touched, scoreRate rises by 4 per second up to a cap around 171.
			if (Gdx.input.isTouched() && scoreRate <= 170) {
				touchtime += 4 * delta;
				if (touchtime >= 1) {
					scoreRate += 1;
					touchtime -= 1;
				}

			} else if (!Gdx.input.isTouched() && scoreRate >= minScoreRate) {
				// The rate falls by 1 per frame, not per second, and stops once it is below
				// minScoreRate, so a rate of 20 settles at 19.
				scoreRate -= 1;
			}

			// Holding the screen doubles the stage clock, so 35 seconds held reads as time 70 and
			// uses the second stage.
			if (Gdx.input.isTouched())
				timer = timego * 2;
			else
				timer = timego;
			time = (int) Math.floor(timer);
			updatedgame(delta);

		}
	}

	
	private void updatedgame(float delta) {
		// For example, at rate 20 with 1/60 s frames and no touch, the first stage adds about 0.11
		// per frame, roughly 6.7 per second.
		if (time <= 60) {
			if (Gdx.input.isTouched())
				updatescore(scoreRate * delta / 2);
			else
				updatescore(scoreRate * delta / 3);
		} else if (time >= 60 && time <= 180) {
			if (Gdx.input.isTouched())
				updatescore(scoreRate * delta);
			else
				updatescore(scoreRate * delta / 2);
			// Raising minScoreRate stops scoreRate from decaying below this value in later stages.
			minScoreRate = 60;
		} else if (time >= 180 && time <= 240) {
			if (Gdx.input.isTouched())
				updatescore(scoreRate * delta * 2);
			else
				updatescore(scoreRate * delta);
			minScoreRate = 120;
		} else {
			if (Gdx.input.isTouched())
				updatescore(scoreRate * delta * 3);
			else
				updatescore(scoreRate * delta / 2);
			minScoreRate = 120;
		}
	}

	public void updatescore(float points) {
		if (Gamemange.getInstance().getGameState() != Stategame.PAUSE) {
			score += points;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(s_lable, 10, 750, 70, 30);
		bitmapFont.draw(batch, String.format("%d", getScore()), 10, 750);
	}

	public int getScore() {
		// Floor keeps the fraction in score and shows only whole points.
		return (int) Math.floor(score);
	}

}
