/*
 * Scrolls a repeating background texture vertically while the game is not paused. It scrolls
 * faster when the screen is touched and after the elapsed count passes 60.
 */
package com.brametra.bike.run.fbr.Object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.brametra.bike.run.fbr.GameAsset.Assetmange;
import com.brametra.bike.run.fbr.GameManager.Gamemange;
import com.brametra.bike.run.fbr.GameManager.Stategame;

public class GameBack extends Actor {
	private float speed = 0.f;
	private Texture bg;
	private int time;
	private float timer;

	TextureRegion region = new TextureRegion(
			Assetmange.fly_game_Background);

	public GameBack() {
		
		// Repeat wrap lets the scrolled texture coordinates tile instead of clamping at the
		// texture edge.
		Assetmange.fly_game_Background.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (Gamemange.getInstance().getGameState() != Stategame.PAUSE) {
			// This uses the same half-second-then-per-second counter as the bike, so the tier
			// changes line up with the bike's speed tiers.
			timer = timer + 2 * delta;
			if (timer >= 1) {
				time = time + 1;
				timer = -1;
			}

			if (time <= 60) {
				if (Gdx.input.isTouched())
					speed = 1;
				else
					speed = .7f;
			} else if (time >= 60 && time <= 120) {
				if (Gdx.input.isTouched())
					speed = 1.5f;
				else
					speed = 1.0f;
			} else {
				if (Gdx.input.isTouched())
					speed = 1.5f;
				else
					speed = 1.0f;
			}

			// At speed 1 the region shifts one full texture height per second of delta.
			region.scroll(0, -delta * speed);
		}
		}
	

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(region, 0, 0, Assetmange.GameWidth, Assetmange.GameHight);

	}

}
