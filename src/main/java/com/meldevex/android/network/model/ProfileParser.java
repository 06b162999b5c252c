/*
 * Maps a driver profile JSON object to ProfileInfo, or returns null when the object is absent.
 * Every text field except the profile picture gets two passes. The first replaces a value that
 * reads as the literal text "null" with "-". The second replaces empty or whitespace-only values
 * with "-". As a result, callers always see either real text or "-" in these fields.
 */
package com.meldevex.android.network.model;

import org.json.JSONObject;

public final class ProfileParser {
    public static ProfileInfo parse(JSONObject jsonObject) {
        ProfileInfo profileInfo = null;
        if (jsonObject != null) {
            profileInfo = new ProfileInfo();
            String string = jsonObject.optString("name");
            // optString never returns null, so once the literal "null" is handled here, the blank
            // check further down can call replaceAll without a null check.
            if (string.equals("null")) {
                string = "-";
            }
            profileInfo.name = string;
            String string2 = jsonObject.optString("city");
            if (string2.equals("null")) {
                string2 = "-";
            }
            profileInfo.city = string2;
            String s = jsonObject.optString("age_group");
            if (s.equals("null")) {
                s = "-";
            }
            profileInfo.ageGroup = s;
            s = jsonObject.optString("signup_at");
            if (s.equals("null")) {
                s = "-";
            }
            profileInfo.signupAt = s;
            s = jsonObject.optString("is_smoker");
            if (s.equals("null")) {
                s = "-";
            }
            profileInfo.smoker = s;
            s = jsonObject.optString("languages");
            if (s.equals("null")) {
                s = "-";
            }
            profileInfo.languages = s;
            // The profile picture skips both replacements and is stored exactly as optString
            // returns it.
            profileInfo.profilePicture = jsonObject.optString("profile_picture");
            s = jsonObject.optString("profession");
            if (s.equals("null")) {
                s = "-";
            }
            profileInfo.profession = s;
            s = jsonObject.optString("family_status");
            if (s.equals("null")) {
                s = "-";
            }
            profileInfo.familyStatus = s;
            s = jsonObject.optString("gender");
            if (s.equals("null")) {
                s = "-";
            }
            profileInfo.gender = s;
            // Removing all whitespace and testing the length turns missing keys, which read as
            // empty strings, and whitespace-only values into "-". For example, "  " becomes "-",
            // while " x " is kept with its spaces.
            if (profileInfo.name.replaceAll("\\s", "").length() == 0) {
                profileInfo.name = "-";
            }
            if (profileInfo.city.replaceAll("\\s", "").length() == 0) {
                profileInfo.city = "-";
            }
            if (profileInfo.ageGroup.replaceAll("\\s", "").length() == 0) {
                profileInfo.ageGroup = "-";
            }
            if (profileInfo.signupAt.replaceAll("\\s", "").length() == 0) {
                profileInfo.signupAt = "-";
            }
            if (profileInfo.smoker.replaceAll("\\s", "").length() == 0) {
                profileInfo.smoker = "-";
            }
            if (profileInfo.languages.replaceAll("\\s", "").length() == 0) {
                profileInfo.languages = "-";
            }
            if (profileInfo.profession.replaceAll("\\s", "").length() == 0) {
                profileInfo.profession = "-";
            }
            if (profileInfo.familyStatus.replaceAll("\\s", "").length() == 0) {
                profileInfo.familyStatus = "-";
            }
            if (profileInfo.gender.replaceAll("\\s", "").length() == 0) {
                profileInfo.gender = "-";
            }
        }
        return profileInfo;
    }
}
