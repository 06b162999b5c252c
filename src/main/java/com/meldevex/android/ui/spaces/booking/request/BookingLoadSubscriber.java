/*
 * Handles the reply to loading a booking request and picks the screen. When there are no
 * conflicting bookings and nothing has been confirmed yet in this activity, it adds the details
 * preview. Otherwise it shows, or reuses, the list of confirmed and conflicting bookings. Progress
 * is hidden first in every case, and errors go to handleResponse with true.
 */
package com.meldevex.android.ui.spaces.booking.request;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.meldevex.android.R;
import com.meldevex.android.ResIds;
import com.meldevex.android.api.ApiResult;
import com.meldevex.android.api2.booking.model.Booking;
import com.meldevex.android.booking.model.BookingDetails;
import com.google.common.collect.Iterables;

import java.util.List;

import rx.util.functions.Action1;

final class BookingLoadSubscriber implements Action1<ApiResult<BookingDetails>> {
	
	final BookingRequestActivity activity;
	
	BookingLoadSubscriber(BookingRequestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void call(ApiResult<BookingDetails> result) {
		activity.hideProgress();

		if(result.hasError()) {
		    activity.handleResponse(result, true);
		}
		else {
			// Stored on the activity so showBookingList can later open the preview for it.
			activity.booking = result.getValue();
			if (!result.getValue().hasConflictingBookings() 
					&& activity.bookings.isEmpty()) {
				// Replace contents with final preview 
	        	final Fragment fragment = BookingDetailsFragment.newInstance(activity.booking);
	        	final FragmentTransaction tr = activity.getSupportFragmentManager().beginTransaction();
	        			
	        	tr.add(R.id.contentLayout, fragment);
	        	tr.commit();        	
			} else {
				// The list fragment is added only once. Later loads, after a confirm or cancel,
				// only refresh its data.
				if (activity.bookingList == null) {
					activity.getSupportActionBar().setTitle(
							activity.getString(ResIds.BOOKINGS_CONFIRMED));
					activity.bookingList  = new BookingListFragment();

				    final FragmentTransaction tr = activity.getSupportFragmentManager().beginTransaction();
	                tr.add(R.id.contentLayout, activity.bookingList);
				    tr.commit();
				}
				
				final List<Booking> pendingBookings = result.getValue().getConflictingBookings();
				// Confirmed bookings that the server still lists as conflicting are removed by id,
				// so each appears in one group only. For example, confirmed ids 1, 2 and
				// conflicting ids 2, 3 leave confirmed 1.
				Iterables.removeIf(activity.bookings, new BookingMatchPredicate(this, pendingBookings));
				activity.bookingList.setBookings(activity.bookings, result.getValue().getConflictingBookings());
			}
		}
	}
}
