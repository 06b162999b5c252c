/*
 * Splits the booking records by time into upcoming and past lists, each an immutable snapshot
 * filtered against the clock at the moment of the call; a null list gives null from both methods.
 */
package com.meldevex.android.booking.details;

import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;

import java.util.Date;
import java.util.List;

public final class BookingList{
	List<BookingRecord> bookings;
	
	final public List<BookingRecord> getUpcoming(){
		final Date now = new Date();

		return this.bookings != null ? ImmutableList.copyOf(Collections2.filter(this.bookings, new UpcomingPredicate(this, now)))
									 : null;
	}
	
	final public  List<BookingRecord> getPast(){
		final Date now = new Date();
		return this.bookings != null ? ImmutableList.copyOf(Collections2.filter(this.bookings, new PastPredicate(this, now)))
				     			   	 : null;
	}
	
	
}
