/*
 * Receives the loaded details for BookingDetailsFragment. An error closes the host activity;
 * success stores the booking on the fragment and continues with proceedToBooking.
 */
package com.meldevex.android.ui.spaces.booking.request;

import com.meldevex.android.api.ApiResult;
import com.meldevex.android.booking.model.BookingDetails;

import rx.util.functions.Action1;

final class DetailsLoadSubscriber implements Action1<ApiResult<BookingDetails>> {

	final BookingDetailsFragment fragment;
	
	DetailsLoadSubscriber(BookingDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void call(ApiResult<BookingDetails> result) {
		if(result.hasError()) {
			fragment.getActivity().finish();
		}
		else {
			// Stored first because proceedToBooking reads the fragment's booking field.
			fragment.booking = result.getValue();
			fragment.proceedToBooking();
		}
	} 
}
