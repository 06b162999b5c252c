/*
 * Maps a Passenger to its names joined by the given joiner, for Lists.transform in
 * BookingRecord.getPassengerNames; an empty names list gives "".
 */
package com.meldevex.android.booking.details;

import com.google.common.base.Function;
import com.google.common.base.Joiner;

final class PassengerNameFunction implements Function {
	final BookingRecord record;
	final Joiner joiner;
	
	PassengerNameFunction(BookingRecord record,	Joiner joiner){
		this.record = record;
		this.joiner = joiner;
	}
	
	@Override
	public Object apply(Object from) {
		final Passenger passenger = (Passenger)from;
		return this.joiner.join(passenger.names);
	}
	
}
