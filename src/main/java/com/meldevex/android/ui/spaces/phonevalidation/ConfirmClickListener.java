/*
 * Handles the Yes button of the number confirmation dialog. It starts an AsyncRequestRunner for
 * the confirmed number and hands it runnables that show and hide the fragment's wait progress,
 * plus an InputCallback for the outcome.
 */
package com.meldevex.android.ui.spaces.phonevalidation;

import android.content.DialogInterface;

import com.meldevex.android.ui.AsyncRequestRunner;

final class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
	ConfirmClickListener(ContinueClickListener owner, String phoneNumber) {
		this.owner = owner;
		this.phoneNumber = phoneNumber;
	}

	final ContinueClickListener owner;

	final String phoneNumber;

	public final void onClick(DialogInterface dialog, int which) {
		new AsyncRequestRunner()
			.execute(phoneNumber, owner.fragment.getActivity(), new ShowMessageRunnable(
				owner.fragment), new HideProgressRunnable(owner.fragment), new InputCallback(
				owner.fragment));
	}
}
