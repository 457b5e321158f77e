/*
 * libGDX entry point. The constructor registers the platform callbacks with Gamemange before any
 * screen exists, and create loads the shared assets before showing Splashscreen.
 */
package com.brametra.bike.run.fbr;

import com.badlogic.gdx.Game;
import com.brametra.bike.run.fbr.GameAsset.Assetmange;
import com.brametra.bike.run.fbr.GameManager.FlybikeInterface;
import com.brametra.bike.run.fbr.GameManager.Gamemange;

public class Bike extends Game {
	public Bike(FlybikeInterface flybikeInterface) {
		Gamemange.getInstance().setGameEventListener(flybikeInterface);
	}
	@Override
	public void create () {
        Assetmange.Load();
		this.setScreen(new Splashscreen());

        }


	@Override
	public void dispose () {

	}
}
