/*
 * Shows the reply's message field as a short toast in the owning activity; CancelResponseCallback
 * posts it to the UI thread for an error reply that has no reasons.
 */
package com.meldevex.android.ui;

import android.app.Activity;
import android.widget.Toast;

import org.json.JSONObject;

final class ErrorToastRunnable implements Runnable {
	final CancelResponseCallback callback;
	final JSONObject response;

	ErrorToastRunnable(CancelResponseCallback cancelresponsecallback, JSONObject jsonobject) {
		callback = cancelresponsecallback;
		response = jsonobject;
	}

	@Override
	public final void run() {
		Activity activity_ = callback.owner.activity;
		String response_ = response.optString("message");
		Toast.makeText(activity_, response_, Toast.LENGTH_SHORT).show();
	}
}
