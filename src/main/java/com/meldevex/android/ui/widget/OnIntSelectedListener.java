package com.meldevex.android.ui.widget;

/**
 * Callback interface for {@link NumberPicker} control.
 */
public interface OnIntSelectedListener {
	/**
	 * Called when integer value was selected from a picker.
	 * 
	 * @param value current selected value.
	 */
	public void onIntSelected(int value);
}
