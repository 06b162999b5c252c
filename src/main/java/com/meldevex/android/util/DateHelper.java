/*
 * Converts between millisecond timestamps, second counts and strings in the shared DATE_FORMAT
 * pattern, and builds display labels. Separate date and time strings are joined with a literal T
 * by joinDateTime, then parsed by parseMillis, and the result is divided or formatted; a parse
 * failure there yields 0 instead of an exception. formatRelativeTime compares calendar fields of
 * the parsed instant with now and with now minus one day. From that it picks a time-only label, a
 * resource string for the previous day, or a full date label.
 */
package com.meldevex.android.util;

import android.text.format.DateUtils;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.ResourceIds2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Helper class for all operations related to dates and times.
 */
public class DateHelper {
	/**
	 * The pattern is a date, a literal T, then 24-hour time with seconds, read and written in the
	 * default time zone; the static instance is used by every method here.
	 */
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	
	/**
	 * Integer division truncates, so 1999 ms gives 1.
	 */
	public static long toSeconds(long ms) {
		return ms / 1000;
	}
	
	/**
	 * Convenience method for conversions required for API usage.
	 * @param millis The milliseconds timestamp
	 * @return The timestamp converted from milliseconds to seconds
	 */
	public static String millisToSeconds(String millis) {
		// Stays null when the input is not a whole number, and null is what callers then receive;
		// for "2500" the result is "2".
		String seconds = null;
		try {
			long milliseconds = Long.parseLong(millis);
			long secondTime = milliseconds / 1000;
			seconds = String.valueOf(secondTime);
		} catch (Exception e) {
			DateHelper.class.getCanonicalName();
			e.getMessage();
			RegistrationStatus.markError();
		}
		return seconds;
	}
	
	/**
	 * Construct from date/timestamps    
	 * @param date The date timestamp
	 * @param time The time timestamp
	 * @return The milliseconds string
	 */
	public static String getMillisString(String date, String time) {
		// A date and time that fail to parse give "0" here.
		long millis = getDateTimeMillis(date,time);
		return String.valueOf(millis);
	}

	/**
	 * Format a {@link Date} for relative display to a user.
	 * @param date Date value
	 * @return Today/yesterday/format date value, where applicable
	 */
	public static String formatRelativeDate(Date date) {
		String milliS = DATE_FORMAT.format(date);

		String formatedDate = formatRelativeTime(milliS);
		return formatedDate;
	}

	/**
	 * Given DATE_FORMAT string return as formatted label ("today", "yesterday", or date).
	 * @param formatted Date value
	 * @return Today/yesterday/format date value, where applicable
	 */
	public static String formatRelativeTime(String formatted) {
		try {
			long now = new Date().getTime();

			// Every space becomes T, so a value with a space between date and time parses the same
			// as the DATE_FORMAT form.
			String formatN = formatted.replace(' ', 'T');
			long time = DATE_FORMAT.parse(formatN).getTime();

			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(now);
			int earthDay = calendar.get(Calendar.DAY_OF_MONTH);
			int earthMonth = calendar.get(Calendar.MONTH);
			int earthYear = calendar.get(Calendar.YEAR);

			calendar.setTimeInMillis(time);

			int calDay = calendar.get(Calendar.DAY_OF_MONTH);
			int calMon = calendar.get(Calendar.MONTH);
			int calYr = calendar.get(Calendar.YEAR);

			// The calendar now holds the instant exactly 24 hours earlier, whose day, month and
			// year identify the previous day.
			calendar.setTimeInMillis(now - DateUtils.DAY_IN_MILLIS); //yesterday

			int dayBefore = calendar.get(Calendar.DAY_OF_MONTH);
			int dayMon = calendar.get(Calendar.MONTH);
			int dayYr = calendar.get(Calendar.YEAR);



			// All three fields must match; comparing only the day of month would treat the same
			// day in another month as today.
			if (earthDay == calDay && earthMonth == calMon && earthYear ==calYr) {
				formatted = DateUtils.formatDateTime(CarpoolingApplication.getAppContext(), time, DateUtils.FORMAT_SHOW_TIME);
			} else if ((dayBefore==calDay && dayMon==calMon && dayYr==calYr)) {
				formatted = CarpoolingApplication.getAppContext().getString(ResourceIds2.resIdJy);
			} else {
				formatted = DateUtils.formatDateTime(CarpoolingApplication.getAppContext(), time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY);
			}

		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		return formatted;
	}
	
	public static String getSecondsString(String date, String time){
		long millis = getDateTimeSeconds(date,time);
		return String.valueOf(millis);
	}

	/**
	 * Returns 0 when parsing fails, so callers cannot tell a bad string from the epoch itself.
	 */
	private static long parseMillis(String timeS) {
		long millis = 0;
		try {
			Date date = DATE_FORMAT.parse(timeS);
			millis = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return millis;
	}
	
	public static long getDateTimeMillis(String date, String time) {
		CharSequence str = joinDateTime(date,time);
		String s = str.toString();
		return parseMillis(s);
	}
	
	/**
	 * Truncates toward zero, like toSeconds.
	 */
	public static long getDateTimeSeconds(String date, String time) {
		return getDateTimeMillis(date,time) / 1000;
	}

	
	public static String formatDateLabel(String date, String time) {
		CharSequence str = joinDateTime(date,time);
		String s = str.toString();
		long milliTime = parseMillis(s);
		// The pattern comes from a string resource, so the label's layout follows the app's
		// resources; an unparsable input formats the epoch.
		SimpleDateFormat formatter = new SimpleDateFormat(CarpoolingApplication.getAppContext().getString(ResourceIds2.resIdG));
		return formatter.format(new Date(milliTime));
	}
	
	public static String formatTimeLabel(String date, String time) {
		CharSequence str = joinDateTime(date,time);
		String s = str.toString();
		long milliTime = parseMillis(s);
		SimpleDateFormat formatter = new SimpleDateFormat(CarpoolingApplication.getAppContext().getString(ResourceIds2.resIdE));
		return formatter.format(new Date(milliTime));
	}
	
	public static String formatDateTimeLabel(String date, String time) {
		CharSequence str = joinDateTime(date,time);
		String s = str.toString();
		long milliTime = parseMillis(s);
		SimpleDateFormat formatter = new SimpleDateFormat(CarpoolingApplication.getAppContext().getString(ResourceIds2.resIdI));
		return formatter.format(new Date(milliTime));
	}
	
	/**
	 * Produces date + "T" + time, so "d" and "t" give "dTt"; a null argument is appended as the
	 * text "null".
	 */
	private static String joinDateTime(String date, String time) {
		StringBuilder strB = new StringBuilder();
		strB.append(date);
		strB.append("T");
		strB.append(time);
		return strB.toString();
	}
}
