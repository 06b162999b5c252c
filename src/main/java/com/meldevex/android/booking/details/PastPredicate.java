package com.meldevex.android.booking.details;

import com.google.a.a.r;

import java.util.Date;

final class PastPredicate implements r {
	final BookingList owner;
	final Date now;
	
	PastPredicate(BookingList owner, Date now){
		this.owner = owner;
		this.now = now;
	}

	@Override
	public boolean a(Object input){
		final BookingRecord record = (BookingRecord)input;
		final Date date = new Date(record.getTimestamp());
		// Strictly earlier than now is past; equal times go to upcoming.
		final boolean before = date.before(this.now);
		
		return before;		
	}
}
