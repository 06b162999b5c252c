/*
 * Builds and shows the date dialog. It holds a date picker that opens on the stored date, a
 * day-tolerance seek bar with a text summary, and a radio group that switches between a specific
 * date and any date. The helper listeners share this object's state: DateChangeGuard reads
 * calendar and updating, and SeatSeekListener writes summaryView. Nothing is stored until OK is
 * pressed; ConfirmClickListener then writes the picker, radio button and bar into the preferences
 * and calls the caller's callback, while Cancel only closes the dialog.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.model.SearchPreferences;
import com.meldevex.android.util.YearlyDate;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class SeatDateDialog {

	private final String tag = SeatDateDialog.class.getCanonicalName();
	/**
	 * True only while DateChangeGuard resets the picker itself, so that reset is not treated as a
	 * user change.
	 */
	boolean  updating = false;
	/**
	 * The moment show3 ran. It serves as the earliest allowed date on both the newer and the older
	 * picker path.
	 */
	GregorianCalendar calendar;
	/**
	 * Shared with SeatSeekListener, which rewrites it as the bar moves. It stays null if the
	 * layout has no tolerance text.
	 */
	TextView  summaryView = null;
	
	public final void show3(final Activity parentActivity,
			final SearchPreferences searchPreferences,
			final DialogCallback callback) {

		// [A] get the context for custom style of our dialog
		Context context = new android.view.ContextThemeWrapper(parentActivity, com.meldevex.android.ResourceIds3.dialogTheme);
		final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);

		// [B] get parent layout and inflater for the custom dialog
		LayoutInflater  inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View root = inflater.inflate(com.meldevex.android.AttrIds.dateDialogLayout, (ViewGroup)parentActivity.findViewById(com.meldevex.android.ResourceIds.dateDialogRoot));

		final DatePicker        datePicker = (DatePicker)root.findViewById(com.meldevex.android.ResourceIds.datePicker);
		// The picker opens on the stored year, month and day as adjusted by
		// YearlyDate.nextOccurrence.
		final YearlyDate currentDate = YearlyDate.nextOccurrence(searchPreferences.getYear(), 
				                                                                 searchPreferences.getPreviousMonth(), 
				                                                                 searchPreferences.getDayOfMonth());
		
		final int initialYear  = currentDate.getYear();
		final int initialMonth = currentDate.getMonth();
		final int initialDate  = currentDate.getDate();
		   
		// [C] prepare date picker
		this.calendar = new GregorianCalendar();

		if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
			// [0] on Android 3.0 OS and above we can set a min date for the picker
			try{
				// The minimum is set one second before the current moment. If the picker rejects
				// it, the error is recorded and the picker still opens without that limit.
				datePicker.setMinDate(calendar.getTimeInMillis() - 1000);
			}
			catch(IllegalArgumentException exc){
				exc.getMessage();
				RegistrationStatus.markError();
			}
			// No change listener is passed on this path, because the minimum date does the
			// limiting.
			datePicker.init(initialYear, initialMonth, initialDate, null);
		}
		else {
			// [A] we must check whether the date selected changed
			datePicker.init(initialYear, initialMonth, initialDate, new DateChangeGuard(this, calendar.get(Calendar.YEAR), 
					                                                                                                                calendar.get(Calendar.MONTH), 
					                                                                                                                calendar.get(Calendar.DAY_OF_MONTH)));
		}

		datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);


		// [B] get date tolerance controls
		this.summaryView = (TextView)root.findViewById(com.meldevex.android.ResourceIds.toleranceText);
		if(summaryView != null){
			final int tolerance = searchPreferences.getDateTolerance(); 
			// Exactly 1 uses the singular unit, and 0, 2 or more use the plural. A tolerance of 3
			// reads "3 " followed by the plural unit.
			if(tolerance == 1){
				summaryView.setText(String.valueOf(tolerance) + " " + parentActivity.getString(com.meldevex.android.ResourceIds2.dayUnit));
			}
			else{
				summaryView.setText(String.valueOf(tolerance) + " " + parentActivity.getString(com.meldevex.android.ResourceIds2.daysUnit));
			}
		}

		final SeekBar  seekTolerance = (SeekBar)root.findViewById(com.meldevex.android.ResourceIds.seekBar);	
		// Progress is set before the listener is attached, and SeatSeekListener ignores changes
		// not made by the user, so the summary written above is kept.
		seekTolerance.setProgress(searchPreferences.getDateTolerance());
		seekTolerance.setOnSeekBarChangeListener(new SeatSeekListener(this, parentActivity));

		// [C] create radio button group for date enabled/disabled
		RadioGroup radioGroup = (RadioGroup)root.findViewById(com.meldevex.android.ResourceIds.dateRadioGroup);

		if(radioGroup != null){
			// The listener is attached before check, so a selection change made here also sets the
			// enabled state of the picker and bar.
			radioGroup.setOnCheckedChangeListener(new RadioGroupListener(this,
					datePicker, seekTolerance));

			if(searchPreferences.isDateActive()){
				radioGroup.check(com.meldevex.android.ResourceIds.radioDate);
			}
			else{
				radioGroup.check(com.meldevex.android.ResourceIds.radioAnyDate);
			}
		}

		// [D] get the date radio button
		root.findViewById(com.meldevex.android.ResourceIds.radioAnyDate);
		// ConfirmClickListener reads this button's checked state to store whether the date is
		// active.
		RadioButton datRadio = (RadioButton)root.findViewById(com.meldevex.android.ResourceIds.radioDate);

		// [E] create the actual content
		builder.setView(root);
		builder.setTitle(parentActivity.getString(com.meldevex.android.ResourceIds2.dateTitle));
		builder.setIcon(com.meldevex.android.DrawableIds.dateDialogIcon);
		// Passing this object, the controls and the callback to the confirm listener is what lets
		// OK write everything back into searchPreferences.
		builder.setCancelable(true)
		             .setPositiveButton(com.meldevex.android.ResourceIds2.buttonOk, new ConfirmClickListener( this, datePicker,
															                                    searchPreferences, datRadio, seekTolerance,
																								callback) )
				 .setNegativeButton(com.meldevex.android.ResourceIds2.buttonCancel, new CancelClickListener(this) );

		final AlertDialog alert = builder.create();
		alert.show();
	}
}
