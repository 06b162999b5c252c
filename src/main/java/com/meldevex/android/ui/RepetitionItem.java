package com.meldevex.android.ui;

/**
 * One date of a repetitive lift, filled by LiftRepetitionsAdapter.
 */
public final class RepetitionItem {

	final LiftRepetitionsAdapter owner;

	/** The date and time label. */
	public String date = "";

	public String departure = "";

	public String destination = "";

	/** Whether the lift takes bookings with payment. */
	public boolean paid = false;

	public String seatsText = "";

	/** Paid lifts only: the total seats. */
	public String totalSeatsText = "";

	/** False when the lift does not run on this date. */
	public boolean available = true;

	/** Start of the lift on this date in seconds. */
	public String timestamp = "";

	public String hashId = "";

	public int pendingCount = 0;

	public int bookedCount = 0;

	/**
	 * Fields the adapter leaves unset stay empty or 0; available stays true.
	 */
	public RepetitionItem(LiftRepetitionsAdapter owner) {
		this.owner = owner;
	}
}
