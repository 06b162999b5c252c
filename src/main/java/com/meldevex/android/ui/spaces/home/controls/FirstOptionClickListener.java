/*
 * Flips the booking-only flag in the fragment's shared settings on each click, so successive
 * clicks alternate it.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.view.View;

final class FirstOptionClickListener implements View.OnClickListener {

	FirstOptionClickListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		this.fragment.settings
				.setBookingOnly(!this.fragment.settings.isBookingOnly());
	}

	final SettingsFragment fragment;

}
