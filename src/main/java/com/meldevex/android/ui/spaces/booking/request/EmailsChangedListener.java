package com.meldevex.android.ui.spaces.booking.request;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-arms the payment button, which a refused check left off, once a passenger name changes.
 */
final class EmailsChangedListener implements TextWatcher {

	final BookingDetailsFragment fragment;

	EmailsChangedListener(BookingDetailsFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Only the finished edit matters, so the before and during callbacks stay empty.
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// The button may not exist yet when a name changes; the edit is then ignored.
		if (fragment.paypalButton != null) {
			fragment.paypalButton.b();
		}
	}
}
