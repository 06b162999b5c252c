package com.meldevex.android.util;

import android.os.Bundle;

/**
 * Callback used by {@link DetachableResultReceiver} to communicate
 * back with the parent {@link android.app.Activity} as needed.
 */
public interface ResultCallback {

	/**
     * Method invoked when the result data is ready. The result data will be included as a standard {@link Bundle}.
     * @param resultCode The result code sent by the background thread
     * @param resultData The resulting data
     */
	public void onResult(int resultCode, Bundle resultData);
}
