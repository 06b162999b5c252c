/*
 * Reloads the repetition list; onEvent posts it with runOnUiThread when a repetitive lift changes.
 */
package com.meldevex.android.ui.spaces.home.lifts;

final class ReloadOnChangeRunnable	implements Runnable
{
	final RepetitionsFragment fragment;
	
	ReloadOnChangeRunnable(RepetitionsFragment repetitionsFragment) {
		fragment = repetitionsFragment;
	}

	@Override
	public final void run()
    {
		fragment.reloadLifts();
    }

}
