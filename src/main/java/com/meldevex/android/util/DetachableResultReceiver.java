package com.meldevex.android.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

/**
 * A {@link ResultReceiver} that we can detach from a background
 * {@link android.app.Activity}.
 */
public class DetachableResultReceiver extends ResultReceiver {
	/**
	 * Null while detached; results that arrive then are logged and lost.
	 */
	private ResultCallback callback;

	public DetachableResultReceiver(Handler handler) {
        super(handler);
    }
	
	/**
	 * @param callback The callback to receive data as it becomes available
	 */
	public final void setCallback(ResultCallback callback) {
		this.callback = callback;
	}

	/**
	 * Called when data is ready to be sent back to {@link #callback}.
     * @see android.os.ResultReceiver#onReceiveResult(int, android.os.Bundle)
	 */
	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		// Runs on the handler passed to the constructor, if one was given.
		if (callback != null) {
			callback.onResult(resultCode, resultData);
		} else {
			String errorMessage = "Dropping result on floor for code "+ resultCode + ": " + String.valueOf(resultData);
			Log.w("DetachableResultReceiver", errorMessage);
		}
	}
}
