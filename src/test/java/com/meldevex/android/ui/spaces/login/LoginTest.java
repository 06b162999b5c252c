/*
 * Drives login through the real screens. Each test reaches the form from the welcome screen or
 * Home's menu, types with the shared helpers and submits. It then checks the stored preferences,
 * the profile's hash id, the server's record of the user and whether the login screen finishes.
 * The recovery test posts the page's form directly and hands the redirect to the page's client.
 */
package com.meldevex.android.ui.spaces.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.meldevex.android.AppTestBase;
import com.meldevex.android.R;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.ViewIds;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.ProfileActivity;
import com.meldevex.android.ui.spaces.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in from the welcome screen with username and password (GET /users/view), and a new password
 * for a forgotten one (/users/newpassword).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

	/**
	 * Opens the form as the welcome screen's login button does; next returns the activity that
	 * click started.
	 */
	private LoginActivity openLogin() {
		Activity start = launchApp();
		click(start, ResourceIds.welcomeLoginButton);
		return next(start, LoginActivity.class);
	}

	/**
	 * Fills both fields and taps the button; it does not settle, and the caller checks the result.
	 */
	private void logIn(LoginActivity login, String user, String password) {
		type(login, ViewIds.edt_username, user);
		type(login, ViewIds.edt_password, password);
		click(login, ViewIds.login_button);
	}

	@Test
	public void goodCredentialsStoreTheUserAndOpenTheNextScreen() {
		// a push id the app got earlier is sent to the server with the login
		RuntimeEnvironment.getApplication().getSharedPreferences("CTP_PREFS", 0).edit().putString("deviceRegistrationID", "push-id-1").commit();
		LoginActivity login = openLogin();

		logIn(login, USER, PASSWORD);

		assertEquals(USER, CPSettings.getPreference("user_login"));
		assertEquals(PASSWORD, CPSettings.getPreference("user_password"));
		assertEquals(server.user(USER).hashId, new UserProfile().getHashId());
		// The push id stored beforehand reached the server as one of the user's device tokens.
		assertTrue(server.user(USER).deviceTokens.containsKey("push-id-1"));
		// started over Home from the welcome screen: back to Home
		assertTrue(login.isFinishing());
	}

	@Test
	public void fromHomesMenuEnterInThePasswordLogsInAndOpensTheProfile() {
		Activity start = launchApp();
		// Skipping login leads to Home without a user, where the menu offers login.
		click(start, ResourceIds.welcomeSkipButton);
		HomeActivity home = next(start, HomeActivity.class);
		selectMenuItem(home, R.id.menuLogin);
		LoginActivity login = next(home, LoginActivity.class);
		click(login, ResourceIds.firstButton);

		type(login, ViewIds.edt_username, USER);
		type(login, ViewIds.edt_password, PASSWORD);
		// Enter on the password field submits in place of the button, so no click follows.
		login.findViewById(ViewIds.edt_password).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		settle();

		assertTrue(login.isFinishing());
		// From this route the finished login starts the profile rather than returning to Home.
		ProfileActivity profile = next(login, ProfileActivity.class);
		assertEquals("Anna Berger", ((TextView) profile.findViewById(R.id.own_profile_name)).getText().toString());
	}

	@Test
	public void wrongPasswordShowsTheFailureAndStoresNothing() {
		LoginActivity login = openLogin();

		logIn(login, USER, "wrong-secret");

		assertEquals(login.getString(ResourceIds2.loginFailed), ShadowToast.getTextOfLatestToast());
		assertFalse(UserProfile.isLoggedIn());
		// Nothing stored: the login preference reads back as the empty string.
		assertEquals("", CPSettings.getPreference("user_login"));
		assertFalse(login.isFinishing());
	}

	@Test
	public void emptyPasswordLogsNobodyIn() {
		LoginActivity login = openLogin();

		// An empty password fails like a wrong one, with the same toast.
		logIn(login, USER, "");

		assertEquals(login.getString(ResourceIds2.loginFailed), ShadowToast.getTextOfLatestToast());
		assertFalse(UserProfile.isLoggedIn());
		assertFalse(login.isFinishing());
	}

	@Test
	public void forgotPasswordMailsANewOneAndClosesOnTheSuccessPage() throws Exception {
		LoginActivity login = openLogin();
		click(login, ViewIds.recover_password_button);
		PasswordRecoveryActivity recovery = next(login, PasswordRecoveryActivity.class);
		WebView page = (WebView) recovery.findViewById(ViewIds.webView1);
		// The recovery screen loads the server's form page; the test does not type into it.
		assertEquals(server.getBaseUrl() + "/users/newpassword", shadowOf(page).getLastLoadedUrl());

		// the form as the page sends it; the server mails a new password and sends the page on
		String success = RegistrationTest.postForm(server.getBaseUrl() + "/users/newpassword", "email=anna%40example.org");
		// Exactly one mail, to the address in the form, shows the server handled the request.
		assertEquals(1, server.mails().size());
		assertEquals("anna@example.org", server.mails().get(0).to);
		assertFalse(recovery.isFinishing());
		// Handing the redirect target to the page's client is how the screen learns of success: it
		// claims the URL and finishes, which it had not done before.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, success));
		assertTrue(recovery.isFinishing());
	}
}
