// Stand-in for Facebook SDK 3 sign-in (com.facebook.UiLifecycleHelper): only what the app calls.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Passes the session's state changes to the activity's callback while the activity is resumed.
 */
public class UiLifecycleHelper {

	private final Session.StatusCallback callback;

	public UiLifecycleHelper(final Activity activity, final Session.StatusCallback callback) {
		this.callback = callback;
	}

	public void onCreate(final Bundle savedInstanceState) {
	}

	public void onResume() {
		if (this.callback != null) {
			Session.addCallback(this.callback);
		}
	}

	public void onPause() {
		Session.removeCallback(this.callback);
	}

	/**
	 * Ignores the result, which the SDK passes to the active session.
	 */
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
	}

	public void onSaveInstanceState(final Bundle outState) {
	}

	public void onDestroy() {
		Session.removeCallback(this.callback);
	}

}
