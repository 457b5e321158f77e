/*
 * Holds a looping race sound and a hit sound, plus an on/off flag under the "on" key in the
 * "preferences" store. touched only flips that flag, while playback runs through playsound,
 * setHitsound and stopsound.
 */
package com.brametra.bike.run.fbr.Object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class Soundbutton extends Button {
	/**
	 * Lower-case "on" is a different key from the music button's "On", so the two flags are stored
	 * separately.
	 */
	private static final String SOUND_ON_PREFERENCE = "on";
	public static Soundbutton soundmanage = new Soundbutton();
	Sound racesound = Gdx.audio.newSound(Gdx.files.internal("Data/Gsound.mp3"));
	Sound hitsound = Gdx.audio.newSound(Gdx.files.internal("Data/act.mp3"));
	Preferences preferences;

	public Soundbutton getsoundmange() {

		return soundmanage;
	}

	public void playsound() {
		// One looping instance, played at the 2.0 pitch.
		long id = racesound.loop(.5f);
		racesound.setPitch(id, 2.0f);

	}

	public void setHitsound() {
		hitsound.play();
	}

	public void stopsound() {
		// Stops every playing instance of the race sound, including each loop started by
		// playsound.
		racesound.stop();
	}

	private void saveBoolean(String key, boolean value) {
		Preferences preferences = getpreferences();
		preferences.putBoolean(key, value);
		preferences.flush();
	}

	private Preferences getpreferences() {
		return Gdx.app.getPreferences("preferences");

	}

	private void soundonpref() {
		saveBoolean(SOUND_ON_PREFERENCE, true);
	}

	private void soundoffpref() {
		saveBoolean(SOUND_ON_PREFERENCE, false);
	}

	public void touched() {
		if (getpreferences().getBoolean(SOUND_ON_PREFERENCE, true)) {
			soundoffpref();
		} else {
			soundonpref();
		}

	}

}
