package com.meldevex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not a test; surefire runs it only when named): the server replacement up, the app
 * pointed at it, StartupActivity launched as the launcher does, and the screen the user lands on
 * printed. Run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

	@Test
	public void start() throws Exception {
		System.out.println("Server replacement at " + server.getBaseUrl());
		Activity activity = launchApp();
		// A screen that hands over to another one (the start screen does) is followed to it.
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Only a finishing screen is followed. One that starts another but stays open ends the
		// loop there.
		while (activity.isFinishing() && started != null) {
			// The intent must name its class. asSubclass throws if that class is not an Activity.
			Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
			activity = launch(type, started);
			started = shadowOf(activity).getNextStartedActivity();
		}

		CharSequence title = activity.getTitle();
		// Sherlock screens keep their title in the support action bar, which can differ from the
		// activity's own title.
		if (activity instanceof SherlockFragmentActivity) {
			title = ((SherlockFragmentActivity) activity).getSupportActionBar().getTitle();
		}
		System.out.println("Screen: " + activity.getClass().getName());
		System.out.println("Title: " + title);
		System.out.println("Texts:");
		// Starting at the decor view takes in the action bar's texts as well.
		for (String text : visibleTexts(activity.getWindow().getDecorView())) {
			System.out.println("  " + text);
		}
	}
}
