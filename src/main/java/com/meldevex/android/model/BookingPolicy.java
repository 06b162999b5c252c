package com.meldevex.android.model;

/**
 * What the bookings on a lift allow: the actions on a booking, and which controls of the lift
 * form may still be edited. Implemented by BookingState.
 */
public interface BookingPolicy {

	/**
	 * Each isXEditable method below decides whether one control of the lift form can be changed.
	 * The can methods gate the booking actions.
	 */
	boolean canBook();

	boolean isClosed();

	boolean canCancel();

	boolean canAnswer();

	boolean canEdit();

	boolean canRequest();

	boolean canRate();

	boolean canReport();

	boolean canConfirm();

	boolean canDecline();

	boolean isRouteEditable();

	boolean isLocationEditable();

	boolean isCounterEditable();

	boolean isMainCheckboxEditable();

	boolean isCheckboxEditable();

	boolean isLastCheckboxEditable();

	boolean isNoteEditable();

	boolean isPriceEditable();

	boolean isPaymentEditable();

	boolean isPhoneEditable();

	boolean isBookingEditable();
}
