/*
 * Mirrors string resource ids from the generated R class under the same mixed lower-case and
 * camel-case names the resources use. Each value is read when the class first loads, and callers
 * resolve it to text through a resource lookup.
 */
package com.meldevex.android;

/**
 * String resource ids.
 */
public final class Strings {
	/**
	 * Each entry is a non-final static int, so it is not a compile-time constant and can't be used
	 * as a switch case label. Each name must match its R.string entry exactly.
	 */
	public static int booking_request_sent = R.string.booking_request_sent;
	public static int confirm_message_type_eight = R.string.confirm_message_type_eight;
	public static int confirm_message_type_six = R.string.confirm_message_type_six;
	public static int contact_options_title = R.string.contact_options_title;
	public static int distance_unit = R.string.distance_unit;
	public static int errorCitiesMissing = R.string.errorCitiesMissing;
	public static int errorDateInPast = R.string.errorDateInPast;
	public static int errorDuplicateCity = R.string.errorDuplicateCity;
	public static int errorLiftType = R.string.errorLiftType;
	public static int errorNoDays = R.string.errorNoDays;
	public static int errorNoPhone = R.string.errorNoPhone;
	public static int errorNoSeats = R.string.errorNoSeats;
	public static int generic_error = R.string.generic_error;
	public static int imprint = R.string.imprint;
	public static int legal_notice = R.string.legal_notice;
	public static int lift_booking_title = R.string.lift_booking_title;
	public static int loading = R.string.loading;
	public static int login_title = R.string.login_title;
	public static int online_payment_canceled = R.string.online_payment_canceled;
	public static int password_recovery_title = R.string.password_recovery_title;
	public static int privacy = R.string.privacy;
	public static int registration_title = R.string.registration_title;
	public static int ticket_title = R.string.ticket_title;
	public static int ticket_type_one_title = R.string.ticket_type_one_title;
	/**
	 * The collapsed and expanded texts are two separate resource ids, one for each toggle state.
	 */
	public static int toggle_text_collapsed = R.string.toggle_text_collapsed;
	public static int toggle_text_expanded = R.string.toggle_text_expanded;
}
