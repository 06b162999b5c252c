/*
 * Builds a BookingRecord from one JSON object: the nested Booking, Offer and Lift ids, the date
 * and time with a timestamp derived from them, the driver flag, the route and the passengers. A
 * null object gives null.
 */
package com.meldevex.android.booking.details;

import com.meldevex.android.util2.DateParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookingRecordParser {
	public static BookingRecord parse(final JSONObject object){
		BookingRecord record = null;
		
		if(object != null){
			record = new BookingRecord();
			
			final JSONObject booking = object.optJSONObject("Booking");
			// When a nested object is missing its id stays null, whereas missing top-level strings
			// become empty through optString.
			if(booking != null){
				record.bookingId = booking.optString("hash_id");		
			}
			
			final JSONObject offer = object.optJSONObject("Offer");
			if(offer != null){
				record.offerId = offer.optString("hash_id");
			}
			
			final JSONObject lift = object.optJSONObject("Lift");
			if(lift != null){
				record.liftId = lift.optString("hash_id");
			}
			
			record.date = object.optString("date");
			record.time = object.optString("time");
			// Runs after both strings are set; BookingList's upcoming and past split depends on
			// this value.
			record.timestamp = DateParser.parseDateTime(record.date, record.time);

			record.driver = object.optBoolean("is_driver");
			record.route = object.optString("route");
			
			final JSONArray passengers = object.optJSONArray("bookings");
			if(passengers != null){
				record.passengers = new ArrayList<Passenger>(passengers.length());
				
				for(int i = 0; i < passengers.length(); i++){
					
					final JSONObject passengerObject = passengers.optJSONObject(i);
					
					// Entries that are not JSON objects are skipped, so the list can be shorter
					// than the array.
					if(passengerObject != null){
						final Passenger passenger = PassengerParser.parse(passengerObject);
						record.passengers.add(passenger);
					}
				}
			}
		}
		
		return record;
	}
}
