/*
 * Applies the reloaded profile's validation state on the UI thread. It always hides the progress
 * first, then finishes the activity when the number is validated, and otherwise shows a long
 * toast.
 */
package com.meldevex.android.ui.spaces.phonevalidation;

import android.widget.Toast;

import com.meldevex.android.R;

final class ValidationResultRunnable implements Runnable {
	ValidationResultRunnable(VerificationCallback owner, boolean success) {
		this.owner = owner;
		this.success = success;
	}

	final VerificationCallback owner;

	final boolean success;

	public final void run() {
		owner.fragment.hideProgress();

		if (success)
				owner.fragment.getActivity().finish();
		else {
			Toast
				.makeText(owner.fragment.getActivity(), owner.fragment.getString(R.string.message_nosuchvalidation), Toast.LENGTH_LONG)
				.show();
		}
	}
}
