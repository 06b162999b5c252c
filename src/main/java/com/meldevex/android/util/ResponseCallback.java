package com.meldevex.android.util;

/**
 * Callback that receives the outcome of a request.
 */
public interface ResponseCallback {
	/**
	 * The flag parameters' meanings are set by the implementers.
	 */
	public void onResultReady(String result, boolean hard, boolean background);
	public void onResultFailed(String result, int errorCode, boolean error);
}
