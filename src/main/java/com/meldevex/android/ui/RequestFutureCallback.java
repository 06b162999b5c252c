/*
 * Receives the finished phone request and routes it to the caller's RequestCallback. The future
 * may complete off the UI thread, so every UI step is posted through runOnUiThread.
 */
package com.meldevex.android.ui;

import android.app.Activity;

import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.api.SimpleErrorResponse;
import com.meldevex.android.util.ApiResponse;
import com.google.common.util.concurrent.FutureCallback;

final class RequestFutureCallback implements FutureCallback<ApiResponse> {
	final AsyncRequestRunner owner;
	final Activity activity;
	final RequestCallback callback;
	final String query;
	final Runnable onDone;

	RequestFutureCallback(AsyncRequestRunner owner, Activity activity, RequestCallback callback, String query, Runnable onDone) {
		this.owner = owner;
		this.activity = activity;
		this.callback = callback;
		this.query = query;
		this.onDone = onDone;
	}

	@Override 
	public void onSuccess(ApiResponse result) {
		
		try {
			
			// Status 200 with isError true shows the message and calls onSuccess. Status 200
			// without it calls onError with the query. Any other status shows the response message
			// and calls onSuccess.
			if (200 == result.getStatusCode()) {
				String content = result.getContent();
				
				SimpleErrorResponse obj = new SimpleErrorResponse(content);
				if (obj.isError()) {
					activity.runOnUiThread(new SuccessToastRunnable(this, obj));			
				} else {
					activity.runOnUiThread(new FailureCallbackRunnable(this));			
				}
			} else {
				activity.runOnUiThread(new ErrorToastRunnable2(this, result));			
			}
		} catch (Exception e) {
			e.getMessage();
			RegistrationStatus.markError();
		} finally {
			// onDone is posted last on every path, including exceptions, so the postRun step
			// follows any toast.
			activity.runOnUiThread(onDone);
		}
	}

	@Override 
	public void onFailure(Throwable t) {
		// A failed future skips the callback entirely and only runs onDone.
		activity.runOnUiThread(onDone);
	}
}
