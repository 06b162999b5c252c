package com.meldevex.android.ui.spaces.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.meldevex.android.AppTestBase;
import com.meldevex.android.R;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Log out from Home's menu or its About dialog: the stored credentials and user data are cleared.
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

	@Test
	public void logoutFromTheAboutDialogClearsTheUser() {
		loggedInAs(USER, PASSWORD);
		Activity start = launchApp();
		HomeActivity home = next(start, HomeActivity.class);
		selectMenuItem(home, R.id.menuAbout);
		ListView items = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView();

		// log out is the last item for a logged-in user
		shadowOf(items).performItemClick(items.getCount() - 1);
		settle();

		assertFalse(UserProfile.isLoggedIn());
		assertEquals("", CPSettings.getPreference("user_login"));
	}
}
