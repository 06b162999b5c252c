/*
 * Builds the row for one conflicting booking: date and time, the route with an arrow, and the
 * driver name. Before markActive it also shows the conflict text with cancel and call buttons;
 * after it, only a cancelled note and no buttons. The buttons send their clicks to
 * BookingItemClickListener, which gets this item and a flag that tells call from cancel. The flag
 * is read only in createView, so markActive shows on screen the next time the row's view is
 * created.
 */
package com.meldevex.android.ui.spaces.booking.request;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldevex.android.R;
import com.meldevex.android.api2.booking.model.Booking;
import com.meldevex.android.controls.list.ListItem;
import com.meldevex.android.util.DateHelper;

/**
 * A conflicting booking: when and where, the driver, and buttons to cancel it or call the driver.
 * A booking marked active was already cancelled here and shows only that.
 */
final class BookingItem extends ListItem {

	final FragmentActivity activity;
	final Booking booking;
	final BookingActions callbacks;
	private boolean active = false;

	BookingItem(FragmentActivity activity, Booking booking, BookingActions callbacks) {
		this.activity = activity;
		this.booking = booking;
		this.callbacks = callbacks;
	}

	final void markActive() {
		active = true;
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup parent) {
		final View view = inflater.inflate(R.layout.booking_conflict_item, parent, false);
		((TextView) view.findViewById(android.R.id.text1)).setText(
				DateHelper.formatDateTimeLabel(booking.date, booking.time));
		((TextView) view.findViewById(android.R.id.text2)).setText(
				booking.departure + " \u2192 " + booking.destination);
		// A missing driver profile gives an empty name instead of a null dereference.
		final String driver = booking.driverProfile != null ? booking.driverProfile.getName() : "";
		((TextView) view.findViewById(R.id.bookingConflictDriver)).setText(driver);
		final TextView description = (TextView) view.findViewById(R.id.bookingConflictDescription);
		final View cancelButton = view.findViewById(R.id.bookingConflictCancel);
		final View callButton = view.findViewById(R.id.bookingConflictCall);
		// The cancelled state hides both buttons, so neither action can run again for this
		// booking.
		if (active) {
			description.setText(activity.getString(R.string.booking_conflict_cancelled));
			cancelButton.setVisibility(View.GONE);
			callButton.setVisibility(View.GONE);
		} else {
			description.setText(booking.conflictDescription);
			cancelButton.setOnClickListener(new BookingItemClickListener(this, false));
			final String phone = booking.driverContact != null ? booking.driverContact.getPhone() : null;
			// Calling is offered only with a non-empty phone; a missing contact or an empty number
			// hides the button.
			if (TextUtils.isEmpty(phone)) {
				callButton.setVisibility(View.GONE);
			} else {
				callButton.setOnClickListener(new BookingItemClickListener(this, true));
			}
		}
		return view;
	}
}
