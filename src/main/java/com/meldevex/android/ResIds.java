/*
 * Exposes string resource ids from the generated R class as static int fields. Each field takes
 * its R value when the class is first loaded. Callers pass a field to a resource lookup to get the
 * localized text.
 */
package com.meldevex.android;

/**
 * String resource ids of the booking request screens.
 */
public final class ResIds {
	/**
	 * These fields are plain static ints, not final constants, so they are not compile-time
	 * constants. They can't serve as case labels in a switch, so compare them with if instead.
	 */
	public static int BOOK_CASH_DETAILS = R.string.BOOK_CASH_DETAILS;
	public static int BOOK_PP_DETAILS = R.string.BOOK_PP_DETAILS;
	public static int BOOKING_BOOKING_CONDITIONS = R.string.BOOKING_BOOKING_CONDITIONS;
	public static int BOOKING_BOOKING_COST = R.string.BOOKING_BOOKING_COST;
	public static int BOOKING_BOOKING_ROUTE = R.string.BOOKING_BOOKING_ROUTE;
	public static int BOOKING_CONFIRM_QUESTION = R.string.BOOKING_CONFIRM_QUESTION;
	public static int BOOKING_DATE = R.string.BOOKING_DATE;
	/**
	 * The field name matches its R entry letter for letter and must follow any rename of that
	 * resource.
	 */
	public static int BOOKING_DECLINED_BECASE_NO_SEATS = R.string.BOOKING_DECLINED_BECASE_NO_SEATS;
	public static int BOOKING_EMAILS_MISSING = R.string.BOOKING_EMAILS_MISSING;
	public static int BOOKING_SENDING = R.string.BOOKING_SENDING;
	public static int BOOKINGS_CONFIRMED = R.string.BOOKINGS_CONFIRMED;
	public static int CONFIRM_BOOKING = R.string.CONFIRM_BOOKING;
	public static int CONNECT_SELECT_SEATS = R.string.CONNECT_SELECT_SEATS;
	public static int ERROR_LOADING_DATA = R.string.ERROR_LOADING_DATA;
	public static int INPUT_PAYMENT = R.string.INPUT_PAYMENT;
	public static int SPACE_CANCEL = R.string.SPACE_CANCEL;
	public static int SPACE_CASH = R.string.SPACE_CASH;
	public static int SPACE_FROM = R.string.SPACE_FROM;
	public static int SPACE_INSURANCE = R.string.SPACE_INSURANCE;
	public static int SPACE_PP = R.string.SPACE_PP;
	public static int SPACE_PROCEED = R.string.SPACE_PROCEED;
	public static int SPACE_TIME = R.string.SPACE_TIME;
	public static int SPACE_TO = R.string.SPACE_TO;
	public static int SPACE_VIA = R.string.SPACE_VIA;
	/**
	 * Despite its name, this holds a string resource id from R.string, not a drawable or image id.
	 */
	public static int USER_AVATAR = R.string.USER_AVATAR;
}
