/*
 * Holds date picker and dialog theme ids copied from R.style.
 */
package com.meldevex.android;

/**
 * Style resource ids.
 */
public final class StyleIds {
	public static int datePickerTheme = R.style.datePickerTheme;
	public static int dialogTheme = R.style.dialogTheme;
}
