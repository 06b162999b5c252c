/*
 * Guava predicate that keeps records whose timestamp is strictly earlier than the captured
 * instant; a record at exactly that instant counts as upcoming, not past.
 */
package com.meldevex.android.booking.details;

import com.google.common.base.Predicate;

import java.util.Date;

final class PastPredicate implements Predicate {
	final BookingList owner;
	final Date now;
	
	PastPredicate(BookingList owner, Date now){
		this.owner = owner;
		this.now = now;
	}

	@Override
	public boolean apply(Object input){
		final BookingRecord record = (BookingRecord)input;
		final Date date = new Date(record.getTimestamp());
		final boolean before = date.before(this.now);
		
		return before;		
	}
}
