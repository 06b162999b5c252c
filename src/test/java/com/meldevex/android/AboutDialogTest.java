/*
 * Robolectric test that launches the app as a logged-in user, reaches the home screen and opens
 * the about dialog from the home menu. It expects the version as the first row, the build date
 * second and logout last; clicking logout must end the login and show the logged-out toast.
 */
package com.meldevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.spaces.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J21 / J5: the about dialog of the home menu shows the app version and logs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutDialogTest extends AppTestBase {

	@Test
	public void theAboutDialogShowsTheVersionAndLogsOut() throws Exception {
		loggedInAs(USER, PASSWORD);
		Activity home = next(launchApp(), HomeActivity.class);

		HomeMenu.pick(home, R.id.menuAbout);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());

		// The expected version is read from the package manager, so the test pins no version
		// number.
		String version = home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName;
		List<String> rows = rows(about.getListView());
		assertEquals("App version: " + version, rows.get(0));
		assertTrue(rows.get(1), rows.get(1).startsWith("App build date:"));
		String logout = home.getString(R.string.res_0x7f080041_k_logout);
		assertEquals(logout, rows.get(rows.size() - 1));

		// The logout row is clicked at the position found in the list rather than at a fixed
		// index.
		shadowOf(about).clickOnItem(rows.indexOf(logout));
		settle();
		assertFalse(UserProfile.isLoggedIn());
		assertEquals(home.getString(R.string.res_0x7f080040_k_you_are_now_logged_out), ShadowToast.getTextOfLatestToast());
	}

	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row's view is built through the adapter and only its first visible text is
			// kept, so rows are compared as shown.
			rows.add(visibleTexts(adapter.getView(i, null, list)).get(0));
		}
		return rows;
	}
}
