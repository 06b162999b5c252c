/*
 * Result of ReasonParser: the reason texts, a flag set by the parser, and the trip id that
 * ReasonsRequest sets afterwards as the source.
 */
package com.meldevex.android.booking.reasons;

import java.util.ArrayList;

public final class BookingReasons {
	private ArrayList<String> reasons = new ArrayList<String>();
	private boolean reasonsPresent = false;
	private String source;
	
	public BookingReasons (final ArrayList<String> reasons,
						   final boolean reasonsPresent){
		// The list is stored and returned as given, without a copy, so later changes to it show
		// through getReasons.
		this.reasons = reasons;
		this.reasonsPresent = reasonsPresent;
	}

	public final ArrayList<String> getReasons() {
		return this.reasons;
	}

	public final void setSource(final String source) {
		this.source = source;
	}
	
	public final boolean getReasonsPresent() {
		return this.reasonsPresent;
	}

	public final String getSource() {
		return this.source;
	}
}
