// Stand-in for the app's REST server, used by the tests and the start: one rating a user gave another.
package com.meldevex.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Rating {

	public String ratedUserHashId;

	public String authorName;

	/** The booking the rating is about. */
	public String bookingHashId;

	public int stars;

	public String comment = "";

	public String date;

	/** Question key to the answer: 1 yes, 0 no. */
	public final Map<String, Integer> answers = new LinkedHashMap<String, Integer>();
}
