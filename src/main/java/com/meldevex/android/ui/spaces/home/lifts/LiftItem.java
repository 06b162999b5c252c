package com.meldevex.android.ui.spaces.home.lifts;

/**
 * One row of the single lifts list, filled by LiftAdapter from a page of the user's lifts.
 */
public final class LiftItem {

	/**
	 * The adapter that created the row.
	 */
	final LiftAdapter owner;

	/** "b" for an offer, "s" for a request. */
	public String type = "";

	public String dateTime = "";

	public String departureCity = "";

	public String destinationCity = "";

	/**
	 * Passed to confirmCancel, where it decides whether deleting asks for a confirmation first.
	 */
	public boolean paymentEnabled = false;

	public String seatsText = "";

	/** Paid lifts only: the total seats. */
	public String bookedText = "";

	/** Start of the lift in seconds. */
	public String dateSeconds = "";

	/**
	 * Identifies the lift when it is opened or cancelled.
	 */
	public String hashId = "";

	public int pendingCount = 0;

	public int bookedSeats = 0;

	public boolean upcoming = false;

	public boolean confirmed = false;

	/** Whether the long-press menu offers to delete the lift. */
	public boolean canDelete = false;

	/** Whether the user drives (the lift is an offer). */
	public boolean isDriver = false;

	public LiftItem(LiftAdapter owner) {
		this.owner = owner;
	}
}
