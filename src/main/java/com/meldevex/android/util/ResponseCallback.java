package com.meldevex.android.util;

/**
 * Callback that receives the outcome of a request.
 */
public interface ResponseCallback {
	/**
	 * The flag parameters' meanings are set by the implementers.
	 */
	public void onResultReady(String result, boolean cached, boolean inProgress);
	public void onResult(String result, int token, boolean upToDate);
}
