package com.meldevex.android;

/**
 * Style resource ids.
 */
public final class Styles {
	/**
	 * Holds R.style.dialog_theme, a different resource from StyleIds.dialogTheme.
	 */
	public static int dialog_theme = R.style.dialog_theme;
}
