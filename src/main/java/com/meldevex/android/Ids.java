/*
 * Holds the booking web view's id, copied from the generated R class.
 */
package com.meldevex.android;

/**
 * View ids.
 */
public final class Ids {
	/**
	 * The value is read from R when the class is first loaded.
	 */
	public static int booking_web_view = R.id.booking_web_view;
}
