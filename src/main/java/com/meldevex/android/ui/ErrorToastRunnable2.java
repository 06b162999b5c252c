/*
 * Shows the response's message in a short toast on the UI thread, then reports success to the
 * request's callback. RequestFutureCallback posts it when the HTTP status is not 200.
 */
package com.meldevex.android.ui;

import android.widget.Toast;

import com.meldevex.android.util.ApiResponse;

final class ErrorToastRunnable2 implements Runnable {
	final RequestFutureCallback owner;
	final ApiResponse result;

	ErrorToastRunnable2(RequestFutureCallback requestFutureCallback, ApiResponse result) {
		owner = requestFutureCallback;
		this.result = result;
	}

	@Override 
	public void run() {
		Toast.makeText(owner.activity, result.getMessage(), Toast.LENGTH_SHORT).show();
		result.getMessage();
		owner.callback.onSuccess();
	}
}
