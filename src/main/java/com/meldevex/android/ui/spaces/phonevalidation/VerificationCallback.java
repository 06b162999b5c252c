/*
 * Receives the profile reload started by the resend button.
 */
package com.meldevex.android.ui.spaces.phonevalidation;

import com.meldevex.android.model.UserProfile;
import com.google.common.util.concurrent.FutureCallback;

final class VerificationCallback implements FutureCallback {
	VerificationCallback(VerificationFragment fragment) {
		this.fragment = fragment;
	}

	final VerificationFragment fragment;

	/**
	 * The future's value must be a UserProfile. This callback may run off the UI thread, so the
	 * result goes through runOnUiThread.
	 */
	public final void onSuccess(Object v) {
		final boolean validated = ((UserProfile) v).isMobileValidated();

		fragment.getActivity().runOnUiThread(new ValidationResultRunnable(this, validated));
	}

	public final void onFailure(Throwable t) {
		fragment.getActivity().runOnUiThread(new DismissProgressRunnable(this));
	}
}
