/*
 * Stops date pickers without a minimum date from moving before the day the dialog opened, by
 * snapping any earlier choice back to a fixed date.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.widget.DatePicker;

import java.util.Calendar;

final class DateChangeGuard implements DatePicker.OnDateChangedListener {
	
	final SeatDateDialog  owner;
	/**
	 * The snap-back date. SeatDateDialog passes today's year, zero-based month and day of month.
	 */
	final int                         year;
	final int                         month;
	final int                         day;
	
	DateChangeGuard(final SeatDateDialog owner, final int year, final int month, final int day){
		this.owner = owner;
		this.year  = year;
		this.month = month;
		this.day   = day;
	}
	
	// ----------------------------------
	// DatePicker.OnDateChangedListener
	// ----------------------------------

	@Override
	public final void onDateChanged(final DatePicker  view,
                                                    final int               year, 
                                                    final int               monthOfYear, 
                                                    final int               dayOfMonth) {
		// The reset below calls init, which can report a change again. The owner's updating flag
		// stops that call from being handled a second time.
		if(!owner.updating){
			// A fresh instance keeps the current time of day, which is later than the owner's
			// calendar, so choosing today itself is not rejected.
			final Calendar currentCalendar = Calendar.getInstance();         
			currentCalendar.set(year, monthOfYear, dayOfMonth);
			if(owner.calendar.after(currentCalendar)){
				owner.updating = true;
				view.init(this.year, this.month, this.day, this);
				owner.updating = false;
			}
		}
	}
}
