package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service's banner view: an empty view that keeps its unit id and whether a
 * load was asked for; no ad is fetched or shown.
 */
public class AdView extends View {
	private String adUnitId;
	private boolean loading;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignores the size; AdView keeps it.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
		loading = true;
	}

	public boolean isLoading() {
		return loading;
	}
}
