/*
 * Hides the verification fragment's progress on the UI thread when the profile reload fails.
 */
package com.meldevex.android.ui.spaces.phonevalidation;

final class DismissProgressRunnable implements Runnable {
	DismissProgressRunnable(VerificationCallback owner) {
		this.owner = owner;
	}

	final VerificationCallback owner;

	public final void run() {
		owner.fragment.hideProgress();
	}
}
