/*
 * Registers a new user through the WebView flow and then logs in as that user. Login starts
 * registration for a result, and the test launches that activity itself from the recorded intent.
 * It posts the form straight to the server and feeds the redirect and the login link to the page's
 * client. Registration's result then goes back to login, which logs in with the new credentials.
 */
package com.meldevex.android.ui.spaces.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldevex.android.AppTestBase;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ViewIds;
import com.meldevex.android.model.CPSettings;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Register in the WebView on /users/add: its success page's link to log in leads to the login
 * form.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends AppTestBase {

	@Test
	public void successLeadsToLogin() throws Exception {
		Activity start = launchApp();
		click(start, ResourceIds.welcomeRegisterButton);
		LoginActivity login = next(start, LoginActivity.class);
		// Login started registration for a result; the recorded intent lets the test launch it and
		// later return its result.
		ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
		RegistrationActivity registration = launch(RegistrationActivity.class, started.intent);
		WebView page = (WebView) registration.findViewById(ViewIds.webView1);
		assertEquals(server.getBaseUrl() + "/users/add", shadowOf(page).getLastLoadedUrl());

		// the form as the page sends it; the server answers with its success page
		String success = postForm(server.getBaseUrl() + "/users/add",
				"username=carla&email=carla%40example.org&password=carla-secret&firstname=Carla&lastname=Weber&sex=1");
		WebViewClient client = shadowOf(page).getWebViewClient();
		// The success page URL is claimed by the client but leaves the screen open; only the login
		// link below closes it.
		assertTrue(client.shouldOverrideUrlLoading(page, success));
		assertFalse(registration.isFinishing());
		// the success page's link to log in
		assertTrue(client.shouldOverrideUrlLoading(page, server.getBaseUrl() + "/users/login"));
		assertTrue(registration.isFinishing());
		// Passes registration's result code and data back to login, as the system would when it
		// finishes.
		shadowOf(login).receiveResult(started.intent, shadowOf(registration).getResultCode(),
				shadowOf(registration).getResultIntent());
		settle();

		type(login, ViewIds.edt_username, "carla");
		type(login, ViewIds.edt_password, "carla-secret");
		click(login, ViewIds.login_button);
		assertEquals("carla", CPSettings.getPreference("user_login"));
	}

	/** Posts the form and returns where the server sends the page next. */
	static String postForm(String url, String form) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Redirects are not followed, so the 303 and its Location header stay readable instead of
		// the next page's.
		connection.setInstanceFollowRedirects(false);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(form.getBytes(StandardCharsets.UTF_8));
		// The body is complete once the stream is closed; getResponseCode then sends the request
		// and reads the answer.
		out.close();
		assertEquals(303, connection.getResponseCode());
		String location = connection.getHeaderField("Location");
		assertNotNull(location);
		return location;
	}
}
