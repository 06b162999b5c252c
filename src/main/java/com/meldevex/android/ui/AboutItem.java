/*
 * Plain mutable record for one About row: type code, label and icon resource.
 */
package com.meldevex.android.ui;

final class AboutItem {
	final AboutDialog dialog;
	public int type;
	public String label;
	public int iconRes;

	public AboutItem(com.meldevex.android.ui.AboutDialog aboutdialog) {
		dialog = aboutdialog;
	}
}
