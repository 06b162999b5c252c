/*
 * Complement of PastPredicate: it keeps records whose timestamp is at or after the captured
 * instant, so for the same instant each record falls into exactly one of the two lists.
 */
package com.meldevex.android.booking.details;

import com.google.common.base.Predicate;

import java.util.Date;

final class UpcomingPredicate implements Predicate {
	final BookingList owner;
	final Date now;
	
	UpcomingPredicate(BookingList owner, Date now){
		this.owner = owner;
		this.now = now;
	}
	
	@Override
	public boolean apply(Object input){
		final BookingRecord record = (BookingRecord)input;
		final Date date = new Date(record.getTimestamp());
		final boolean before = date.before(this.now);
		
		return !before;		
	}
}
