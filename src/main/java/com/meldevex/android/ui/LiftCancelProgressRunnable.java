package com.meldevex.android.ui;

import com.meldevex.android.R;

/**
 * Shows the cancel progress while a lift shown on the screen is being deleted.
 */
final class LiftCancelProgressRunnable implements Runnable {
	final BaseActivity owner;

	LiftCancelProgressRunnable(BaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Paired with LiftCancelDoneRunnable, which dismisses this progress again.
		owner.showProgress(owner.getString(R.string.cancelProgress));
	}
}
