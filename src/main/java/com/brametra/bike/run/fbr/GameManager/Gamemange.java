/*
 * Gamemange is the single shared game manager. It holds the pause state that the actors check each
 * frame, saves scores to libGDX preferences, and forwards each FlybikeInterface call to a listener
 * registered from outside. The listener has to be set before any ad, share or rate call, because
 * each call is passed straight on to it.
 */
package com.brametra.bike.run.fbr.GameManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Gamemange implements FlybikeInterface {

	// preferences *******************************//

	public FlybikeInterface flybikeInterface;
	private Preferences preferences;
	/**
	 * Starts as null, and actors treat any value other than PAUSE as running, so they move before
	 * this is first set.
	 */
	private Stategame gameState;

	public Stategame getGameState() {
		return gameState;
	}

	public void setGameState(Stategame gameState) {
		this.gameState = gameState;
	}

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static Gamemange ourInstance = new Gamemange();

	private final static String SCORE_PREFERENCE = "score";
	private final static String MAX_SCORE_PREFERENCE = "maxscore";

	public static Gamemange getInstance() {
		return ourInstance;
	}

	private Gamemange() {

	}

	/**
	 * Must be called before bannerAd, Appshare or any other forwarding method, or that call
	 * dereferences a null listener.
	 */
	public void setGameEventListener(FlybikeInterface flybikeInterface) {
		this.flybikeInterface = flybikeInterface;
	}

	private Preferences getpreferences() {
		return Gdx.app.getPreferences("preferences");
	}

	/**
	 * Always saves the latest score, and updates the max only when the new score is strictly
	 * higher. With a max of 40, a score of 55 sets both to 55, while a score of 30 leaves the max
	 * at 40.
	 */
	public void submitscore(int score) {
		Preferences preferences = getpreferences();
		preferences.putInteger(SCORE_PREFERENCE, score);
		preferences.flush();
		final int Maxscore = preferences.getInteger(MAX_SCORE_PREFERENCE, 0);
		if (score > Maxscore) {
			preferences.putInteger(MAX_SCORE_PREFERENCE, score);
			preferences.flush();
		}

	}

	@Override
	public void Appshare() {
		flybikeInterface.Appshare();
	}

	@Override
	public void bannerAd() {
		flybikeInterface.bannerAd();
	}

	@Override
	public void hidebannerAd() {
		flybikeInterface.hidebannerAd();
	}

	@Override
	public void interstitialAd() {
		flybikeInterface.interstitialAd();
	}

	@Override
	public void ratelink() {
		flybikeInterface.ratelink();
	}

	@Override
	public void moreapps() {
		flybikeInterface.moreapps();
	}

}
