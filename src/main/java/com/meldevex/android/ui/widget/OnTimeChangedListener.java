/*
 * Callback that receives a chosen time as text, such as "07:45" from the time picker.
 */
package com.meldevex.android.ui.widget;

public interface OnTimeChangedListener {
	public void onTimeChanged(String time);
}
