/*
 * Shows a wait progress with the message_wait text on the number fragment; it is handed to
 * AsyncRequestRunner alongside HideProgressRunnable.
 */
package com.meldevex.android.ui.spaces.phonevalidation;

import com.meldevex.android.R;

final class ShowMessageRunnable implements Runnable {
	ShowMessageRunnable(PhoneNumberFragment fragment) {
		this.fragment = fragment;
	}

	final PhoneNumberFragment fragment;

	public final void run() {
		fragment.showProgress(fragment.getString(R.string.message_wait));
	}
}
