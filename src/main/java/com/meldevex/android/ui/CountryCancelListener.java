package com.meldevex.android.ui;

import android.content.DialogInterface;

/**
 * Set on CountryActivity's loading dialog, so cancelling the dialog ends the whole screen.
 */
final class CountryCancelListener implements DialogInterface.OnCancelListener {

	final CountryActivity activity;

	CountryCancelListener(final CountryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		// Closes the country screen when the loading dialog is cancelled.
		this.activity.finish();
	}
}
