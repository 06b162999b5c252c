/*
 * Copies the view ids used by the login screens from the generated R class, for findViewById
 * lookups in the login layouts.
 */
package com.meldevex.android;

/**
 * View ids of the login screens.
 */
public final class ViewIds {
	public static int edt_password = R.id.edt_password;
	public static int edt_username = R.id.edt_username;
	public static int facebook_button_dummy = R.id.facebook_button_dummy;
	/**
	 * Mixed-case names follow the layout ids exactly, so keep them in step with the XML.
	 */
	public static int FacebookButton = R.id.FacebookButton;
	public static int legal_text_view = R.id.legal_text_view;
	public static int login_button = R.id.login_button;
	public static int login_fragment_layout = R.id.login_fragment_layout;
	public static int recover_password_button = R.id.recover_password_button;
	public static int webView1 = R.id.webView1;
}
