/*
 * Reloads the repetition list; onEvent posts it with runOnUiThread when a user data event arrives.
 */
package com.meldevex.android.ui.spaces.home.lifts;

final class ReloadRunnable implements Runnable
{
	final RepetitionsFragment fragment;
	
	ReloadRunnable(RepetitionsFragment repetitionsFragment) {
		fragment = repetitionsFragment;
	}

	@Override
	public final void run()
    	{
		fragment.reloadLifts();
    	}

}
