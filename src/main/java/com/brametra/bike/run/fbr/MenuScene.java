/*
 * Builds the main menu as a scene2d Stage holding a background actor, five image buttons and a
 * small share button, each wired to a ChangeListener. Play fades the whole stage out, stops the
 * music and switches the running Game to a new GameScene. The option, score and info buttons each
 * build a popup table, add it to the stage and hide the five main buttons; each popup's close
 * button removes its table and shows them again. The Android back key opens an exit dialog the
 * same way, guarded by noExitDialog. resize rebuilds the camera and FitViewport; render clears the
 * screen, then steps and draws the stage.
 */
package com.brametra.bike.run.fbr;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.brametra.bike.run.fbr.GameAsset.Assetmange;
import com.brametra.bike.run.fbr.GameManager.Gamemange;
import com.brametra.bike.run.fbr.Object.ManuBack;
import com.brametra.bike.run.fbr.Object.Musicbutton;
import com.brametra.bike.run.fbr.Object.Soundbutton;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class MenuScene implements Screen {
    /**
     * Preference key for the music flag. Reads default to true, so a missing key counts as music
     * on. The sound button reads a different key, "on".
     */
    public static String MUSIC_ON_PREFERENCE="On";
    private OrthographicCamera cam;
    /**
     * An anonymous Stage subclass lets the back key be caught before normal dispatch.
     * super.keyDown still runs afterwards, so actors receive the key in every case.
     */
    private Stage stage= new Stage(){
        @Override
        public boolean keyDown(int keycode) {
            // noExitDialog is true only while no exit dialog is open. Clearing it first stops repeated
            // back presses from stacking more dialog tables. A hidden play button means a popup is open.
            if (keycode == Input.Keys.BACK&&noExitDialog&&playbtn.isVisible()) {
                noExitDialog=false;
                // Background image of the exit dialog, stretched over the table set up below.
                Drawable drawable=new TextureRegionDrawable(new TextureRegion(Assetmange.gameexit));
                // The skin field is replaced by a fresh Skin here, so popups opened after the
                // dialog add their drawables to this new skin instead of the one MainWorld filled.
                skin=new Skin();
                skin.add("yes", Assetmange.yesbtn);
                skin.add("yes1", Assetmange.yesbtn1);
                skin.add("no", Assetmange.nobtn);
                skin.add("no1", Assetmange.nobtn1);
                ImageButton.ImageButtonStyle yesbtnstyle=new ImageButton.ImageButtonStyle();
                yesbtnstyle.up=skin.newDrawable("yes");
                yesbtnstyle.down=skin.newDrawable("yes1");
                ImageButton yesbutton=new ImageButton(yesbtnstyle);
                yesbutton.addListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                        // The "yes" button calls moreapps() and nothing else. It does not close
                        // the dialog, and noExitDialog stays false.
                        Gamemange.getInstance().moreapps();
                    }
                });
                ImageButton.ImageButtonStyle nobtnstyle=new ImageButton.ImageButtonStyle();
                nobtnstyle.up=skin.newDrawable("no");
                nobtnstyle.down=skin.newDrawable("no1");
                ImageButton nobutton=new ImageButton(nobtnstyle);
                nobutton.addListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                   // Restoring noExitDialog lets the next back press open the dialog again.
                   noExitDialog=true;
                        table.remove();
                        playbtn.setVisible(true);
                        optionbtn.setVisible(true);
                        ratebtn.setVisible(true);
                        scorebordbtn.setVisible(true);
                        infobtn.setVisible(true);
                    }
                });
                // The dialog is a 300 by 400 table placed at (96,160), holding the yes button
                // above the no button.
                table=new Table();
                table.setSize(300,400);
                table.center().padRight(15).padTop(10);
                table.setBackground(drawable);
                table.row();
                table.add(yesbutton).width(120).padTop(70).padRight(5);
                table.row();
                table.add(nobutton).width(120).padTop(35).padLeft(10);
                table.setX(96);
                table.setY(160);
                table.center();
                // A fade out of 0.0001 s drops alpha to zero almost at once, so the dialog visibly
                // fades in over the next 0.8 s.
                table.addAction(sequence(fadeOut(0.0001f),fadeIn(0.8f),delay(0.3f)));
                stage.addActor(table);
             // The same five buttons are hidden as for every popup; sharebtn is left as it is.
             playbtn.setVisible(false);
             optionbtn.setVisible(false);
             ratebtn.setVisible(false);
             scorebordbtn.setVisible(false);
             infobtn.setVisible(false);
            }
            return super.keyDown(keycode);
        }
    };
    private boolean noExitDialog=true;
    /**
     * One skin holds the menu button drawables and, later, the close, sound and medal drawables
     * added as each popup opens.
     */
    private Skin skin;
    private ImageButton playbtn,optionbtn,scorebordbtn,infobtn,ratebtn,sharebtn;
    /**
     * Popup tables are kept in fields so each close listener can remove its own table from the
     * stage.
     */
    private Table Optiontable,bordtable,scoretable,infotable,table;
    private Viewport viewport;
    /**
     * Read once when the screen is built. getPreferences() fetches the same named store again on
     * each call.
     */
    Preferences preferences=Gdx.app.getPreferences("preferences");
    private ManuBack manuBack=new ManuBack();
    private Musicbutton musicGame;
    private Soundbutton soundGame;
    public MenuScene() {
        // Added before any button, so it draws underneath them, because the stage draws actors in
        // the order they were added.
        stage.addActor(manuBack);
        MainWorld();
        // musicGame must exist before Gamemusicon() runs, since that method calls through it.
        // Option_Screen also places this actor into its table.
        musicGame=new Musicbutton();
        soundGame=new Soundbutton();
        Gamemusicon();
        // Requests the banner ad each time a MenuScene is constructed.
        Gamemange.getInstance().bannerAd();
    }
    private void Gamemusicon(){
        // Missing key gives true, so music plays on first launch.
        if(preferences.getBoolean(MUSIC_ON_PREFERENCE,true)){
           musicGame.getOurInstance().Playonmusic();
        }
    }
    private void MainWorld(){
      // Keys b1 to b6 hold the up images; doubled digits such as b11 hold the pressed images. The
      // share button has only an up image.
      skin=new Skin();
        //play button
         skin.add("b1",Assetmange.playbtn);
         skin.add("b11",Assetmange.playbtn1);
      //option button
        skin.add("b2",Assetmange.optionbtn);
        skin.add("b22",Assetmange.optionbtn1);
      //score button
        skin.add("b3",Assetmange.scorebtn);
        skin.add("b33",Assetmange.scorebtn1);
      //info button
        skin.add("b4",Assetmange.infobtn);
        skin.add("b44",Assetmange.infobtn1);
      //rate button
        skin.add("b5",Assetmange.ratebtn);
        skin.add("b55",Assetmange.ratebtn1);
      //share button
        skin.add("b6",Assetmange.sharebtn);
        ImageButton.ImageButtonStyle playbtnstyle=new ImageButton.ImageButtonStyle();
        // The play style takes the stored drawables directly with getDrawable, while the other
        // buttons use newDrawable.
        playbtnstyle.up=skin.getDrawable("b1");
        playbtnstyle.down=skin.getDrawable("b11");
        playbtn=new ImageButton(playbtnstyle);
        // Sizes and positions are in world units of the GameWidth by GameHight viewport set up in
        // resize.
        playbtn.setSize(200,200);
        playbtn.setPosition(120,350);
        playbtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The screen switch happens only once the 1.5 s fade of the whole stage has
                // finished, since run() is the last step of the sequence.
                stage.addAction(sequence(fadeOut(1.5f),run(new Runnable() {
                    @Override
                    public void run() {
                        musicGame.getOurInstance().Stopmusic();
                      ((Game) Gdx.app.getApplicationListener()).setScreen(new GameScene());
                    }
                })));
            }
        });
        ImageButton.ImageButtonStyle optionbtnstyle=new ImageButton.ImageButtonStyle();
        optionbtnstyle.up=skin.newDrawable("b2");
        optionbtnstyle.down=skin.newDrawable("b22");
        optionbtn=new ImageButton(optionbtnstyle);
        optionbtn.setSize(100,100);
        optionbtn.setPosition(20,280);
        optionbtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The popup is built first, then the main buttons are hidden so they cannot be
                // pressed through it.
                Option_Screen();
                playbtn.setVisible(false);
                optionbtn.setVisible(false);
                ratebtn.setVisible(false);
                scorebordbtn.setVisible(false);
                infobtn.setVisible(false);
            }
        });
        ImageButton.ImageButtonStyle scorebordstyle=new ImageButton.ImageButtonStyle();
        scorebordstyle.up=skin.newDrawable("b3");
        scorebordstyle.down=skin.newDrawable("b33");
        scorebordbtn=new ImageButton(scorebordstyle);
        scorebordbtn.setSize(100,100);
        scorebordbtn.setPosition(360,480);
        scorebordbtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Scorebord_screen();
                playbtn.setVisible(false);
                optionbtn.setVisible(false);
                ratebtn.setVisible(false);
                scorebordbtn.setVisible(false);
                infobtn.setVisible(false);
            }
        });
        ImageButton.ImageButtonStyle infobtnstyle=new ImageButton.ImageButtonStyle();
        infobtnstyle.up=skin.newDrawable("b4");
        infobtnstyle.down=skin.newDrawable("b44");
        infobtn=new ImageButton(infobtnstyle);
        infobtn.setSize(100,100);
        infobtn.setPosition(20,180);
        infobtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Information_screen();
                playbtn.setVisible(false);
                optionbtn.setVisible(false);
                ratebtn.setVisible(false);
                scorebordbtn.setVisible(false);
                infobtn.setVisible(false);
            }
        });
        ImageButton.ImageButtonStyle ratebtnstyle=new ImageButton.ImageButtonStyle();
        ratebtnstyle.up=skin.newDrawable("b5");
        ratebtnstyle.down=skin.newDrawable("b55");
        ratebtn=new ImageButton(ratebtnstyle);
        ratebtn.setSize(100,100);
        ratebtn.setPosition(360,380);
        ratebtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
               // Rate and share open no popup, so the menu buttons stay visible.
               Gamemange.getInstance().ratelink();
            }
        });
        ImageButton.ImageButtonStyle sharebtnstyle=new ImageButton.ImageButtonStyle();
        sharebtnstyle.up=skin.newDrawable("b6");
        sharebtn=new ImageButton(sharebtnstyle);
        sharebtn.setSize(50,50);
        sharebtn.setPosition(400,600);
        sharebtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Gamemange.getInstance().Appshare();
            }
        });
        stage.addActor(playbtn);
        stage.addActor(optionbtn);
        stage.addActor(scorebordbtn);
        stage.addActor(infobtn);
        stage.addActor(ratebtn);
        stage.addActor(sharebtn);
        // The stage becomes the input processor so the buttons and the keyDown override get
        // events. Catching the back key keeps Android from leaving the app and sends the key to
        // keyDown.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
    }
    private void Information_screen(){
        Drawable drawable=new TextureRegionDrawable(new TextureRegion(Assetmange.infoscreen));
        // Adding the same names again on later openings replaces the earlier entries in the skin.
        skin.add("close", Assetmange.closebtn);
        skin.add("close1", Assetmange.closebtn1);
        ImageButton.ImageButtonStyle closebtnstyle=new ImageButton.ImageButtonStyle();
        closebtnstyle.up=skin.newDrawable("close");
        closebtnstyle.down=skin.newDrawable("close1");
        ImageButton btn=new ImageButton(closebtnstyle);
        btn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
          infotable.remove();
                playbtn.setVisible(true);
                optionbtn.setVisible(true);
                ratebtn.setVisible(true);
                scorebordbtn.setVisible(true);
                infobtn.setVisible(true);
            }
        });
       infotable=new Table();
        infotable.center();
        // A new table starts at size zero, so sizeBy(400,500) leaves it 400 by 500.
        infotable.sizeBy(400,500);
        infotable.background(drawable);
        // The expanded row takes the spare height, and bottom() then pushes the close button to
        // the lower edge.
        infotable.row().expand();
        infotable.add(btn).padLeft(10).bottom().spaceTop(15).size(80);
        // The table starts at (0,0) and slides to (48,160) over 0.5 s.
        infotable.addAction(moveTo(48,160,0.5f));
        stage.addActor(infotable);
    }
    private void Scorebord_screen(){
        Drawable drawable=new TextureRegionDrawable(new TextureRegion(Assetmange.scorescreen));
        skin.add("close", Assetmange.closebtn);
        skin.add("close1", Assetmange.closebtn1);
        ImageButton.ImageButtonStyle closebtnstyle=new ImageButton.ImageButtonStyle();
        closebtnstyle.up=skin.newDrawable("close");
        closebtnstyle.down=skin.newDrawable("close1");
        ImageButton btn=new ImageButton(closebtnstyle);
        btn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                scoretable.remove();
                playbtn.setVisible(true);
                optionbtn.setVisible(true);
                ratebtn.setVisible(true);
                scorebordbtn.setVisible(true);
                infobtn.setVisible(true);
            }
        });
        BitmapFont font= Assetmange.bitmapFont;
        Label.LabelStyle labstyle=new Label.LabelStyle(font, Color.GOLD);
        Label.LabelStyle labstyle1=new Label.LabelStyle(font, Color.WHITE);
        // A score key that was never written reads as 0.
        int first=getPreferences().getInteger("score1",0);
        int second=getPreferences().getInteger("score2",0);
        int third=getPreferences().getInteger("score3",0);
        int four=getPreferences().getInteger("score4",0);
        int five=getPreferences().getInteger("score5",0);
        int six=getPreferences().getInteger("score6",0);
        int seven=getPreferences().getInteger("score7",0);
        int eight=getPreferences().getInteger("score8",0);
        int nine=getPreferences().getInteger("score9",0);
        int ten=getPreferences().getInteger("score10",0);
        skin.add("no1",Assetmange.Gold);
        skin.add("no2",Assetmange.Silver);
        skin.add("no3",Assetmange.Bronze);
        Image imageActor1= new Image(skin.getDrawable("no1"));
        Image imageActor2= new Image(skin.getDrawable("no2"));
        Image imageActor3= new Image(skin.getDrawable("no3"));
        // Ranks and keys run in opposite order: rank 1 shows score10, rank 2 shows score9, and so
        // on until rank 10 shows score1.
        Label text1=new Label("1",labstyle);
        Label text2=new Label(""+ten,labstyle1);
        Label text3=new Label("2",labstyle);
        Label text4=new Label(""+nine,labstyle1);
        Label text5=new Label("3",labstyle);
        Label text6=new Label(""+eight,labstyle1);
        Label text7=new Label("4",labstyle);
        Label text8=new Label(""+seven,labstyle1);
        Label text9=new Label("5",labstyle);
        Label text10=new Label(""+six,labstyle1);
        Label text11=new Label("6",labstyle);
        Label text12=new Label(""+five,labstyle1);
        Label text13=new Label("7",labstyle);
        Label text14=new Label(""+four,labstyle1);
        Label text15=new Label("8",labstyle);
        Label text16=new Label(""+third,labstyle1);
        Label text17=new Label("9",labstyle);
        Label text18=new Label(""+second,labstyle1);
        Label text19=new Label("10",labstyle);
        Label text20=new Label(""+first,labstyle1);
        bordtable=new Table();
        bordtable.add(text1);
        bordtable.add(text2);
       // Only the first three rows get a medal image: gold, silver and bronze.
       bordtable.add(imageActor1).size(35,35);
        bordtable.row().expand();
        bordtable.add(text3);
        bordtable.add(text4);
        bordtable.add(imageActor2).size(35,35);
       bordtable.row().expand();
        bordtable.add(text5);
        bordtable.add(text6);
       bordtable.add(imageActor3).size(35,35);
        bordtable.row().expand();
        bordtable.add(text7);
        bordtable.add(text8);

        bordtable.row().expand();
        bordtable.add(text9);
        bordtable.add(text10);

        bordtable.row().expand();
        bordtable.add(text11);
        bordtable.add(text12);

        bordtable.row().expand();
        bordtable.add(text13);
        bordtable.add(text14);

        bordtable.row().expand();
        bordtable.add(text15);
        bordtable.add(text16);

        bordtable.row().expand();
        bordtable.add(text17);
        bordtable.add(text18);

        bordtable.row().expand();
        bordtable.add(text19);
        bordtable.add(text20);


        // Ten rows may not fit in the 300 by 250 cell below, so the list is wrapped in a
        // ScrollPane that scrolls it.
        ScrollPane scroller = new ScrollPane(bordtable);
        scoretable=new Table();
        scoretable.center();
        scoretable.sizeBy(400,600);
        scoretable.background(drawable);
        scoretable.row().expand();
        // The scroller's cell is padded 70 from the top and takes all spare space; the close
        // button goes on its own row beneath.
        scoretable.add(scroller).width(300).padTop(70).height(250).expand().fill();
        scoretable.row();
        scoretable.add(btn).padLeft(10).bottom().size(80);
        // Slides the scoreboard from (0,0) to (32,114) over 0.5 s.
        scoretable.addAction(moveTo(32,114,0.5f));
        stage.addActor(scoretable);
    }
    private void Option_Screen() {
        Drawable drawable=new TextureRegionDrawable(new TextureRegion(Assetmange.optionscreen));
        skin.add("close", Assetmange.closebtn);
        skin.add("close1", Assetmange.closebtn1);
        skin.add("on", Assetmange.soundon);
        skin.add("off", Assetmange.soundoff);
        ImageButton.ImageButtonStyle Soundbtnstyle=new ImageButton.ImageButtonStyle();
        Soundbtnstyle.up=skin.newDrawable("on");
        // With up and checked drawables, the image toggles on every click. Sound state is handled
        // by touched(); the button starts checked when the stored sound flag is off.
        Soundbtnstyle.checked=skin.newDrawable("off");
        ImageButton Soundbtn=new ImageButton(Soundbtnstyle);
        // Checked shows the off image, so the button starts checked when the stored "on" flag is
        // false and unchecked when the key is missing.
        Soundbtn.setChecked(!preferences.getBoolean("on",true));
        Soundbtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
             // Every change, from a click or from setChecked before the listener was added, goes
             // to touched(); this listener is added only after the initial setChecked.
             soundGame.getsoundmange().touched();
            }
        });
        ImageButton.ImageButtonStyle closebtnstyle=new ImageButton.ImageButtonStyle();
        closebtnstyle.up=skin.newDrawable("close");
        closebtnstyle.down=skin.newDrawable("close1");
        ImageButton btn=new ImageButton(closebtnstyle);
        btn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
              Optiontable.remove();
                playbtn.setVisible(true);
                optionbtn.setVisible(true);
                ratebtn.setVisible(true);
                scorebordbtn.setVisible(true);
                infobtn.setVisible(true);
            }
        });
        Optiontable=new Table();
        Optiontable.center();
        Optiontable.sizeBy(350,500);
        Optiontable.background(drawable);
        Optiontable.row().expand().padTop(150);
        // The same Musicbutton actor is reused on every opening. Adding it to the new table takes
        // it out of any earlier parent.
        Optiontable.add(musicGame).center();
        Optiontable.row().expand();
        Optiontable.add(Soundbtn).padTop(20);
        Optiontable.row().expand();
        Optiontable.add(btn).bottom().size(80);
        // Slides the options table from (0,0) to (80,160) over 0.5 s.
        Optiontable.addAction(moveTo(80,160,0.5f));
        stage.addActor(Optiontable);
    }
    @Override
    public void show() {

    }
    @Override
    public void render(float delta) {
        // Only the colour buffer is cleared; the clear colour is not set in this class.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act() without an argument uses the frame delta from Gdx.graphics, capped at 1/30 s. The
        // delta passed to render is not used.
        stage.act();
        stage.draw();

    }

    @Override
    public void resize(int width, int height) {
        // A new camera and viewport are made on every resize, replacing the Stage's earlier
        // viewport. Centring the camera puts world (0,0) at the bottom-left corner.
        cam=new OrthographicCamera(Assetmange.GameWidth,Assetmange.GameHight);
        cam.position.set(cam.viewportWidth/2f,cam.viewportHeight/2f,0);
        // FitViewport keeps the world's aspect ratio and letterboxes any leftover window space.
        viewport=new FitViewport(Assetmange.GameWidth,Assetmange.GameHight,cam);
        stage.setViewport(viewport);
        // update uses the real window size to work out the on-screen area the world maps to.
        stage.getViewport().update(width,height);
        cam.update();
    }
    public Preferences getPreferences() {
        return Gdx.app.getPreferences("preferences");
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
        // Frees the stage.
        stage.dispose();
    }
}
