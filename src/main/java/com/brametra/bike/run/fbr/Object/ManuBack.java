/*
 * Draws the menu background stretched over the whole game area, then the title image on top at 500
 * by 200 and height 580.
 */
package com.brametra.bike.run.fbr.Object;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.brametra.bike.run.fbr.GameAsset.Assetmange;

public class ManuBack extends Actor {

	Texture bg = Assetmange.fly_menu_Background;
	Texture title = Assetmange.title;

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(bg, 0, 0, Assetmange.GameWidth, Assetmange.GameHight);
		batch.draw(title, 0, 580, 500, 200);
	}

}
