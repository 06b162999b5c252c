/*
 * Guava predicate that is true for a booking whose id equals the id of any booking in the given
 * list. BookingLoadSubscriber uses it to strip confirmed bookings that are still pending.
 */
package com.meldevex.android.ui.spaces.booking.request;

import com.meldevex.android.api2.booking.model.Booking;

import java.util.List;

final class BookingMatchPredicate implements com.google.common.base.Predicate {
	
	final BookingLoadSubscriber parent;
	final List list;
	
	BookingMatchPredicate(BookingLoadSubscriber parent, List list) {
		this.parent = parent;
		this.list = list;
	}
	
    @Override
    public final boolean apply(Object t) {
    	final Booking checkingBooking = (Booking) t;
	    // Linear scan that returns on the first id match, so each test costs at most one pass over
	    // the list.
	    for (Booking booking : (List<Booking>) list) {
	    	if (booking.getId().equals(checkingBooking.getId())) {
	    		return true;
	    	}
	    }
    	
        return false;
    }
}
