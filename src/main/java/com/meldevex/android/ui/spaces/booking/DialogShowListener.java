/*
 * Once the alert is shown, hands its positive button's clicks to PositiveClickListener.
 */
package com.meldevex.android.ui.spaces.booking;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DialogShowListener implements android.content.DialogInterface.OnShowListener {

	final AlertDialog dialog;
	final BookingActionDialog owner;

	DialogShowListener(BookingActionDialog bookingDialog, AlertDialog alertDialog) {
		owner = bookingDialog;
		dialog = alertDialog;
	}

	public final void onShow(DialogInterface dialogInterface) {
		// Button -1 is DialogInterface.BUTTON_POSITIVE; a dialog's buttons exist only after it is
		// shown, so the listener is attached here.
		dialog.getButton(-1).setOnClickListener(new PositiveClickListener(this));
	}
}
