/*
 * Swaps the from and to locations on click. Both are read before either is saved, so the first
 * save cannot overwrite a value still needed, then the fragment's onResume is called again.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.view.View;

import com.meldevex.android.model.SearchLocation;

final class SwapCitiesClickListener implements View.OnClickListener {

	SwapCitiesClickListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		final SearchLocation outboundLocation = this.fragment.settings
				.getFromLocation();
		final SearchLocation returnLocation = this.fragment.settings
				.getToLocation();
		this.fragment.settings.saveFromLocation(returnLocation);
		this.fragment.settings.saveToLocation(outboundLocation);
		this.fragment.onResume();
	}

	final SettingsFragment fragment;

}
