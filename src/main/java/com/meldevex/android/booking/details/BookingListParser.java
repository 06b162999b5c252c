package com.meldevex.android.booking.details;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class BookingListParser {
	/**
	 * Reads the array /api/myBookings answers, one BookingRecord an entry; entries that are not
	 * objects are skipped. Returns null when the text is not a JSON array.
	 */
	public static BookingList parse(final String text){
		final BookingList list = new BookingList();
		
		try{
			final JSONArray array = new JSONArray(text);
			// Sized to the array length. Skipped entries only leave capacity unused.
			list.bookings = new ArrayList<BookingRecord>(array.length());
			
			for(int i = 0; i < array.length(); i++){
				// optJSONObject gives null for an entry that is not an object. A null record is
				// not added.
				final BookingRecord record = BookingRecordParser.parse(array.optJSONObject(i));
				if(record != null){
					list.bookings.add(record);
				}
			}
		}catch(JSONException e){
			// A malformed text yields null rather than a partial list, so callers must check for
			// null.
			return null;
		}
		
		return list;
	}
}
