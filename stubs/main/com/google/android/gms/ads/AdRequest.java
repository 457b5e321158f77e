package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request (no ad service runs here): an empty request built by its Builder.
 */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
