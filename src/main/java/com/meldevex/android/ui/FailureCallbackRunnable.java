/*
 * Reports an error to the request's callback and passes back the original query.
 * RequestFutureCallback posts it on the UI thread.
 */
package com.meldevex.android.ui;

final class FailureCallbackRunnable implements Runnable {
	final RequestFutureCallback owner;

	FailureCallbackRunnable(RequestFutureCallback requestFutureCallback) {
		owner = requestFutureCallback;
	}

	@Override 
	public void run() {
		owner.callback.onError(owner.query);
	}
}
