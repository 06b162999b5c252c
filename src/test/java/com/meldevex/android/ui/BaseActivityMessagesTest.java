package com.meldevex.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.meldevex.android.AppTestBase;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.model.SearchLocation;
import com.meldevex.android.model.SearchPreferences;
import com.meldevex.android.ui.action.core.ActionContext;
import com.meldevex.android.ui.spaces.home.HomeActivity;
import com.meldevex.android.ui.spaces.search.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A BaseActivity screen (the search results): what reaches its handler is shown as a toast, and an
 * error handed to it as a LoadCallback stands in its progress dialog until the work completes.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityMessagesTest extends AppTestBase {

	@Test
	public void aScreenShowsItsErrorsAsToastAndInItsProgress() {
		// Both ends of the search are stored before launch, so the search button has locations to
		// search between.
		SearchPreferences prefs = new SearchPreferences(RuntimeEnvironment.getApplication());
		prefs.saveFromLocation(location(101, "Berlin"));
		prefs.saveToLocation(location(102, "Hamburg"));
		Activity start = launchApp();
		// Skips the login, so the home screen opens without a user.
		click(start, ResourceIds.welcomeSkipButton);
		HomeActivity home = next(start, HomeActivity.class);

		// without a network the page load tells the screen's handler, which shows it as a toast
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network: the app sees itself offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		click(home, ResourceIds.searchButton);
		SearchResultActivity results = next(home, SearchResultActivity.class);
		// The toast came during the results screen's launch, which next settled.
		assertEquals(results.getString(ResourceIds2.resIdFG), ShadowToast.getTextOfLatestToast());

		// an action's failure: its message in the progress dialog, gone when the action completes
		ActionContext actions = new ActionContext(results, results.getSupportFragmentManager());
		// The error callback puts its message into the screen's progress dialog.
		actions.getErrorCallback().run();
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals(results.getString(ResourceIds2.resIdEE), shadowOf(progress).getMessage().toString());
		// The dismissal is checked with no settle in between, so it happens within this call.
		actions.getCompleteCallback().run();
		assertFalse(progress.isShowing());
	}

	private static SearchLocation location(int cityId, String city) {
		SearchLocation location = new SearchLocation();
		location.cityId = cityId;
		location.cityName = city;
		location.countryId = 1;
		location.countryName = "Germany";
		return location;
	}
}
