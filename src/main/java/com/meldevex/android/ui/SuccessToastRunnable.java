/*
 * Shows the parsed response's message in a long toast, then reports success to the request's
 * callback. It is posted when a 200 response parses with isError true.
 */
package com.meldevex.android.ui;

import android.widget.Toast;

import com.meldevex.android.api.SimpleErrorResponse;

final class SuccessToastRunnable implements Runnable {
	final RequestFutureCallback owner;
	final SimpleErrorResponse result;
	
	SuccessToastRunnable(RequestFutureCallback requestFutureCallback, SimpleErrorResponse obj) {
		owner = requestFutureCallback;
		result = obj;
	}
	
	@Override 
	public void run() {
		Toast.makeText(owner.activity, result.getMessage(), Toast.LENGTH_LONG).show();
		result.getMessage();
		owner.callback.onSuccess();
	}
}
