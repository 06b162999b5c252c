/*
 * Copies the hour picker's selected index straight into the time dialog's hour and refreshes its
 * title, since index and hour are equal.
 */
package com.meldevex.android.ui.widget;

final class HourChangeListener implements OnIntSelectedListener {

	final TimePickerDialog owner;
	
	HourChangeListener(TimePickerDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onIntSelected(int value) {
		owner.hour = value;
		owner.updateTitle();
	}
	
}
