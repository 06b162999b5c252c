/*
 * Turns a tap on an About row into the matching MenuActionHandler action by reading that row's
 * type code from the list shared with AboutDialog.
 */
package com.meldevex.android.ui;

import android.content.DialogInterface;

import java.util.ArrayList;

final class AboutItemClickListener implements DialogInterface.OnClickListener {
	final AboutDialog dialog;
	final ArrayList items;

	AboutItemClickListener(AboutDialog aboutdialog, ArrayList arraylist) {
		dialog = aboutdialog;
		items = arraylist;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// Out-of-range indices are ignored, and so are type -1 info rows, which match no branch.
		if ((i >= 0) && (i < items.size())) {
			AboutItem aboutitem = (AboutItem) items.get(i);
			if (aboutitem.type == 0) {
				dialog.menuHandler.logout();
			} else if (1 == aboutitem.type) {
				dialog.menuHandler.openHelp();
			} else if (2 == aboutitem.type) {
				dialog.menuHandler.openPaymentOverview();
			}
		}
	}
}
