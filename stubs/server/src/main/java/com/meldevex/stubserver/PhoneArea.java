// Stand-in for the app's REST server, used by the tests and the start: mobile number validation.
package com.meldevex.stubserver;

import java.io.IOException;

/**
 * POST /api/validatePhoneMobile: takes the user's mobile number and starts its validation. The
 * user confirms the number outside the app (the text message the real service sends); tests stand
 * for that by setting User.mobileValidated. /users/view reports the state as mobile_validated.
 */
final class PhoneArea implements Handler {

	void register(StubServer server) {
		server.route("/api/validatePhoneMobile", StubServer.Access.USER, this);
	}

	@Override
	public void handle(Call call) throws IOException {
		if (call.is("POST", "/api/validatePhoneMobile")) {
			validatePhoneMobile(call);
		} else {
			call.error(404, "Not found: " + call.method + " " + call.path);
		}
	}

	/**
	 * The app reads the body of a 200 only, so a refused number is the error shape with 200 too. A
	 * number is "+" and 7 to 15 digits; a "+" the app sent unencoded arrives as a space and fails.
	 */
	private void validatePhoneMobile(Call call) throws IOException {
		String number = call.param("number");
		if (storeMobile(call, number)) {
			call.json(200, Json.object().put("error", false)
					.put("message", "We sent a text message to " + number + " to validate it."));
		}
	}

	/**
	 * A valid number becomes the user's mobile number, not validated yet (a new one only); an
	 * invalid one is refused. A number is "+" and 7 to 15 digits.
	 */
	static boolean storeMobile(Call call, String number) throws IOException {
		if (number == null || !number.matches("\\+[1-9][0-9]{6,14}")) {
			call.error(200, "Please enter your mobile number with its country code.", "number",
					"is not a valid mobile number");
			return false;
		}
		if (!number.equals(call.user.phoneMobile)) {
			call.user.phoneMobile = number;
			call.user.mobileValidated = false;
		}
		return true;
	}
}
