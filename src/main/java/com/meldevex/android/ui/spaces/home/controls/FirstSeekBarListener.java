/*
 * Tracks the outbound radius seek bar: while the user drags, the outbound summary shows the
 * distance, and when the drag ends the raw progress is stored as the from location's radius.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.widget.SeekBar;

import com.meldevex.android.Strings;
import com.meldevex.android.model.SearchLocation;

final class FirstSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	FirstSeekBarListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(final SeekBar seekBar, final int progress,
			final boolean fromUser) {
		if (fromUser && this.fragment.outboundSummary != null) {
			final String res = this.fragment.getString(Strings.distance_unit);
			// The shown distance is ten times the progress, so progress 5 shows "50" and the unit,
			// while the saved radius stays 5.
			final String distance = progress * 10 + " " + res;
			this.fragment.outboundSummary.setText(distance);
		}
	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
		final SearchLocation location = this.fragment.settings.getFromLocation();
		location.radius = seekBar.getProgress();
		this.fragment.settings.saveFromLocation(location);
	}

	final SettingsFragment fragment;

}
