/*
 * Booking data filled in field by field by BookingRecordParser, exposed through read-only getters
 * and a flattened string of passenger names.
 */
package com.meldevex.android.booking.details;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.util.ArrayList;

public final class BookingRecord {
	String bookingId;
	String offerId;
	String liftId;
	String date;
	String time;
	long timestamp;
	boolean driver;
	String route;
	ArrayList<Passenger> passengers = null;
	
	final public String getOfferId(){return this.offerId;}
	final public String getLiftId(){return this.liftId;}
	final public String getRoute(){return this.route;}
	final public String getTime(){return this.time;}
	final public String getDate(){return this.date;}
	final public long   getTimestamp(){return this.timestamp;}
	final public boolean isDriver(){return this.driver;}
	/**
	 * Each passenger's names are joined with ", ", and those results are joined again with the
	 * same joiner. For example, [Ann, Bo] and [Cy] give "Ann, Bo, Cy", and a null passenger list
	 * gives "".
	 */
	final public String getPassengerNames(){
		final Joiner joiner = Joiner.on(", ").skipNulls();
		if (this.passengers == null) return "";
		return joiner.join(Lists.transform(this.passengers, new PassengerNameFunction(this, joiner)));
	}
}
