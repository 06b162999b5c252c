/*
 * Drives a logout from end to end. Credentials are stored first, the app is launched and followed
 * to Home, and the logout item of Home's options menu is selected. Then the profile's login flag
 * and both stored credential preferences are checked.
 */
package com.meldevex.android.ui.spaces.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.meldevex.android.AppTestBase;
import com.meldevex.android.R;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Log out from Home's menu: the stored credentials and user data are cleared (from the About
 * dialog: AboutDialogTest).
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AppTestBase {

	@Test
	public void logoutClearsTheUser() {
		loggedInAs(USER, PASSWORD);
		Activity start = launchApp();
		HomeActivity home = next(start, HomeActivity.class);

		selectMenuItem(home, R.id.menuLogout);

		assertFalse(UserProfile.isLoggedIn());
		assertEquals("", CPSettings.getPreference("user_login"));
		assertEquals("", CPSettings.getPreference("user_password"));
	}
}
