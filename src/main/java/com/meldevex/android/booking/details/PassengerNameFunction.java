package com.meldevex.android.booking.details;

import com.google.a.a.f;
import com.google.a.a.g;

/**
 * Maps a Passenger to its names joined by the shared joiner; input must be a Passenger.
 */
final class PassengerNameFunction implements f {
	final BookingRecord record;
	final g joiner;
	
	PassengerNameFunction(BookingRecord record,	g joiner){
		this.record = record;
		this.joiner = joiner;
	}
	
	@Override
	public Object a(Object from) {
		final Passenger passenger = (Passenger)from;
		return this.joiner.a(passenger.names);
	}
	
}
