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
 * Score display; points build up per frame as adsoc times delta, with a divisor or multiplier that
 * depends on elapsed time.
 */
public class ScoreB extends Actor {
	

	
	
	private float timer = 0;
	private float timego;
	private float timeron;
	private int assoc2 = 20;
	private int adsoc = 20;
	private float touchtime;
	private int time;
	private float score = 0;
	

	Texture s_lable = Assetmange.Score_lable;
	
	private BitmapFont bitmapFont = Assetmange.bitmapFont;

	
	
	public ScoreB(){
		bitmapFont.setColor(Color.BLUE);
	}
	
	

	@Override
	public void act(float delta) {
		super.act(delta);
		if (Gamemange.getInstance().getGameState() != Stategame.PAUSE) {
			// Timego counts whole seconds; subtracting 1 keeps the leftover fraction.
			timeron += delta;
			if (timeron >= 1) {
				timego += 1;
				timeron -= 1;
			}

			// While touched, adsoc rises by 4 per second up to a cap around 171.
			if (Gdx.input.isTouched() && adsoc <= 170) {
				touchtime += 4 * delta;
				if (touchtime >= 1) {
					adsoc += 1;
					touchtime -= 1;
				}

			} else if (!Gdx.input.isTouched() && adsoc >= assoc2) {
				adsoc -= 1;
			}

			// Touching doubles the effective time, so later score tiers are reached sooner, for
			// example 35 seconds counts as 70.
			if (Gdx.input.isTouched())
				timer = timego * 2;
			else
				timer = timego;
			time = (int) Math.floor(timer);
			updatedgame(delta);

		}
	}

	
	private void updatedgame(float delta) {
		if (time <= 60) {
			if (Gdx.input.isTouched())
				updatescore(adsoc * delta / 2);
			else
				updatescore(adsoc * delta / 3);
		} else if (time >= 60 && time <= 180) {
			if (Gdx.input.isTouched())
				updatescore(adsoc * delta);
			else
				updatescore(adsoc * delta / 2);
			// Raising assoc2 stops adsoc from decaying below this value in later stages.
			assoc2 = 60;
		} else if (time >= 180 && time <= 240) {
			if (Gdx.input.isTouched())
				updatescore(adsoc * delta * 2);
			else
				updatescore(adsoc * delta);
			assoc2 = 120;
		} else {
			if (Gdx.input.isTouched())
				updatescore(adsoc * delta * 3);
			else
				updatescore(adsoc * delta / 2);
			assoc2 = 120;
		}
	}

	public void updatescore(float delta) {
		if (Gamemange.getInstance().getGameState() != Stategame.PAUSE) {
			score += delta;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(s_lable, 10, 750, 70, 30);
		// The score is floored to an int; the label is drawn at y 750 and the text at the same
		// height.
		bitmapFont.draw(batch, String.format("%d", getScore()), 10, 750);
	}

	public int getScore() {
		return (int) Math.floor(score);
	}

}
