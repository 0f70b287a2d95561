/*
 * Stand-in for the AppBrain ad SDK, which no registry serves: only the members the menu calls.
 * It serves no ads.
 */
package com.appbrain;

import android.content.Context;

public class AppBrain {
	private static AdService ads;

	public static void init(Context context) {
		ads = new AdService() {
		};
	}

	public static void getSettings() {
	}

	public static AdService getAds() {
		return ads;
	}
}
