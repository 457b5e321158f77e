/*
 * Keeps every texture, the bike atlas and the font in static fields so screens and actors can
 * reach them without passing them around. Load() fills every field in one pass, and until it runs
 * each field except the two size constants is null. GameWidth and GameHight give the logical
 * screen size, and Dropcloud reads them as its spawn range. EnemyBike takes its animation frames
 * from the fly_bike atlas by region name.
 */
package com.brametra.bike.run.fbr.GameAsset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assetmange {
	/**
	 * Logical screen size in world units. Dropcloud spawns clouds with x in 0..480 and y in
	 * 700..800 from these values.
	 */
	public static final int GameWidth = 480;
	public static final int GameHight = 800;
	public static Texture fly_game_Background;
	public static Texture fly_menu_Background;
	/**
	 * EnemyBike looks its frames up in this atlas by name, such as "bike1" and "bike11", so a
	 * renamed region breaks that lookup.
	 */
	public static TextureAtlas fly_bike;
	public static Texture Bronze, Silver, Gold;
	public static BitmapFont bitmapFont;

	/**
	 * Most buttons come in pairs: the plain field holds the normal image and the field ending in 1
	 * holds the "_active" image. sharebtn, Score_lable and Highscore have no such pair.
	 */
	public static Texture playbtn, playbtn1, optionbtn, optionbtn1, scorebtn, scorebtn1, infobtn, infobtn1, ratebtn, ratebtn1, sharebtn,Score_lable,Highscore;
	public static Texture musicon, musicoff, soundon, soundoff, resumebtn, resumebtn1, restartbtn, restartbtn1, menubtn, menubtn1, yesbtn, yesbtn1, nobtn, nobtn1, closebtn, closebtn1;

	public static Texture title;
	public static Texture gamepaused;
	public static Texture gameexit;
	public static Texture infoscreen;
	public static Texture optionscreen;
	public static Texture scorescreen;
	public static Texture gameover;

	/**
	 * Each call builds new Texture, TextureAtlas and BitmapFont objects from internal assets and
	 * overwrites the fields. libGDX textures need the GL context, so this must run after the
	 * application has started and before anything draws.
	 */
	public static void Load() {

		// The .fnt descriptor is paired with its page image. The false argument keeps the glyphs
		// unflipped for a y-up camera.
		bitmapFont = new BitmapFont(Gdx.files.internal("Data/flybikefont.fnt"),Gdx.files.internal("Data/flybikefont.png"), false);
		fly_menu_Background = new Texture(Gdx.files.internal("menu_bg.png"));
		fly_game_Background = new Texture(Gdx.files.internal("game_bg.png"));
		title = new Texture(Gdx.files.internal("title.png"));
		// The .txt atlas file describes the regions packed into its page image, and it is these
		// region names that EnemyBike asks for.
		fly_bike = new TextureAtlas(Gdx.files.internal("Bike/flybike.txt"));
		gamepaused = new Texture(Gdx.files.internal("game-paused.png"));
		gameexit = new Texture(Gdx.files.internal("game-exit.png"));

		gameover = new Texture(Gdx.files.internal("game-over.png"));

		infoscreen = new Texture(Gdx.files.internal("info_scn.png"));
		optionscreen = new Texture(Gdx.files.internal("option_scn.png"));
		scorescreen = new Texture(Gdx.files.internal("score_scn.png"));

		// Button texture ******************
		playbtn = new Texture(Gdx.files.internal("Button/play.png"));
		playbtn1 = new Texture(Gdx.files.internal("Button/play_active.png"));

		optionbtn = new Texture(Gdx.files.internal("Button/option.png"));
		optionbtn1 = new Texture(Gdx.files.internal("Button/option_active.png"));

		scorebtn = new Texture(Gdx.files.internal("Button/score.png"));
		scorebtn1 = new Texture(Gdx.files.internal("Button/score_active.png"));

		infobtn = new Texture(Gdx.files.internal("Button/info.png"));
		infobtn1 = new Texture(Gdx.files.internal("Button/info_active.png"));

		ratebtn = new Texture(Gdx.files.internal("Button/rate.png"));
		ratebtn1 = new Texture(Gdx.files.internal("Button/rate_active.png"));

		sharebtn = new Texture(Gdx.files.internal("Button/sharebtn.png"));
		Score_lable = new Texture(Gdx.files.internal("score.png"));

		musicon = new Texture(Gdx.files.internal("Button/music_on.png"));
		musicoff = new Texture(Gdx.files.internal("Button/music_off.png"));

		soundon = new Texture(Gdx.files.internal("Button/sound_on.png"));
		soundoff = new Texture(Gdx.files.internal("Button/sound_off.png"));

		resumebtn = new Texture(Gdx.files.internal("Button/resume.png"));
		resumebtn1 = new Texture(Gdx.files.internal("Button/resume_active.png"));

		restartbtn = new Texture(Gdx.files.internal("Button/restart.png"));
		restartbtn1 = new Texture(Gdx.files.internal("Button/restart_active.png"));

		menubtn = new Texture(Gdx.files.internal("Button/menu.png"));
		menubtn1 = new Texture(Gdx.files.internal("Button/menu_active.png"));

		yesbtn = new Texture(Gdx.files.internal("Button/yes.png"));
		yesbtn1 = new Texture(Gdx.files.internal("Button/yes_active.png"));

		nobtn = new Texture(Gdx.files.internal("Button/no.png"));
		nobtn1 = new Texture(Gdx.files.internal("Button/no_active.png"));

		closebtn = new Texture(Gdx.files.internal("Button/close.png"));
		closebtn1 = new Texture(Gdx.files.internal("Button/close_active.png"));

		// Medal
		Gold = new Texture(Gdx.files.internal("gold.png"));
		Silver = new Texture(Gdx.files.internal("silver.png"));
		Bronze = new Texture(Gdx.files.internal("bronz.png"));
	}

}
