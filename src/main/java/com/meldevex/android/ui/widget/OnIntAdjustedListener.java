/*
 * Callback that carries one int value after an adjustment.
 */
package com.meldevex.android.ui.widget;

public interface OnIntAdjustedListener {
	public void onIntAdjusted(int value);
}
