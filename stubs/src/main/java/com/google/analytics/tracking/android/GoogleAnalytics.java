// Stand-in for Google Analytics v2 (com.google.analytics.tracking.android.GoogleAnalytics): only
// what the app calls. It sends nothing anywhere.
package com.google.analytics.tracking.android;

import android.content.Context;

/**
 * The analytics entry point: one instance, handing out trackers.
 */
public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker getTracker(String trackingId) {
		return new Tracker();
	}
}
