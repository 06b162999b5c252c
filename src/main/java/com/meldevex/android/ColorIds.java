/*
 * Holds two public, non-final static ints with consecutive values, which any caller can reassign.
 */
package com.meldevex.android;

public final class ColorIds {
	public static int colorId01 = 2131034112;
	public static int colorId02 = 2131034113;
}
