package com.meldevex.android.ui.widget;

/**
 * Receives a time chosen in the picker.
 */
public interface OnTimeSetListener {
	/**
	 * Called when new time was selected
	 * @param time format is hh:mm with minutes is multiple of fifteen 
	 */
	public void onTimeSelected(String time);
}
