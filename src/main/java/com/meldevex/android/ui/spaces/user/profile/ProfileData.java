/*
 * Turns a public-profile JSON string into display-ready values for the profile screen. The
 * constructor reads four optional sections (activity, profile, car and authentication), and any
 * section that is absent leaves its fields at their defaults. Text fields use "-" as the
 * placeholder for missing, null or blank values. Flags record which optional keys were present so
 * the fragment can hide rows, and getters expose the result apart from the public hasCarInfo
 * field.
 */
package com.meldevex.android.ui.spaces.user.profile;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every private field is assigned only in the constructor, so an instance is a snapshot of one
 * response.
 */
public final class ProfileData {
	// profile data
	private String name = "-";
	private String city = "-";
	private String ageGroup = "-";
	private String signupAt = "-";
	private String isSmoker = "-";
	private String languages = "-";
	private String profilePicture = "-";
	private String profession = "-";
	private String familyStatus = "-";
	private String gender = "-";
	/**
	 * Numeric fields start at zero, so a response without an activity section shows empty rating
	 * bars.
	 */
	private int activityIndex = 0;
	private float averageRating = 0.0f;
	private int averageRatingCount = 0;

	// car info
	private String airCondition = "-";
	private String annualDistance = "-";
	private String averageSpeed = "-";
	private String built = "-";
	private String carbonEmission = "-";
	private String color = "-";
	private String liabilityRelease = "-";
	private String licensePlate = "-";
	private String model = "-";
	private String producer = "-";
	private String tyres = "-";
	/**
	 * Filled in JSON order from car.car_images; stays empty when that key is absent or null.
	 */
	private ArrayList<String> carImages = new ArrayList<String>();
	
	// authentication info
	private boolean mobileAuthenticated = false;
	private boolean facebookAuthenticated = false;
	private boolean passportAuthenticated = false;
	private boolean adacAuthenticated = false;
	
	// indicates if user has shared car info
	public boolean hasCarInfo = false;
	
	/**
	 * Presence flags: true when the key exists in its section, even with a null value, which then
	 * displays as "-"; the fragment uses them to show or hide the matching rows.
	 */
	private boolean hasAdac = false;
	private boolean hasAverageSpeed = false;
	private boolean hasLiabilityRelease = false;
	
	
	/**
	 * Invalid JSON or a non-array car_images throws JSONException, which is caught silently;
	 * fields assigned before the throw keep their parsed values and the rest keep their defaults.
	 */
	public ProfileData(final String profileJson) {
		try {
			final JSONObject jobject = new JSONObject(profileJson);			

			// activity data
			final JSONObject activityData = jobject.optJSONObject("activity");
			if (activityData != null) {
				// optInt yields 0 for a missing key, but optDouble yields NaN, so an activity
				// object lacking average_user_rating gives a NaN rating rather than 0.
				this.activityIndex = activityData.optInt("activity_index");
				this.averageRating = (float)activityData.optDouble("average_user_rating");
				this.averageRatingCount = activityData.optInt("average_user_rating_count");
			}

			// profile data
			final JSONObject profileData = jobject.optJSONObject("profile");
			if (profileData != null) {
				// optString returns "" for a missing key and the text "null" for a JSON null; this
				// first pass maps "null" to "-", and the whitespace pass below maps "" to "-".
				this.name = (profileData.optString("name").equals("null")) ? "-" : profileData.optString("name");
				this.city = (profileData.optString("city").equals("null")) ? "-" : profileData.optString("city");
				this.ageGroup = (profileData.optString("age_group").equals("null")) ? "-" : profileData.optString("age_group");
				this.signupAt = (profileData.optString("signup_at").equals("null")) ? "-" : profileData.optString("signup_at");
				this.isSmoker = (profileData.optString("is_smoker").equals("null")) ? "-" : profileData.optString("is_smoker");
				this.languages = (profileData.optString("languages").equals("null")) ? "-" : profileData.optString("languages");
				// The picture path skips both passes, so it can be "", "null" or blank rather than
				// "-".
				this.profilePicture = profileData.optString("profile_picture");
				this.profession = (profileData.optString("profession").equals("null")) ? "-" : profileData.optString("profession");
				this.familyStatus = (profileData.optString("family_status").equals("null")) ? "-" : profileData.optString("family_status");
				this.gender = (profileData.optString("gender").equals("null")) ? "-" : profileData.optString("gender");

				// Removing every whitespace character and checking for zero length treats blank
				// values as missing, e.g. " \t" becomes "" and then "-", while " Berlin " is kept
				// untrimmed.
				this.name = (this.name.replaceAll("\\s", "").length() == 0) ? "-" : this.name;
				this.city = (this.city.replaceAll("\\s", "").length() == 0) ? "-" : this.city;
				this.ageGroup = (this.ageGroup.replaceAll("\\s", "").length() == 0) ? "-" : this.ageGroup;
				this.signupAt = (this.signupAt.replaceAll("\\s", "").length() == 0) ? "-" : this.signupAt;
				this.isSmoker = (this.isSmoker.replaceAll("\\s", "").length() == 0) ? "-" : this.isSmoker;
				this.languages = (this.languages.replaceAll("\\s", "").length() == 0) ? "-" : this.languages;
				this.profession = (this.profession.replaceAll("\\s", "").length() == 0) ? "-" : this.profession;
				this.familyStatus = (this.familyStatus.replaceAll("\\s", "").length() == 0) ? "-" : this.familyStatus;
				this.gender = (this.gender.replaceAll("\\s", "").length() == 0) ? "-" : this.gender;
			}
			
			// car data
			final JSONObject carData = jobject.optJSONObject("car");
			if (carData != null) {
				this.airCondition = (carData.optString("air_condition").equals("null")) ? "-" : carData.optString("air_condition");
				this.annualDistance = (carData.optString("anual_distance").equals("null")) ? "-" : carData.optString("anual_distance");
				this.averageSpeed = (carData.optString("average_speed").equals("null")) ? "-" : carData.optString("average_speed");
				this.hasAverageSpeed = carData.has("average_speed");
				this.built = (carData.optString("built").equals("null")) ? "-" : carData.optString("built");
				this.carbonEmission = (carData.optString("carbon_emission").equals("null")) ? "-" : carData.optString("carbon_emission");
				this.color = (carData.optString("color").equals("null")) ? "-" : carData.optString("color");
				this.liabilityRelease = (carData.optString("liability_release").equals("null")) ? "-" : carData.optString("liability_release");
				this.hasLiabilityRelease = carData.has("liability_release");
				this.licensePlate = (carData.optString("license_plate").equals("null")) ? "-" : carData.optString("license_plate");
				this.model = (carData.optString("model").equals("null")) ? "-" : carData.optString("model");
				this.producer = (carData.optString("producer").equals("null")) ? "-" : carData.optString("producer");
				this.tyres = (carData.optString("tyres").equals("null")) ? "-" : carData.optString("tyres");

				this.airCondition = (this.airCondition.replaceAll("\\s", "").length() == 0) ? "-" : this.airCondition;
				this.annualDistance = (this.annualDistance.replaceAll("\\s", "").length() == 0) ? "-" : this.annualDistance;
				this.averageSpeed = (this.averageSpeed.replaceAll("\\s", "").length() == 0) ? "-" : this.averageSpeed;
				this.built = (this.built.replaceAll("\\s", "").length() == 0) ? "-" : this.built;
				this.carbonEmission = (this.carbonEmission.replaceAll("\\s", "").length() == 0) ? "-" : this.carbonEmission;
				this.color = (this.color.replaceAll("\\s", "").length() == 0) ? "-" : this.color;
				this.liabilityRelease = (this.liabilityRelease.replaceAll("\\s", "").length() == 0) ? "-" : this.liabilityRelease;
				this.licensePlate = (this.licensePlate.replaceAll("\\s", "").length() == 0) ? "-" : this.licensePlate;
				this.model = (this.model.replaceAll("\\s", "").length() == 0) ? "-" : this.model;
				this.producer = (this.producer.replaceAll("\\s", "").length() == 0) ? "-" : this.producer;
				this.tyres = (this.tyres.replaceAll("\\s", "").length() == 0) ? "-" : this.tyres;
				
				// get car images
				if (carData.has("car_images") && ! carData.optString("car_images").equals("null")) {
					final JSONArray car_images = carData.getJSONArray("car_images");					
					for (int i = 0; i < car_images.length(); i++) {
						// optString turns each element into text, so a null element is stored as
						// "null" and a number as its decimal text.
						this.carImages.add(car_images.optString(i));
					}
				}
				
				// Set whenever a car object exists, even an empty one, in which case every car
				// field reads "-".
				this.hasCarInfo = true;
			}
			
			// authentication data
			final JSONObject authenticatationData = jobject.optJSONObject("authentication");
			if (authenticatationData != null) {
				// Missing keys read as false; hasAdac separately records whether the ADAC key was
				// sent, so the row can be hidden instead of showing "no".
				this.mobileAuthenticated = authenticatationData.optBoolean("authentication_mobile");
				this.facebookAuthenticated = authenticatationData.optBoolean("authentication_facebook");
				this.passportAuthenticated = authenticatationData.optBoolean("authentication_passport");
				this.adacAuthenticated = authenticatationData.optBoolean("authentication_adac");
				this.hasAdac = authenticatationData.has("authentication_adac");
			}			
		} catch (JSONException e) {}
	}

	public final String getTyres() {
		return this.tyres;
	}
	
	/**
	 * Returns the held list itself, so changes made by a caller are seen by every later call.
	 */
	public final ArrayList<String> getCarImages() {
		return this.carImages;
	}
	
	public final boolean isMobileAuthenticated() {
		return this.mobileAuthenticated;
	}

	public final boolean isFacebookAuthenticated() {
		return this.facebookAuthenticated;
	}

	public final boolean isPassportAuthenticated() {
		return this.passportAuthenticated;
	}
	
	public final boolean isAdacAuthenticated() {
		return this.adacAuthenticated;
	}
	
	public final boolean hasAdac() {
		return this.hasAdac;
	}
	
	public final boolean hasAverageSpeed() {
		return this.hasAverageSpeed;
	}

	public final boolean hasLiabilityRelease() {
		return this.hasLiabilityRelease;
	}

	public final String getName() {
		return this.name;
	}

	public final String getCity() {
		return this.city;
	}

	public final String getAgeGroup() {
		return this.ageGroup;
	}
	
	public final String getSignupAt() {
		return this.signupAt;
	}
	
	public final String getIsSmoker() {
		return this.isSmoker;
	}
	
	public final String getLanguages() {
		return this.languages;
	}
	
	public final String getProfilePicture() {
		return this.profilePicture;
	}
	
	public final String getProfession() {
		return this.profession;
	}
	
	public final String getFamilyStatus() {
		return this.familyStatus;
	}
	
	public final String getGender() {
		return this.gender;
	}
	
	public final int getActivityIndex() {
		return this.activityIndex;
	}
	
	public final float getAverageRating() {
		return this.averageRating;
	}
	
	public final int getAverageRatingCount() {
		return this.averageRatingCount;
	}
	
	public final String getAirCondition() {
		return this.airCondition;
	}
	
	public final String getAnnualDistance() {
		return this.annualDistance;
	}
	
	public final String getAverageSpeed() {
		return this.averageSpeed;
	}
	
	public final String getBuilt() {
		return this.built;
	}
	
	public final String getCarbonEmission() {
		return this.carbonEmission;
	}
	
	public final String getColor() {
		return this.color;
	}
	
	public final String getLiabilityRelease() {
		return this.liabilityRelease;
	}
	
	public final String getLicensePlate() {
		return this.licensePlate;
	}
	
	public final String getModel() {
		return this.model;
	}
	
	public final String getProducer() {
		return this.producer;
	}
}
