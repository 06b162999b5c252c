package com.meldevex.android.ui.spaces.home.lifts;

/**
 * One row of the repetitive lifts list, filled by RepetitionAdapter from a page of the user's
 * lifts.
 */
public final class RepetitionItem {

	/**
	 * The adapter that created the row.
	 */
	final RepetitionAdapter owner;

	/** "b" for an offer, "s" for a request. */
	public String type = "";

	public String dateTime = "";

	public String departureCity = "";

	public String destinationCity = "";

	/** booking_active: 0 none, else the payment kind. */
	public int bookingActive = 0;

	public String seatsText = "";

	/**
	 * The count as a number, beside seatsText for display.
	 */
	public int seats = 0;

	/** Start of the lift in seconds. */
	public String dateSeconds = "";

	/**
	 * Identifies the lift when it is opened.
	 */
	public String hashId = "";

	public int pendingCount = 0;

	/**
	 * Kept apart from pendingCount, so confirmed and open requests are counted separately.
	 */
	public int bookedSeats = 0;

	public boolean confirmed = false;

	public RepetitionItem(RepetitionAdapter owner) {
		this.owner = owner;
	}
}
