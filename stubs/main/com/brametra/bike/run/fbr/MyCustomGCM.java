package com.brametra.bike.run.fbr;

import android.content.Context;

/**
 * Stand-in for the push-message registration with a messaging service (none runs here): it only
 * keeps the name and title the app registered with.
 */
public class MyCustomGCM {
	public static String appName, appTitle;

	public static void myGCM(Context context, String name, String title) {
		appName = name;
		appTitle = title;
	}
}
