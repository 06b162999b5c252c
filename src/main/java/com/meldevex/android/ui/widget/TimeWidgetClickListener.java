/*
 * Opens a fresh themed TimePickerDialog on each click, seeded with the widget's hour and minute,
 * and routes its result back through TimePickerDialogListener; because the dialog accepts only
 * quarter minutes, 10:07 opens as 10:00.
 */
package com.meldevex.android.ui.widget;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.meldevex.android.DrawableIds;
import com.meldevex.android.ResourceIds3;

final class TimeWidgetClickListener implements View.OnClickListener {

	final TimeWidget owner;
	
	TimeWidgetClickListener(TimeWidget owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.pickerDialog = new TimePickerDialog(new ContextThemeWrapper(owner.getContext(), ResourceIds3.resourceId14), owner.hour, owner.minute);
		owner.pickerDialog.setIcon(DrawableIds.drawableId288);
		owner.pickerDialog.setListener(new TimePickerDialogListener(this));
		owner.pickerDialog.show();
	}
	
}
