/*
 * Copies the date dialog's controls into the search preferences when the user confirms. It then
 * notifies the optional caller and closes the dialog.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.meldevex.android.model.SearchPreferences;
import com.meldevex.android.util.DateHelper;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
	
	final SeatDateDialog       owner;
	final DatePicker                       picker;
	final SearchPreferences        settings;
	final RadioButton                     button;
	final SeekBar                            bar;
	final DialogCallback               callback;
	
	
	ConfirmClickListener(final SeatDateDialog owner, final DatePicker picker, final SearchPreferences settings,
				                               final RadioButton button, final SeekBar bar, final DialogCallback callback){		
		this.owner = owner;
		this.picker = picker;
		this.settings = settings;
		this.button = button;
		this.bar = bar;
		this.callback = callback;		
	}

    @Override
    public final void onClick(final DialogInterface dialog, final int whichButton) {
    	
    	// DatePicker months start at 0, so 1 is added. Picker month 2 and day 7 give the suffix
    	// "-03-07", which is read together with the time "00:00:00" as midnight of that day.
    	final int month = picker.getMonth() + 1;
		final long date = DateHelper.getDateTimeMillis(String.format("%d-%02d-%02d", picker.getYear(), month, picker.getDayOfMonth()), "00:00:00");
		
		// The radio button decides whether the date takes part in the search at all, and the seek
		// bar's raw progress is stored as the tolerance in days.
		settings.setDateActive(button.isChecked());
		settings.setDateTimeStamp(date);
		settings.setDateTolerance(bar.getProgress());
    	 	
		// The callback may be null. All three values are written first, so onDone already sees
		// them.
		if(callback != null){
			callback.onDone();
		}
		
    	 dialog.dismiss();
     }
}
