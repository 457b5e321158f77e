/*
 * Shows the menu background, then after 1.5 s of acted time replaces itself with a new MenuScene
 * on the running Game. The constructor queues that switch as a stage action, and only the
 * stage.act call in render advances it, so the menu appears only once frames are drawn. resize
 * fits the fixed game size to the window, and dispose frees the stage.
 */
package com.brametra.bike.run.fbr;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.brametra.bike.run.fbr.GameAsset.Assetmange;
import com.brametra.bike.run.fbr.Object.ManuBack;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 * First screen: shows the menu background and title for a moment, then opens the menu.
 */
public class Splashscreen implements Screen {
    private Stage stage=new Stage();

    public Splashscreen() {
        stage.addActor(new ManuBack());
        // The Runnable reaches the Game through the application listener, so it needs that
        // listener to be a Game.
        stage.addAction(sequence(delay(1.5f),run(new Runnable() {
            @Override
            public void run() {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScene());
            }
        })));
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Without an argument, act uses the frame's delta time, and that is what counts down the
        // delay.
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        OrthographicCamera cam=new OrthographicCamera(Assetmange.GameWidth,Assetmange.GameHight);
        cam.position.set(cam.viewportWidth/2f,cam.viewportHeight/2f,0);
        stage.setViewport(new FitViewport(Assetmange.GameWidth,Assetmange.GameHight,cam));
        stage.getViewport().update(width,height);
        cam.update();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
