/*
 * Callback pair that reports how a load ended: an error message, or completion.
 */
package com.meldevex.android.ui.base;

public interface LoadCallback {

	public void onError(String s);

	public void onComplete();
}
