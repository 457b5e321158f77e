/*
 * Dropcloud is a scene2d actor that scrolls small clouds down the screen. A new cloud spawns at a
 * random spot near the top whenever more than 0.1 s has passed since the last one. Each cloud
 * falls at 700 units per second and is removed once it leaves the bottom edge. While the game is
 * paused nothing spawns or moves, but the existing clouds are still drawn in place.
 */
package com.brametra.bike.run.fbr.Object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brametra.bike.run.fbr.GameAsset.Assetmange;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.brametra.bike.run.fbr.GameManager.Gamemange;
import com.brametra.bike.run.fbr.GameManager.Stategame;

import java.util.Iterator;
import java.util.Random;

public class Dropcloud extends Actor {

	class Drop {
		float x, y;
		float width, height;
		int type;
	}

	/**
	 * Picks the image index for each cloud, 0..6, which maps to c1..c7.
	 */
	private final Random rndvalue = new Random();
	private static final int CLOUD_TYPES = 7;
	private final Texture[] enemycloud = new Texture[CLOUD_TYPES];

	// Variable Declaration

	private Texture enemycar;
	private Array<Drop> clouds;
	private long lastDropTime;
	TextureRegion region;
	int type;

	public Dropcloud() {

		// Cloud images c1..c7
		for (int i = 0; i < CLOUD_TYPES; i++) {
			enemycloud[i] = new Texture(Gdx.files.internal("Data/c" + (i + 1) + ".png"));
		}

		clouds = new Array<Drop>();
		spawnCloud();

	}

	private void spawnCloud() {
		Drop cloud = new Drop();
		cloud.type = rndvalue.nextInt(CLOUD_TYPES);
		cloud.x = MathUtils.random(0, Assetmange.GameWidth);
		cloud.y = MathUtils.random(700, Assetmange.GameHight);
		cloud.width = 20;
		cloud.height = 20;
		clouds.add(cloud);
		// Resets the spawn timer, so spawning is measured from the last cloud.
		lastDropTime = TimeUtils.nanoTime();


	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Pausing freezes the clouds, but the spawn clock keeps running, so a cloud appears right
		// away on resume because more than 100,000,000 ns, or 0.1 s, will have passed.
		if (Gamemange.getInstance().getGameState() != Stategame.PAUSE) {

			// check if we need to create a new cloud
			if (TimeUtils.nanoTime() - lastDropTime > 100000000)
				spawnCloud();

			Iterator<Drop> iter = clouds.iterator();

			while (iter.hasNext()) {
				Drop cloud = iter.next();
				// Moves by the frame time from Gdx.graphics, not the delta passed in. A cloud
				// spawned at y 750 takes about (750 + 20) / 700, roughly 1.1 s, to be removed.
				cloud.y -= 700 * Gdx.graphics.getDeltaTime();
				// Removing through the iterator is needed here because the Array is being iterated
				// at the same time.
				if (cloud.y + cloud.width <= 0)
					iter.remove();


		  }
	}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		for (Drop cloud : clouds) {
			// Drawn at each texture's own size, not the 20×20 stored on the Drop.
			batch.draw(enemycloud[cloud.type], cloud.x, cloud.y);
		}
	}
}
