/*
 * Time field widget: a WidgetDialog row that shows a time, starting with the current hour and
 * minute. Clicking the row opens a TimePickerDialog seeded from hour and minute. The chosen
 * "hh:mm" text comes back through setTime, which stores the parts and redraws the row text.
 */
package com.meldevex.android.ui.widget;

import android.content.Context;
import android.text.TextUtils;

import com.meldevex.android.DrawableIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.controls.ControlMarker;
import com.meldevex.android.controls.ControlState;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeWidget extends WidgetBase implements ControlMarker {

	// --- Properties ---
	private Context context = null;
	
	/**
	 * The last shown hour and minute, which seed the picker dialog on each click.
	 */
	int hour = 0, minute = 0;
	
	// --- Elements ---
	private WidgetDialog dialog = null;
	
	// --- Instances ---
	TimePickerDialog pickerDialog = null;
	
	// --- Listeners --- 
	OnTimeChangedListener changeListener = null;
	
	public TimeWidget(Context context) {
		super(context, 0);
		
		this.context = context;
		
		// Create dialog
		dialog = new WidgetDialog(context);
		dialog.setIconResource(DrawableIds.drawableId325);
		dialog.setTitle(context.getString(ResourceIds2.resIdIf));
		dialog.setOnClickListener(new TimeWidgetClickListener(this));
		
		addView(dialog);
		
		// Initialize time to current
		Date current = new Date();
		
		hour = current.getHours();
		minute = current.getMinutes();

		updateTime(hour, minute);
	}
	
	private void updateTime(int hour, int min) {
		if (dialog != null) {
			// Only the hour and minute of a current Date are replaced, and the display pattern
			// comes from a string resource.
			Date time = new Date();
			
			time.setHours(hour);
			time.setMinutes(min);
			
			SimpleDateFormat shortFormat = new SimpleDateFormat(context.getString(ResourceIds2.resIdH));
			
			String timeText = String.format("%s", shortFormat.format(time));
			dialog.setValue(timeText);
		}
	}

	/**
	 * Set status for underlying {@link WidgetDialog}.
	 * @param status specify state to set.
	 */
	public final void setDialogAdapter(ControlState status) {
		dialog.setControlState(status);
	}

	/**
	 * @param changeListener the changeListener to set
	 */
	public final void setChangeListener(OnTimeChangedListener changeListener) {
		this.changeListener = changeListener;
	}

	public final void setTime(String time) {
		// Null or empty text is ignored. The text is split on ':', so "09:45" gives 9 and 45, and
		// non-numeric parts make parseInt throw NumberFormatException.
		if (!TextUtils.isEmpty(time)) {
			String[] hm = time.split(":");
			
			if (2 <= hm.length) {
				hour = Integer.parseInt(hm[0]);
				minute = Integer.parseInt(hm[1]);
				
				updateTime(hour, minute);
			}
		}
	}
}
