/*
 * Parses one feedback JSON string and builds the ride summary, the rated user and the rating form
 * from the same parsed object.
 */
package com.meldevex.android.feedback;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackData {

	private RatedUser ratedUser;
	private RideSummary trip;
	private RatingForm ratingForm;

	/**
	 * A JSONException is caught and json stays null, and each part's constructor accepts null and
	 * falls back to its own defaults, so malformed input gives placeholder values instead of an
	 * exception.
	 */
	public FeedbackData(String jsonString) {
		JSONObject json = null;
		try {
			json = new JSONObject(jsonString);
		} catch (JSONException e) {
		}
		this.trip = new RideSummary(json);
		this.ratedUser = new RatedUser(json);
		this.ratingForm = new RatingForm(json);
	}

	public final RatedUser getRatedUser() {
		return this.ratedUser;
	}

	public final RideSummary getTrip() {
		return this.trip;
	}

	public final RatingForm getRatingForm() {
		return this.ratingForm;
	}

}
