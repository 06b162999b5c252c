/*
 * Maps the minute picker's selected index to its label and parses that label, so index 2 gives
 * "30", which is stored as minute 30.
 */
package com.meldevex.android.ui.widget;

final class MinuteChangeListener implements OnIntSelectedListener {

	final TimePickerDialog owner;
	
	MinuteChangeListener(TimePickerDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onIntSelected(int value) {
		owner.minute = Integer.parseInt(owner.minuteLabels.get(value));
		owner.updateTitle();
	}
	
}
