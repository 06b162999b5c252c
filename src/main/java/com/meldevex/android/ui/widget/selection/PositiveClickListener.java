/*
 * Handles the dialog's positive button by dismissing the dialog first and then passing the same
 * dialog and button index to the builder's listener, if one was set.
 */
package com.meldevex.android.ui.widget.selection;

import android.content.DialogInterface;

final class PositiveClickListener implements DialogInterface.OnClickListener {
	final SelectionDialogBuilder dialog;

	PositiveClickListener(SelectionDialogBuilder dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (this.dialog.positiveListener != null) {
			this.dialog.positiveListener.onClick(dialog, which);
		}
	}
}
