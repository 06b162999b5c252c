package com.meldevex.android.ui.widget;

/**
 * Allows to add custom format for displayed values.
 *
 */
public interface ValueFormatter {
	/**
	 * Returns the display text for a picker value.
	 */
	public String format(int value);
}
