/*
 * Moves and draws the player's bike from device tilt. On each unpaused frame, act picks a
 * multiplier from the elapsed count and the touch state, then passes delta times that multiplier
 * to ControlflyBike. ControlflyBike reads the accelerometer, sets the left/right flags that draw
 * uses to pick a sprite, and calls Steerflybike. Steerflybike overwrites the horizontal velocity,
 * and updateFlyBike then integrates position and moves the hit box.
 */
package com.brametra.bike.run.fbr.Object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.brametra.bike.run.fbr.GameAsset.Assetmange;
import com.brametra.bike.run.fbr.GameManager.Gamemange;
import com.brametra.bike.run.fbr.GameManager.Stategame;

public class FlybikeP extends Actor {
	public final static Vector2 MAXVELOCITY = new Vector2(480, 0);
	public final static Vector2 MINVELOCITY = new Vector2(20, 0);
	public final static Vector2 ACCELERATION = new Vector2(40, 0);
	public final static Vector2 DECELERATION = new Vector2(-120, 0);
	private int pwidth = 150;
	private int phight = 150;
	private int width = 90;
	private int hight = 90;
	private int time;
	private float timer;
	private float speed;

	private Vector2 velocity = new Vector2();
	private Vector2 position = new Vector2();
	private boolean left = false;
	private boolean right = false;
	private Rectangle bounds;

	private Boolean decelerating;
	private TextureRegion flybike;
	private TextureRegion flylbike;
	private TextureRegion flyrbike;

	public FlybikeP(Vector2 position) {
		// Keeps the caller's Vector2 itself, so moving the bike also changes that object.
		this.position = position;
		this.bounds = new Rectangle(position.x, position.y, width, hight);
		velocity.set(0, 0);
		decelerating = false;
		this.flybike = Assetmange.fly_bike.findRegion("bike");
		this.flylbike = Assetmange.fly_bike.findRegion("bikeL");
		this.flyrbike = Assetmange.fly_bike.findRegion("bikeR");
	}

	public void updateFlyBike(float delta) {
		// With decelerating false, the bike gains 40 per second until velocity.x reaches 480.
		if (!decelerating && velocity.x < MAXVELOCITY.x) {
			velocity.add(ACCELERATION.x * delta, ACCELERATION.y * delta);
		}
		if (decelerating && velocity.x > MINVELOCITY.x) {
			velocity.add(DECELERATION.x * delta, DECELERATION.y * delta);
		}
		position.add(velocity.x * delta, velocity.y * delta);
		bounds.set(position.x, position.y, width, hight);
	}

	public void Steerflybike(float delta, float moveCar) {
		velocity.x = moveCar;
		updateFlyBike(delta);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (Gamemange.getInstance().getGameState() != Stategame.PAUSE) {
			// timer rises by 2 per second and resets to -1, so time gains one after the first half
			// second and then once per second.
			timer = timer + 2 * delta;
			if (timer >= 1) {
				time = time + 1;
				timer = -1f;
			}

			// At exactly 60 this first branch wins, and in every tier touching gives the larger
			// multiplier of delta.
			if (time <= 60) {
				if (Gdx.input.isTouched())
					speed = 5;
				else
					speed = 3;
			} else if (time >= 60 && time <= 120) {
				if (Gdx.input.isTouched())
					speed = 8;
				else
					speed = 5;
			} else {
				if (Gdx.input.isTouched())
					speed = 9;
				else
					speed = 4;
			}

			ControlflyBike(delta * speed);
		}
	}

	private void ControlflyBike(float delta) {
		// An accelerometer X above 1 steers left, any negative X steers right, and 0 to 1 keeps
		// the centre sprite with a weaker factor of 40. For example, X = 2 sets velocity.x to
		// -140; at delta 1/60 with speed 3 the step is 0.05, so the bike moves about 6.9 units
		// left.
		if (-Gdx.input.getAccelerometerX() < -1) {
			left = true;
			if (0 < this.getBounds().x) {
				this.Steerflybike(delta, -Gdx.input.getAccelerometerX() * 70);
			}
		} else if (-Gdx.input.getAccelerometerX() > 0) {
			left = false;
			right = true;
			if (this.getBounds().x + this.getBounds().getWidth() < Assetmange.GameWidth) {
				this.Steerflybike(delta, -Gdx.input.getAccelerometerX() * 70);
			}
		} else {
			left = false;
			right = false;
			this.Steerflybike(delta, -Gdx.input.getAccelerometerX() * 40);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a
				* parentAlpha);
		// Left is cleared when steering right and both in the middle tilt branch, so the sprite
		// follows the tilt.
		if (left) {
			// Sprites are drawn 150 square from 5 units left of position, larger than the 90
			// square hit box.
			batch.draw(flylbike, position.x - 5, position.y, pwidth, phight);
		} else if (right) {
			batch.draw(flyrbike, position.x - 5, position.y, pwidth, phight);
		} else {
			batch.draw(flybike, position.x - 5, position.y, pwidth, phight);
		}

	}

	public Rectangle getBounds() {

		return bounds;
	}

}
