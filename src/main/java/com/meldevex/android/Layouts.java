/*
 * Copies layout resource ids from the generated R class into static fields, so callers can refer
 * to the login, recovery, selection and booking detail layouts here.
 */
package com.meldevex.android;

/**
 * Layout resource ids of the login and booking screens.
 */
public final class Layouts {
	public static int activity_login = R.layout.activity_login;
	public static int addUserView = R.layout.addUserView;
	public static int fragment_booking_detail = R.layout.fragment_booking_detail;
	public static int fragment_login = R.layout.fragment_login;
	public static int recover_password = R.layout.recover_password;
	public static int select_activity = R.layout.select_activity;
}
