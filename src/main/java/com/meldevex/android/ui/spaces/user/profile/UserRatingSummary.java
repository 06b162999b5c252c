/*
 * Parses a rating-summary JSON response into three percentage strings and a list of Review objects
 * built from the "ratings" array; any value it cannot read stays "-", and the list may end up
 * short or empty.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.util.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserRatingSummary {
	// ratings percentage 
	private String timeliness = "-";
	private String agreement = "-";
	private String wellBeing = "-";
	private ArrayList<Review> ratings = new ArrayList<Review>();
	
	
	public UserRatingSummary(final String jsonResponse) {
		try {
			// parse the json response 
			final JSONObject jsonObject = new JSONObject(jsonResponse); 
			
			// get the general ratings percentage
			final JSONObject generalPercentage = jsonObject.getJSONObject("general");
			// getJSONObject throws when "general" is missing, so that case ends in the catch with
			// every percentage at "-" and no reviews.
			if (generalPercentage != null) {
				// Values are read as longs, which truncates before formatting, so 87.6 becomes
				// "87%".
				DecimalFormat decimalFormat = new DecimalFormat("#0");
				
				if (! generalPercentage.isNull("timeliness")) {
					this.timeliness = decimalFormat.format(generalPercentage.getLong("timeliness")) + "%"; 
				}
				if (! generalPercentage.isNull("agreement")) {
					this.agreement = decimalFormat.format(generalPercentage.getLong("agreement")) + "%";
				}
				if (! generalPercentage.isNull("well_being")) {
					this.wellBeing = decimalFormat.format(generalPercentage.getLong("well_being")) + "%";	
				}
			} else {				
				this.timeliness = "-"; 
				this.agreement = "-";
				this.wellBeing = "-";	
			}
			
			// get the reviews
			if (! jsonObject.isNull("ratings")) {
				final JSONArray reviewsSummary = jsonObject.getJSONArray("ratings");
				if (reviewsSummary != null) {

					// create the reviews
					for (int i = 0; i < reviewsSummary.length(); i++) {
						// Reviews are added one by one, so a malformed element throws and keeps
						// only the reviews before it.
						this.ratings.add(new Review(reviewsSummary.getJSONObject(i)));
					}
				}
			}
		} catch (final JSONException e) {
			Log.w("UserRatingObject", e);
		}
	}

	
	public final String getTimeliness() {
		return this.timeliness;
	}

	public final String getAgreement() {
		return this.agreement;
	}

	public final String getWellBeing() {
		return this.wellBeing;
	}

	public final ArrayList<Review> getRatings() {
		return this.ratings;
	}
}
