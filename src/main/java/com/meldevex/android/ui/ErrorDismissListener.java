package com.meldevex.android.ui;

import android.content.DialogInterface;

/**
 * Closes the error screen when its alert is confirmed.
 */
final class ErrorDismissListener implements DialogInterface.OnClickListener {
	final ErrorActivity activity;

	ErrorDismissListener(ErrorActivity errorActivity) {
		activity = errorActivity;
	}

	/**
	 * which is ignored, so any button of the alert closes the screen.
	 */
	@Override
	public final void onClick(DialogInterface dialoginterface, int which) {
		activity.finish();
	}
}
