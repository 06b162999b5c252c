/*
 * Receives the picked time from TimePickerDialog and, only when the TimeWidget has a change
 * listener, forwards it there and then applies it to the widget through setTime.
 */
package com.meldevex.android.ui.widget;

final class TimePickerDialogListener implements OnTimeSetListener {

	final TimeWidgetClickListener parent;
	
	TimePickerDialogListener(TimeWidgetClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onTimeSelected(String selectedTime) {
		if (null != parent.owner.changeListener) {
			parent.owner.changeListener.onTimeChanged(selectedTime);
			parent.owner.setTime(selectedTime);
		}
	}

}
