/*
 * Handles the Resend button: it shows a wait progress, reloads the user profile asynchronously and
 * lets VerificationCallback act on the result, which later hides the progress.
 */
package com.meldevex.android.ui.spaces.phonevalidation;

import android.view.View;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.R;
import com.google.common.util.concurrent.Futures;

final class ResendClickListener implements android.view.View.OnClickListener {
	ResendClickListener(VerificationFragment fragment) {
		this.fragment = fragment;
	}

	final VerificationFragment fragment;

	public final void onClick(View view) {
		fragment.showProgress(fragment.getString(R.string.message_wait));

		Futures.addCallback(CarpoolingApplication.getUserSession().loadProfileAsync(), new VerificationCallback(fragment));
	}
}
