/*
 * Checks start-up: the launcher shows Splashscreen first, then the menu with music playing and a
 * visible banner asked to load with the banner unit id. The interstitial gets its unit id, and the
 * push registration is made with the app's name and title.
 */
package com.brametra.bike.run.fbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsSplashThenMenuWithMusicAndBanner() {
		GLThreadDriver game = new GLThreadDriver();
		assertTrue(game.screen() instanceof Splashscreen);
		game.menu();
		assertTrue(game.musicPlays());
		assertEquals(game.launcher.getString(R.string.ad_banner), game.launcher.mAdView.getAdUnitId());
		assertTrue(game.launcher.mAdView.isLoading());
		assertEquals(View.VISIBLE, game.launcher.mAdView.getVisibility());
		assertEquals(game.launcher.getString(R.string.adMob_interstitial), game.launcher.adMobInterstitial.getAdUnitId());
		assertEquals("FBRacing", MyCustomGCM.appName);
		assertEquals("Flying Bike Racing (AF)", MyCustomGCM.appTitle);
	}
}
