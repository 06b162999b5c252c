/*
 * Flips the LiftTrainOnly flag in the fragment's shared settings on each click, so successive
 * clicks alternate it.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.view.View;

final class SecondOptionClickListener implements View.OnClickListener {

	SecondOptionClickListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		this.fragment.settings
				.setLiftTrainOnly(!this.fragment.settings.isLiftTrainOnly());
	}

	final SettingsFragment fragment;

}
