/*
 * Shows the fragment's progress indicator with the cancel-progress text; cancelLift hands it to
 * BookingCancelHandler together with RefreshRunnable, which hides the indicator.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import com.meldevex.android.ResourceIds2;

final class EmptyMessageRunnable	implements Runnable
{
	final RepetitionsFragment fragment;
	
	EmptyMessageRunnable(RepetitionsFragment repetitionsFragment) {
		fragment = repetitionsFragment;
	}

	@Override
	public final void run()
	{
		fragment.showProgress(fragment.getText(ResourceIds2.cancelProgress).toString());
	}

}
