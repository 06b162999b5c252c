/*
 * Callback that receives DataState changes and an error notification carrying a string.
 */
package com.meldevex.android.ui;

public interface DataStateListener {
	public abstract void onDataStateChanged(DataState datastate);
	public abstract void onError2(String s);
}
