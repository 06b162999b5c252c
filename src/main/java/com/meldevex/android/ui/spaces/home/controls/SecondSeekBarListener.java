/*
 * Tracks the return radius seek bar: during user drags the return summary shows ten times the
 * progress with the distance unit, and on release the raw progress becomes the to location's
 * radius.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.widget.SeekBar;

import com.meldevex.android.Strings;
import com.meldevex.android.model.SearchLocation;

final class SecondSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	SecondSeekBarListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(final SeekBar seekBar, final int progress,
			final boolean fromUser) {
		// Progress set from code skips the summary, and a null summary view is tolerated.
		if (fromUser && this.fragment.returnSummary != null) {
			final String res = this.fragment.getString(Strings.distance_unit);
			final String distance = progress * 10 + " " + res;
			this.fragment.returnSummary.setText(distance);
		}
	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
		final SearchLocation location = this.fragment.settings.getToLocation();
		location.radius = seekBar.getProgress();
		this.fragment.settings.saveToLocation(location);
	}

	final SettingsFragment fragment;

}
