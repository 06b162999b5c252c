// Stand-in for the app's REST server, used by the tests and the start: a user account.
package com.meldevex.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A stored user. Tests read (and may change) the fields through StubServer.user(login); the
 * server answers from them.
 */
public final class User {

	public String username;

	public String password;

	public String hashId;

	/** 0 male, 1 female, as /users/view sends it. */
	public int sex;

	public String firstname = "";

	public String lastname = "";

	public String email = "";

	public String phonePrimary = "";

	public String phoneSecondary = "";

	public String phoneTertiary = "";

	public String phoneMobile = "";

	public boolean mobileValidated;

	/** 0 when the user has no car. */
	public int carId;

	public String carName = "";

	/** Device tokens sent by /api/addDeviceToken, with the device name. */
	public final Map<String, String> deviceTokens = new LinkedHashMap<String, String>();

	/** Matches the username, or the e-mail address ignoring case. */
	public boolean hasLogin(String login) {
		return login != null && (login.equals(username) || login.equalsIgnoreCase(email));
	}

	/** The user JSON of /users/view, as the app's UserProfile reads it. */
	Json toJson() {
		return Json.object().put("hash_id", hashId).put("sex", sex).put("firstname", firstname)
				.put("lastname", lastname).put("username", username).put("phone_primary", phonePrimary)
				.put("phone_secondary", phoneSecondary).put("phone_tertiary", phoneTertiary)
				.put("phone_mobile", phoneMobile).put("email_primary", email)
				.put("mobile_validated", mobileValidated)
				.put("car", Json.object().put("display_name", carName).put("id", carId));
	}
}
