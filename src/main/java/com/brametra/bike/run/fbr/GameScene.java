/*
 * Runs one round of play. The player bike, background, clouds and score board are actors on one
 * Stage, and render spawns enemy bikes on a timer, drops those that leave the left edge and ends
 * the round on the first hit. Whether spawning and hit checks run depends on the game state held
 * by the Gamemange singleton, which pause and resume switch between PAUSE and RESUME. The back key
 * builds a pause overlay with Resume and Menu buttons. A hit submits the score, and one second
 * later GameOver stores it and switches to GameoverScene.
 */
package com.brametra.bike.run.fbr;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.brametra.bike.run.fbr.GameAsset.Assetmange;
import com.brametra.bike.run.fbr.GameManager.Gamemange;
import com.brametra.bike.run.fbr.GameManager.Stategame;
import com.brametra.bike.run.fbr.Object.Dropcloud;
import com.brametra.bike.run.fbr.Object.EnemyBike;
import com.brametra.bike.run.fbr.Object.FlybikeP;
import com.brametra.bike.run.fbr.Object.GameBack;
import com.brametra.bike.run.fbr.Object.ScoreB;
import com.brametra.bike.run.fbr.Object.Soundbutton;

import java.util.Iterator;

public class GameScene implements Screen{
    private FlybikeP flybikeP;
    private EnemyBike enemyBike;
    private Dropcloud cloud;
    private GameBack gameBack;
    private ScoreB scorebord;
    private Soundbutton soundbutton;
    private OrthographicCamera cam;
    private Viewport viewport;
    private Array<EnemyBike> enemybikeArray;
    private long lastCarTime;
    private Table table;
    private boolean playing=true;
    private static final String SOUND_ON_PREFERENCE = "on";
    private static final String MAX_SCORE_PREFERENCE = "maxscore";
    private boolean mocode=true;
    private boolean alive=true;
    private int Mlable=100;
    int maxscore=getPreferences().getInteger(MAX_SCORE_PREFERENCE,0);
    /**
     * Subclassed only to catch the back key; all other input keeps Stage's default handling
     * through super.keyDown.
     */
    private Stage stage = new Stage(){
        @Override
        public boolean keyDown(int keyCode) {
            if (keyCode == Input.Keys.BACK) {
                // playing is false while the pause overlay shows; it blocks a second back press from
                // stacking another pause overlay until Resume sets it back.
                if(playing) {
                    playing=false;

                    TextureRegion bgimg = new TextureRegion(Assetmange.gamepaused);
                    Drawable menubg = new TextureRegionDrawable(bgimg);
                    Skin skin = new Skin();
                    skin.add("resume", Assetmange.resumebtn);
                    skin.add("menu", Assetmange.menubtn);
                    skin.add("resume1", Assetmange.resumebtn1);
                    skin.add("menu1", Assetmange.menubtn1);

                    ImageButton.ImageButtonStyle resumebuttonstyle = new ImageButton.ImageButtonStyle();
                    resumebuttonstyle.up = skin.newDrawable("resume");
                    resumebuttonstyle.down = skin.newDrawable("resume1");
                    ImageButton Resume = new ImageButton(resumebuttonstyle);
                    Resume.addListener(new ChangeListener() {

                        @Override
                        public void changed(ChangeEvent event, Actor actor) {
                            // playing must be true before resume() runs, because resume only sets
                            // RESUME while playing is true.
                            playing = true;
                            Flycarsound(true);
                            resume();
                            table.setVisible(false);
                        }
                    });

                    ImageButton.ImageButtonStyle menubuttonstyle = new ImageButton.ImageButtonStyle();
                    menubuttonstyle.up = skin.newDrawable("menu");
                    menubuttonstyle.down = skin.newDrawable("menu1");
                    ImageButton Menu = new ImageButton(menubuttonstyle);
                    Menu.addListener(new ChangeListener() {
                        @Override
                        public void changed(ChangeEvent event, Actor actor) {
                            // Stops the music before leaving, then disposes this screen's stage;
                            // the game state stays at PAUSE.
                            soundbutton.getsoundmange().stopsound();
                            ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScene());
                            table.setVisible(false);
                            dispose();

                        }
                    });
                    table = new Table();
                    table.setSize(350, 450);
                    table.center();
                    table.setBackground(menubg);
                    table.add(Resume).width(120).padTop(100);
                    table.row();
                    table.add(Menu).width(120).padTop(50);
                    table.center();
                    // The panel slides from its start position to (80, 200) over half a second.
                    table.addAction(Actions.moveTo(80, 200, 0.5f));


                    Gdx.input.setInputProcessor(stage);
                    stage.addActor(table);

                    // Setting PAUSE stops spawning and hit checks in render, but the stage still
                    // acts and draws, so the overlay keeps animating.
                    pause();
                    Flycarsound(false);
                }
            }
            return super.keyDown(keyCode);
        }
    };


    public GameScene() {
        Gdx.input.setInputProcessor(stage);
        // Lets the back key reach stage.keyDown instead of leaving the activity.
        Gdx.input.setCatchBackKey(true);
        // Gamemange keeps its state between screens, and the Menu path leaves it at PAUSE, so the
        // round is set back to RESUME here.
        resume();
        GameFlyWorld();
        Gamemange.getInstance().hidebannerAd();
    }

    private void GameFlyWorld() {
        // The player starts at (200, 80), while enemies spawn at y 750 or 800.
        flybikeP = new FlybikeP(new Vector2(200,80));
        enemybikeArray=new Array<EnemyBike>();
        cloud=new Dropcloud();
        gameBack=new GameBack();
        // Actors draw in the order added: background first, then cloud and player. Enemies added
        // later by EnemyDcarCreate draw over everything added here.
        stage.addActor(gameBack);
        stage.addActor(cloud);
        stage.addActor(flybikeP);
        scorebord=new ScoreB();
        stage.addActor(scorebord);
        // The sound helper must exist before Flycarsound runs, because Flycarsound reads it.
        soundbutton =new Soundbutton();
        Flycarsound(true);
    }

    public Preferences getPreferences(){
        return Gdx.app.getPreferences("preferences");
    }


    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act();
        stage.draw();
        if (Gamemange.getInstance().getGameState() != Stategame.PAUSE)
        {
                // Holding a touch shortens the spawn gap from 1.2 s to 0.7 s. For example, 0.9 s
                // after the last spawn, a touched screen spawns and an untouched one waits.
                if (Gdx.input.isTouched()) {
                    if(TimeUtils.nanoTime() - lastCarTime > 700000000)
                        EnemyDcarCreate();
                    } else {
                    if (TimeUtils.nanoTime() - lastCarTime > 1200000000)
                        EnemyDcarCreate();
                    }
                Iterator<EnemyBike> iter = enemybikeArray.iterator();
                while (iter.hasNext()) {
                    final EnemyBike enemyBike = iter.next();
                    // An enemy is dropped once its right edge reaches x 0, meaning it has fully
                    // left the left side; it is removed from both the list and the stage.
                    if(enemyBike.getBounds().x + enemyBike.getWidth() <=0) {
                        iter.remove();
                        enemyBike.remove();
                    }

                    // A hit ends the run: the score is submitted at once, and GameOver runs after
                    // a 1 s delay so the fade can play. alive lets only the first hit do this.
                    if (alive && enemyBike.getBounds().overlaps(flybikeP.getBounds()) ) {
                            alive=false;
                            iter.remove();
                            enemyBike.remove();
                            soundbutton.setHitsound();
                            // Fades the whole stage out over 1 s and back in over 1 s; the
                            // GameOver timer fires about when the fade-out ends.
                            stage.addAction(Actions.sequence(Actions.fadeOut(1.0f),Actions.fadeIn(1.0f)));
                            Gamemange.getInstance().submitscore(scorebord.getScore());
                            Timer.schedule(new Timer.Task(){
                                @Override
                                public void run() {
                                    GameOver(); }}, 1.0f);

                        }
                    }

        }

    }

    private void EnemyDcarCreate() {
        // MathUtils.random(1) returns 0 or 1, which chooses y 800 or 750.
        int lane = MathUtils.random(1) ;
        float yPos = 0;
        if(lane == 0) yPos = 800;
        if (lane == 1) yPos = 750;
        // random(360) is inclusive, so x ranges from 20 to 380.
        int xlane = 20 + MathUtils.random(360);
        enemyBike = new  EnemyBike(xlane ,yPos );
        enemybikeArray.add(enemyBike);
        stage.addActor(enemyBike);
        // Resets the spawn clock that render compares against.
        lastCarTime = TimeUtils.nanoTime();

    }
    @Override
    public void resize(int width, int height) {
        // A fixed world of GameWidth by GameHight, centred so that world (0,0) is the bottom-left
        // corner. FitViewport keeps its aspect ratio and letterboxes the rest.
        cam = new OrthographicCamera(Assetmange.GameWidth, Assetmange.GameHight);
        cam.position.set(cam.viewportWidth / 2, cam.viewportHeight / 2, 0);
        viewport = new FitViewport(Assetmange.GameWidth,Assetmange.GameHight, cam);
        stage.setViewport(viewport);
        stage.getViewport().update(width,height);
        cam.update();

    }

    @Override
    public void pause() {
        // libGDX also calls this when the app goes to the background, so leaving the app pauses
        // the round.
        Gamemange.getInstance().setGameState(Stategame.PAUSE);
    }

    @Override
    public void resume() {
        // While the pause overlay is shown (playing false) only its Resume button goes on.
        if(playing) {
            Gamemange.getInstance().setGameState(Stategame.RESUME);
        }

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        stage.dispose();
    }
    public void Flycarsound(boolean active){
        // Plays only when asked and the "on" preference is true, which defaults to true when
        // unset; in every other case the sound stops.
        if (active && getPreferences().getBoolean(SOUND_ON_PREFERENCE, true)){
            soundbutton.getsoundmange().playsound();
        }
        else
        {
            soundbutton.getsoundmange().stopsound();
        }
    }

    /**
     * Order matters: the score goes into GameoverScene's static field before the new GameoverScene
     * is built, because its label reads that field in the constructor.
     */
    public void GameOver() {
        GameoverScene.getInstance().Gamescorestore(scorebord.getScore());
        Gamemange.getInstance().interstitialAd();
        soundbutton.getsoundmange().stopsound();
        ((Game)Gdx.app.getApplicationListener()).setScreen(new GameoverScene());
        // The stage is disposed after setScreen, and the new GameoverScene has already made itself
        // the input processor in its constructor.
        dispose();
    }
}
