/*
 * Keeps the date dialog's tolerance summary in step with the seek bar while the user drags it. It
 * uses the same singular and plural units as SeatDateDialog.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.app.Activity;
import android.widget.SeekBar;

final class SeatSeekListener implements SeekBar.OnSeekBarChangeListener 
{
	final SeatDateDialog owner;
	final Activity                activity;

	SeatSeekListener(final SeatDateDialog owner, final Activity activity){
		this.owner    = owner;
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
		// Programmatic progress changes are skipped, and nothing happens when the layout had no
		// summary view. Progress 1 shows the singular unit, and any other value, 0 included, shows
		// the plural.
		if(fromUser && owner.summaryView != null){
			if(progress == 1){
				owner.summaryView.setText(String.valueOf(progress) + " " + activity.getString(com.meldevex.android.ResourceIds2.dayUnit));
			}
			else{
				owner.summaryView.setText(String.valueOf(progress) + " " + activity.getString(com.meldevex.android.ResourceIds2.daysUnit));                  
			}
		}
	}

	@Override
	public final void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(final SeekBar seekBar) {                                            
	}
}
