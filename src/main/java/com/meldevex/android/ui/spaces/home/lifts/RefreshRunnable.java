/*
 * Hides the fragment's progress indicator; cancelLift gives it to BookingCancelHandler as the
 * counterpart of EmptyMessageRunnable.
 */
package com.meldevex.android.ui.spaces.home.lifts;

final class RefreshRunnable	implements Runnable
{
	final RepetitionsFragment fragment;
	
	RefreshRunnable(RepetitionsFragment repetitionsFragment) {
		fragment = repetitionsFragment;
	}

	@Override
	public final void run()
	{
		fragment.hideProgress();
	}
}
