/*
 * Turns separate date and time strings into epoch milliseconds by joining them with T and parsing
 * the result with the shared yyyy-MM-dd'T'HH:mm:ss pattern in the default time zone.
 */
package com.meldevex.android.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class DateParser {

	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

	/**
	 * Returns 0 when the text does not match the pattern, so that result cannot be told apart from
	 * the epoch itself.
	 */
	private static long parseMillis(final String string) {
		long time = 0;
		try {
			time = dateFormat.parse(string).getTime();
		} catch (ParseException e) {
		}
		return time;
	}

	public static long parseDateTime(final String date, final String time) {
		return parseMillis(date + "T" + time);
	}

}
