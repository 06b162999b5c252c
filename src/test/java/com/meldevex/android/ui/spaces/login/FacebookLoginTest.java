/*
 * Covers both outcomes of signing in with the Facebook button. The token given to the SDK session
 * is what the app sends. The server either maps it to a user, which ends logged in, or answers
 * with an error message that the app shows as a toast.
 */
package com.meldevex.android.ui.spaces.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.Session;
import com.meldevex.android.AppTestBase;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ViewIds;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in with Facebook: the session's token goes to POST /api/facebook/login, whose credentials
 * then log in as usual.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest extends AppTestBase {

	/**
	 * Reaches the login form the way a user does, from the welcome screen's login button.
	 */
	private LoginActivity openLogin() {
		Activity start = launchApp();
		click(start, ResourceIds.welcomeLoginButton);
		return next(start, LoginActivity.class);
	}

	@Test
	public void facebookLoginEndsLoggedIn() {
		// Registers the token with the server so it resolves to the test user; the second test
		// skips this, so its token is unknown.
		server.setFacebookToken("facebook-token-anna", USER);
		Session.setSignInToken("facebook-token-anna");
		LoginActivity login = openLogin();

		click(login, ViewIds.facebook_button_dummy);

		assertEquals(USER, CPSettings.getPreference("user_login"));
		assertEquals(server.user(USER).hashId, new UserProfile().getHashId());
		assertTrue(login.isFinishing());
	}

	@Test
	public void unknownFacebookAccountShowsTheServersMessage() {
		Session.setSignInToken("facebook-token-nobody");
		LoginActivity login = openLogin();

		click(login, ViewIds.facebook_button_dummy);

		assertEquals("This Facebook account is not linked to a user.", ShadowToast.getTextOfLatestToast());
		assertFalse(UserProfile.isLoggedIn());
		assertFalse(login.isFinishing());
	}
}
