/*
 * A toggle button whose image and background music follow the "On" flag in the "preferences"
 * store, which defaults to on. Clicking runs touched to flip the flag and then logmusicbtn to swap
 * the drawable. Meanwhile act rechecks the flag every frame and plays or pauses the music.
 */
package com.brametra.bike.run.fbr.Object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.brametra.bike.run.fbr.GameAsset.Assetmange;

public class Musicbutton extends Button {
	/**
	 * The instance is created when the class loads, so Gdx.audio and the music-on and music-off
	 * assets must already be available.
	 */
	public static Musicbutton musicmanage = new Musicbutton();
	Skin skin = new Skin();
	private static Music runmusic;
	public static String MUSIC_ON_PREFERENCE = "On";

	public Musicbutton() {
		// These skin names must match the strings getmusic returns.
		skin.add("on", Assetmange.musicon);
		skin.add("off", Assetmange.musicoff);
		// The static field holds the Music from the latest construction.
		runmusic = Gdx.audio.newMusic(Gdx.files.internal("Data/Mmusic.mp3"));
		logmusicbtn();
		addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				touched();
				logmusicbtn();
			}

		});
	}

	public Musicbutton getOurInstance() {

		return musicmanage;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (getPreferences().getBoolean(MUSIC_ON_PREFERENCE, true)) {
			Playonmusic();
		} else if (getPreferences().getBoolean(MUSIC_ON_PREFERENCE, false)) {
		} else {
			Stopmusic();
		}
	}

	private void logmusicbtn() {

		ButtonStyle style = new ButtonStyle();
		style.up = skin.getDrawable(getmusic());
		setStyle(style);
	}

	public String getmusic() {
		boolean musicon = getPreferences().getBoolean(MUSIC_ON_PREFERENCE, true);
		return musicon ? "on" : "off";
	}

	public void Playonmusic() {

		runmusic.setLooping(true);
		runmusic.play();
	}

	private Preferences getPreferences() {
		return Gdx.app.getPreferences("preferences");

	}

	private void saveBoolean(String key, boolean value) {
		Preferences preferences = getPreferences();
		preferences.putBoolean(key, value);
		// flush writes the change to storage so it survives a restart.
		preferences.flush();

	}

	private void setMusicOffPreference() {
		saveBoolean(MUSIC_ON_PREFERENCE, false);
	}

	private void setMusicOnPreference() {
		saveBoolean(MUSIC_ON_PREFERENCE, true);
	}

	public void Stopmusic() {
		runmusic.pause();
	}

	public void touched() {
		if (getPreferences().getBoolean(MUSIC_ON_PREFERENCE, true)) {
			setMusicOffPreference();
			Playonmusic();
		} else {
			setMusicOnPreference();
			Stopmusic();
		}
	}

}
