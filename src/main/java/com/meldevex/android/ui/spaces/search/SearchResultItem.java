package com.meldevex.android.ui.spaces.search;

/**
 * One row of the search results, as SearchResultAdapter reads it from the server.
 */
final class SearchResultItem {

	/**
	 * The adapter that built the row.
	 */
	final SearchResultAdapter adapter;

	/** "b" for an offer, "s" for a request. */
	String type = "";
	String dateTime = "";
	String fromCity = "";
	String toCity = "";
	String price = "";
	/**
	 * The count as a number, beside seatsText for display.
	 */
	int seats = 0;
	String seatsText = "";
	/**
	 * Together with timestamp, what the detail screen needs to open the lift.
	 */
	String hashId = "";
	/** Start of the lift in seconds, as the detail screen asks for it. */
	String timestamp = "";
	boolean sequenceFirst = false;
	boolean bookingActive = false;
	boolean womenOnly = false;
	/** 0 none, 1 and 2 silver, 3 gold. */
	int premiumLevel = 0;
	boolean train = false;

	SearchResultItem(SearchResultAdapter adapter) {
		this.adapter = adapter;
	}
}
