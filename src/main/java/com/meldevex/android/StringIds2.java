/*
 * Exposes integer identifiers as public, non-final static fields: twelve consecutive literal
 * values, then four taken from the R class.
 */
package com.meldevex.android;

public final class StringIds2 {
	public static int stringId01 = 2131558400;
	public static int stringId02 = 2131558401;
	public static int stringId03 = 2131558402;
	public static int stringId04 = 2131558403;
	public static int stringId05 = 2131558404;
	public static int stringId06 = 2131558405;
	public static int stringId07 = 2131558406;
	public static int stringId08 = 2131558407;
	public static int stringId09 = 2131558408;
	public static int stringId10 = 2131558409;
	public static int stringId11 = 2131558410;
	public static int stringId12 = 2131558411;
	/**
	 * Values from R are copied into these primitive fields once, when this class initializes.
	 */
	public static int bookingDetailTitle = R.string.bookingDetailTitle;
	/**
	 * These three come from R.menu rather than R.string.
	 */
	public static int messageListMenu = R.menu.messageListMenu;
	public static int messages_menu = R.menu.messages_menu;
	public static int settingsMenu = R.menu.settingsMenu;
}
