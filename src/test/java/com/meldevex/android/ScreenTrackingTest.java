package com.meldevex.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meldevex.android.ui.ImprintActivity;
import com.meldevex.android.ui.spaces.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * J23: opening a screen tracks its path name; screens whose tracking is off are not tracked.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenTrackingTest extends AppTestBase {

	@Test
	public void openingAScreenTracksItsPathName() {
		loggedInAs(USER, PASSWORD);
		Activity home = next(launchApp(), HomeActivity.class);

		HomeMenu.pick(home, R.id.menuImprint);
		next(home, ImprintActivity.class);

		// Each log message under this tag is one tracked path name.
		assertTrue(trackedViews().toString(), trackedViews().contains("/more/imprint"));
		// the search form was shown too, but its tracking is off
		assertFalse(trackedViews().toString(), trackedViews().contains("/search"));
	}

	/** The views the analytics stand-in was given, in order. */
	private static List<String> trackedViews() {
		List<String> views = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAV2")) {
			views.add(item.msg);
		}
		return views;
	}
}
