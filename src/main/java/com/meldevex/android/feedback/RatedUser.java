/*
 * Reads the rated user's name, age group and picture from the nested rated_user object, and puts a
 * dash in place of missing display text.
 */
package com.meldevex.android.feedback;

import com.google.common.base.Strings;

import org.json.JSONObject;

public final class RatedUser {

	private String profilePicture;
	private String name;
	private String ageGroup;

	public RatedUser(JSONObject json) {
		if (json != null) {
			final JSONObject ratedUser = json.optJSONObject("rated_user");
			if (ratedUser != null) {
				this.name = ratedUser.optString("name");
				this.ageGroup = ratedUser.optString("age_group");
				this.profilePicture = ratedUser.optString("profile_picture");
			}
		}
		// Name and age group become "-" when the object or key is missing or empty. profilePicture
		// gets no fallback: it is null when there is no rated_user object and empty when only its
		// key is absent.
		if (Strings.isNullOrEmpty(this.name)) {
			this.name = "-";
		}
		if (Strings.isNullOrEmpty(this.ageGroup)) {
			this.ageGroup = "-";
		}
	}

	public final String getName() {
		return this.name;
	}

	public final String getAgeGroup() {
		return this.ageGroup;
	}

	public final String getProfilePicture() {
		return this.profilePicture;
	}

}
