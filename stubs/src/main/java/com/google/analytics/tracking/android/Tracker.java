// Stand-in for Google Analytics v2 (com.google.analytics.tracking.android.Tracker): only what the
// app calls. It sends nothing anywhere; a tracked view goes to the device log (tag "GAV2") only.
package com.google.analytics.tracking.android;

import android.util.Log;

/**
 * Tracks the screens the user views.
 */
public class Tracker {

	Tracker() {
	}

	public void sendView(String appScreen) {
		Log.i("GAV2", appScreen);
	}
}
