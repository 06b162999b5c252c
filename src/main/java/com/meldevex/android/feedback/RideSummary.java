/*
 * Extracts the ride date and route endpoints from feedback JSON and replaces any missing or empty
 * value with a dash.
 */
package com.meldevex.android.feedback;

import com.google.common.base.Strings;

import org.json.JSONObject;

public final class RideSummary {

	private String liftDate;
	private String departure;
	private String destination;

	public RideSummary(JSONObject json) {
		if (json != null) {
			this.liftDate = json.optString("lift_date");
			// Departure and destination come only from the nested route object. Without it both
			// stay null and become "-" below.
			final JSONObject route = json.optJSONObject("route");
			if (route != null) {
				this.departure = route.optString("departure");
				this.destination = route.optString("destination");
			}
		}
		if (Strings.isNullOrEmpty(this.departure)) {
			this.departure = "-";
		}
		if (Strings.isNullOrEmpty(this.destination)) {
			this.destination = "-";
		}
		if (Strings.isNullOrEmpty(this.liftDate)) {
			this.liftDate = "-";
		}
	}

	/**
	 * Joins the endpoints with " - ", so departure X with no destination gives "X - -".
	 */
	public final String formatRoute() {
		return String.format("%s - %s", this.departure, this.destination);
	}

	public final String getLiftDate() {
		return this.liftDate;
	}

}
