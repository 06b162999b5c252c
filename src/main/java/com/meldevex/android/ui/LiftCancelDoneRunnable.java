package com.meldevex.android.ui;

/**
 * Hides the cancel progress once the delete request is answered.
 */
final class LiftCancelDoneRunnable implements Runnable {
	final BaseActivity owner;

	LiftCancelDoneRunnable(BaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Ends the progress that LiftCancelProgressRunnable shows.
		owner.dismissProgress();
	}
}
