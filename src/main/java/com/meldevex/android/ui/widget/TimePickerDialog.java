/*
 * Dialog for picking a time of day as an hour and a quarter-hour minute with two NumberPickers.
 * The constructor normalises the incoming values, fills label lists for hours 00 to 23 and minutes
 * 00, 15, 30 and 45, and seeds each picker. The Hour and Minute change listeners then write back
 * into hour and minute and refresh the title. The positive button sends the "hh:mm" text to the
 * bound OnTimeSetListener.
 */
package com.meldevex.android.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;

import java.util.ArrayList;

public final class TimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
	
	// --- Elements ---
	private OnTimeSetListener listener = null;
	
	private NumberPicker hourPicker = null,
			minutePicker = null;
	
	// --- Data holders ---
	private ArrayList<String> hourLabels = new ArrayList<String>();
	/**
	 * Minute labels indexed by picker position, which MinuteChangeListener parses back into
	 * minutes.
	 */
	ArrayList<String> minuteLabels = new ArrayList<String>();
	
	int minute = 0, hour = 0;
	
	public TimePickerDialog(Context context, int hour, int minute) {
		super(context);
		
		// Verify and normalize incoming values
		if (0 <= hour && 23 >= hour) {
			this.hour = hour;
		} else {
			this.hour = 0;
		}
		
		// Any minute off the quarter grid becomes 0 rather than the nearest quarter, so 20 gives
		// 0.
		if ((0 == minute) || (15 == minute) || (30 == minute) || (45 == minute)) {
			this.minute = minute;
		} else {
			this.minute = 0;
		}
		
		// Prepare switchers values
		for (int i = 0; i < 24; ++i) {
			hourLabels.add(String.format("%02d", i));
		}
		
		for (int i = 0; i < 4; ++i) {
			minuteLabels.add(String.format("%02d", 15*i));
		}
		
		setButton(AlertDialog.BUTTON_POSITIVE, context.getString(ResourceIds2.resIdCF), this);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(AttrIds.attrId141, null);
		
		setView(contentView);

		hourPicker = (NumberPicker) contentView.findViewById(ResourceIds.resource2131231067);
		// The first argument is the last index: 23 for hours and 3 for minutes.
		hourPicker.setRange(hourLabels.size() - 1, hourLabels.toArray(new String[0]));
		hourPicker.setCurrent(this.hour);
		hourPicker.setOnChangeListener(new HourChangeListener(this));
		
		minutePicker = (NumberPicker) contentView.findViewById(ResourceIds.resource2131231068);
		minutePicker.setRange(minuteLabels.size() - 1, minuteLabels.toArray(new String[0]));
		// The picker position is minute/15, so 45 selects index 3.
		minutePicker.setCurrent((this.minute/15));
		minutePicker.setOnChangeListener(new MinuteChangeListener(this));
		
		updateTitle();
	}
	
	private final static String formatTime(int h, int m) {
		return String.format("%02d:%02d", h, m);
	}
	
	/**
	 * Refresh value on a controls view.
	 */
	final void updateTitle() {
		setTitle(formatTime(this.hour, this.minute));
	}

	/**
	 * @param listener the listener to set
	 */
	public final void setListener(OnTimeSetListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (null != listener) {
			listener.onTimeSelected(formatTime(hour, minute));
		}
	}
	
}
