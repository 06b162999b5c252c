/*
 * Hides the phone number fragment's progress; it is handed to AsyncRequestRunner along with the
 * confirmed number.
 */
package com.meldevex.android.ui.spaces.phonevalidation;

final class HideProgressRunnable implements Runnable {
	HideProgressRunnable(PhoneNumberFragment fragment) {
		this.fragment = fragment;
	}

	final PhoneNumberFragment fragment;
	
	public final void run() {
		fragment.hideProgress();
	}
}
