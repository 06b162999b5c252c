/*
 * Calls HttpHelper's GET and POST helpers with the request classes' URLs and checks the
 * ApiResponse they return: status code, body, message and reason phrase. The tests cover a good
 * login, a 401 that also clears the stored login, and two error shapes. One is a refusal sent with
 * status 200 that carries its text in the message. The other is a 400 that keeps the reason phrase
 * but has no body.
 */
package com.meldevex.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meldevex.android.AppTestBase;
import com.meldevex.android.api2.AddDeviceTokenRequest;
import com.meldevex.android.api2.FacebookLoginRequest;
import com.meldevex.android.api2.UsersViewRequest;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.UserSession;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Apache HTTP stack (HttpHelper) against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest extends AppTestBase {

	@Test
	public void goodLoginGivesTheUser() throws Exception {
		// USER and PASSWORD come from the base class.
		ApiResponse response = HttpHelper.getRequest(null, new UsersViewRequest().getUrl(), USER, PASSWORD);

		assertEquals(200, response.getStatusCode());
		assertEquals("anna", new JSONObject(response.getBody()).getString("username"));
		// LoginTask stores the message as the user data
		assertEquals(response.getBody(), response.getMessage());
	}

	@Test
	public void wrongPasswordGives401AndClearsTheStoredCredentials() throws Exception {
		// The login is stored first so the test can see the 401 wipe it.
		UserSession.saveCredentials(USER, "old-secret", "{\"username\":\"anna\"}");

		ApiResponse login = HttpHelper.getRequest(null, new UsersViewRequest().getUrl(), USER, "old-secret");
		assertEquals(401, login.getStatusCode());
		// A 401 carries no message.
		assertNull(login.getMessage());

		// The POST signs in with the stored preferences, so its 401 clears all three stored values
		// to empty strings.
		ApiResponse post = HttpHelper.postRequest(new AddDeviceTokenRequest().getUrl(), "device_token=t1&device_name=phone",
				CPSettings.getPreference("user_login"), CPSettings.getPreference("user_password"));
		assertEquals(401, post.getStatusCode());
		assertEquals("", CPSettings.getPreference("user_login"));
		assertEquals("", CPSettings.getPreference("user_password"));
		assertEquals("", CPSettings.getPreference("user_data"));
	}

	@Test
	public void serverErrorReachesTheCallerWithItsMessage() throws Exception {
		ApiResponse refused = HttpHelper.postRequest(new FacebookLoginRequest().getUrl(),
				FacebookLoginRequest.buildFacebookBody("unknown-token"), "ipa", "YOUR_API_PASSWORD");
		// The refusal comes with status 200, so the caller finds the error only in the message.
		assertEquals(200, refused.getStatusCode());
		assertEquals("This Facebook account is not linked to a user. is not known", refused.getMessage());

		ApiResponse failed = HttpHelper.postRequest(new AddDeviceTokenRequest().getUrl(), "device_token=&device_name=phone",
				USER, PASSWORD);
		// A 400 keeps its status and reason phrase but gives a null body.
		assertEquals(400, failed.getStatusCode());
		assertEquals("Bad Request", failed.reasonPhrase);
		assertNull(failed.getBody());
	}
}
