/*
 * Hosts the libGDX game as an Android activity and acts as the platform side of FlybikeInterface,
 * which Bike hands to the Gamemange singleton so game code can reach ads, sharing, rating and the
 * more-apps page. onCreate places the game view and a bottom banner in one RelativeLayout. It
 * builds the ad request once and reuses it for the interstitial. Calls from the game that touch ad
 * views are posted to the UI thread with runOnUiThread.
 */
package com.brametra.bike.run.fbr;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.brametra.bike.run.fbr.GameManager.FlybikeInterface;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidLauncher extends AndroidApplication implements FlybikeInterface {
	AdView mAdView;
	String link="https://play.google.com/store/apps/details?id=com.brametra.bike.run.fbr";
	InterstitialAd adMobInterstitial;
	/**
	 * Built once in onCreate and reused for the banner and for every interstitial load.
	 */
	AdRequest adRequest;
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		RelativeLayout layout = new RelativeLayout(this);

		// Keeps the display awake while this window is visible, so the screen does not dim during
		// play.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Do the stuff that initialize() would do for you

		View gameView = initializeForView(new Bike(AndroidLauncher.this), config);
		// The game view goes in first; RelativeLayout draws later children on top, so the banner
		// added next overlays the game.
		layout.addView(gameView);

		AdRequest.Builder builder = new AdRequest.Builder();
		adRequest = builder.build();

		mAdView = createAdView();
		mAdView.loadAd(adRequest);

		layout.addView(mAdView, getAdParams());
		setContentView(layout);
		// The interstitial gets its unit id but no load here; interstitialAd starts loading it on
		// demand.
		adMobInterstitial = new InterstitialAd(this);
		adMobInterstitial.setAdUnitId(getString(R.string.adMob_interstitial));

		MyCustomGCM.myGCM(this, "FBRacing", "Flying Bike Racing (AF)");
	}

	private AdView createAdView() {
		AdView adView = new AdView (this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(getAdMobUnitId());
		return adView;
	}
	private String getAdMobUnitId() {
		return getString(R.string.ad_banner);
	}

	private RelativeLayout.LayoutParams getAdParams() {
		RelativeLayout.LayoutParams adParams =
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		return adParams;
	}

	@Override
	public void Appshare() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, link);
		sendIntent.setType("text/plain");
		startActivity(sendIntent);

	}

	@Override
	public void bannerAd() {
		// The game calls these from its render thread, and Android views may only be changed on
		// the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAdView.setVisibility(View.VISIBLE);
			}
		});

	}

	@Override
	public void hidebannerAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAdView.setVisibility(View.GONE);
			}
		});

	}

	@Override
	public void interstitialAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(adMobInterstitial != null)
				{
					if(adMobInterstitial.isLoaded())
					{
						adMobInterstitial.show();
					}
					else
					{
						// An interstitial is only requested when an active network exists, that
						// is, when getActiveNetworkInfo is not null. So the first call usually
						// starts a load, and a later call shows the ad once isLoaded is true.
						if (!adMobInterstitial.isLoaded() && ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null)
						{
							adMobInterstitial.loadAd(adRequest);
						}
					}
				}
			}
		});

	}

	@Override
	public void ratelink() {
		final String appPackageName = getApplicationContext().getPackageName();
		Uri uri = Uri.parse("market://details?id=" + appPackageName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// NO_HISTORY keeps the store screen out of the back stack, and MULTIPLE_TASK with
		// NEW_DOCUMENT opens it as its own task.
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
				Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
		}

	}

	@Override
	public void moreapps() {
		Intent intent = new Intent(AndroidLauncher.this,MoreApps.class);
		startActivity(intent);
		// Finishing removes the game activity, so backing out of MoreApps does not return to it.
		finish();
	}
}
