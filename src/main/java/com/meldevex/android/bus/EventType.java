package com.meldevex.android.bus;

public enum EventType {
	/**
	 * References changes accepting a booking request.
	 */
	BOOKING_CONFIRMED,
	/**
	 * References changes after cancelling a booking.
	 */
	BOOKING_CANCELED,
	/**
	 * References changes requesting a booking.
	 */
	BOOKING_REQUEST,
	/**
	 * References changes on user data.
	 */
	USER_DATA,
	/**
	 * Has no description, unlike the other constants.
	 */
	MESSAGE,
	/**
	 * References changes on message count.
	 */
	MESSAGE_COUNT_CHANGE,
	/**
	 * References changes on a single lift.
	 */
	LIFT_CHANGED_SINGLE,
	/**
	 * References changes on lifts with repetitive route.
	 */
	LIFT_CHANGED_REPETITIVE,
	/**
	 * Signals that user credentials have been reset.
	 */
	USER_CREDENTIALS_RESET
}
