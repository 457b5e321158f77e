/*
 * Shows the end-of-round screen: a panel with the final score, plus Restart and Menu buttons that
 * each fade and then switch to a new GameScene or MenuScene. It also keeps a ten-entry high score
 * list in the "preferences" store under keys score1 to score10, sorted ascending so that score1 is
 * lowest. The score on the panel comes from a static field that Gamescorestore sets. Callers must
 * therefore run Gamescorestore through getInstance before building the instance to be shown, since
 * the label text is fixed in the constructor.
 */
package com.brametra.bike.run.fbr;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.brametra.bike.run.fbr.GameAsset.Assetmange;
import com.brametra.bike.run.fbr.Object.GameBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameoverScene implements Screen{
    /**
     * Built when the class first loads, with its own stage, and used as a handle for
     * Gamescorestore; the screen actually shown is a separate instance.
     */
    private static GameoverScene overInstance = new GameoverScene();
    public static GameoverScene getInstance() {
        return overInstance;
    }
    /**
     * Static, so the value Gamescorestore writes through the shared instance is seen by the next
     * instance's constructor.
     */
    private static int score;
    Stage stage;

    Skin skin;
    Viewport viewport;
    OrthographicCamera camera;
    private  GameBack homebg;
    private  ImageButton restart, menu;
    private  Table table;
    public GameoverScene()
    {
        stage=new Stage();
        OverLable();
    }

    private void OverLable() {
        homebg = new GameBack();
        stage.addActor(homebg);
        GameOverlable();
        // This stage takes input as soon as the screen is constructed.
        Gdx.input.setInputProcessor(stage);
    }
    public void Gamescorestore(int score) {
        GameoverScene.score=score;
        int scorecheck=0;
        // Slots are read in order, so index 0 holds score1, which the sorted store keeps as the
        // lowest of the ten.
        List<Integer> list=new ArrayList<Integer>();
        int score1 = getPreferences().getInteger("score1", 0);
        int score2 = getPreferences().getInteger("score2", 0);
        int score3 = getPreferences().getInteger("score3", 0);
        int score4 = getPreferences().getInteger("score4", 0);
        int score5 = getPreferences().getInteger("score5", 0);
        int score6 = getPreferences().getInteger("score6", 0);
        int score7 = getPreferences().getInteger("score7", 0);
        int score8 = getPreferences().getInteger("score8", 0);
        int score9 = getPreferences().getInteger("score9", 0);
        int score10 = getPreferences().getInteger("score10", 0);
        list.add(score1);
        list.add(score2);
        list.add(score3);
        list.add(score4);
        list.add(score5);
        list.add(score6);
        list.add(score7);
        list.add(score8);
        list.add(score9);
        list.add(score10);

        // A score already in the list is never added twice; with all slots at 0, a score of 0 is
        // skipped here.
        for(int i=0;i<10;i++)
        {
            if(list.get(i) == score){
                scorecheck=1;
            }
        }
        // Only the lowest slot can be replaced, and only by a higher score. For example, slots
        // 0,...,0,40 with score 55 become 55,0,...,0,40, then sort to 0,...,0,40,55, so score10 is
        // 55.
        if(list.get(0)<score && scorecheck==0){
            list.set(0,score);
        }
        // The ascending sort keeps score1 lowest and score10 highest for the next call.
        Collections.sort(list);
        Preferences preferences= this.getPreferences();
        // Writes index i back to key score(i+1) and flushes after each write, so every slot is
        // persisted.
        for(int i = 0; i < 10; i++){
            if(i == 0) {
                preferences.putInteger("score1", list.get(0));
                preferences.flush();
            }
            if(i == 1) {
                preferences.putInteger("score2", list.get(1));
                preferences.flush();
            }
            if(i == 2) {
                preferences.putInteger("score3", list.get(2));
                preferences.flush();
            }
            if(i == 3) {
                preferences.putInteger("score4", list.get(3));
                preferences.flush();
            }
            if(i == 4) {
                preferences.putInteger("score5", list.get(4));
                preferences.flush();
            }
            if(i == 5) {
                preferences.putInteger("score6", list.get(5));
                preferences.flush();
            }
            if(i == 6) {
                preferences.putInteger("score7", list.get(6));
                preferences.flush();
            }
            if(i == 7) {
                preferences.putInteger("score8", list.get(7));
                preferences.flush();
            }
            if(i == 8) {
                preferences.putInteger("score9", list.get(8));
                preferences.flush();
            }
            if(i == 9) {
                preferences.putInteger("score10", list.get(9));
                preferences.flush();
            }
        }

    }

    private void GameOverlable() {
        TextureRegion bgimg=new TextureRegion(Assetmange.gameover);
        Drawable menubg=new TextureRegionDrawable(bgimg);
        skin = new Skin();
        skin.add("restart", Assetmange.restartbtn);
        skin.add("menu", Assetmange.menubtn);
        skin.add("restart1", Assetmange.restartbtn1);
        skin.add("menu1", Assetmange.menubtn1);


        ImageButton.ImageButtonStyle restartstyle = new ImageButton.ImageButtonStyle();
        restartstyle.up = skin.newDrawable("restart");
        restartstyle.down= skin.newDrawable("restart1");

        restart=new ImageButton(restartstyle);
        // The buttons sit on the stage outside the table, at fixed world positions.
        restart.setPosition(50, 300);
        restart.addAction(Actions.sequence(Actions.alpha(2.0f,2.0f)));
        restart.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Both buttons fade in, and the screen only switches when the table's one-second
                // alpha action ends and its run action fires.
                restart.addAction(Actions.sequence(Actions.fadeIn(1f)));
                menu.addAction(Actions.sequence(Actions.fadeIn(1f)));
                table.addAction(Actions.sequence(Actions.alpha(1.0f, 1.0f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new GameScene());
                    }
                })));


            }
        });

        ImageButton.ImageButtonStyle menustyle = new ImageButton.ImageButtonStyle();
        menustyle.up = skin.newDrawable("menu");
        menustyle.down = skin.newDrawable("menu1");
        menu=new ImageButton(menustyle);
        menu.setPosition(320,300);
        menu.addAction(Actions.sequence(Actions.alpha(2.0f, 2.0f)));
        menu.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                menu.addAction(Actions.sequence(Actions.fadeIn(1f)));
                restart.addAction(Actions.sequence(Actions.fadeIn(1f)));
                // The table's alpha and fadeIn run in parallel for one second before the switch to
                // MenuScene.
                table.addAction(Actions.sequence(Actions.parallel(Actions.alpha(1.0f, 1.0f), Actions.sequence(Actions.fadeIn(1.0f))),Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScene());
                    }
                })));
            }
        });
        BitmapFont font=Assetmange.bitmapFont;
        Label.LabelStyle labstyle1 = new Label.LabelStyle(font, Color.WHITE);
        // Fixed at construction; later Gamescorestore calls do not change it.
        Label text2=new Label(""+score,labstyle1);
        table = new Table();
        table.center();
        table.setSize(350,400);
        table.setPosition(68, 200);
        table.background(menubg);
        // The padded empty row pushes the score label down inside the panel background.
        table.row().pad(80);
        table.row();
        table.add(text2).padTop(50);

        // The table is added first so that the buttons draw above the panel.
        stage.addActor(table);
        stage.addActor(restart);
        stage.addActor(menu);

    }

    /**
     * Same named store as GameScene, so both screens share its keys.
     */
    public Preferences getPreferences(){
        return Gdx.app.getPreferences("preferences");
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        // Clears to opaque black each frame, so black shows wherever the stage draws nothing.
        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        camera=new OrthographicCamera(Assetmange.GameWidth,Assetmange.GameHight);
        camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
        // Unlike GameScene's FitViewport, stretch scaling fills the whole window and may distort
        // the aspect ratio.
        viewport=new ScalingViewport(Scaling.stretch,Assetmange.GameWidth,Assetmange.GameHight,camera);
        stage.setViewport(viewport);
        stage.getViewport().update(width, height);
        camera.update();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Disposed on the next frame, since hide runs from this stage's own action.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                dispose();
            }
        });
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
