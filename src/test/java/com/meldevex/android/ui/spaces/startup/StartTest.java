/*
 * Launches the app and checks that the configuration has been loaded, then that a logged-out start
 * shows the welcome screen, whose skip leads to Home, while stored credentials make the start
 * screen finish and open Home directly.
 */
package com.meldevex.android.ui.spaces.startup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meldevex.android.AppTestBase;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.ui.spaces.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the configuration is loaded, then the welcome screen or, for a stored user, Home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

	@Test
	public void landsOnWelcomeWhenLoggedOut() {
		Activity start = launchApp();

		// The dynamic configuration is stored before the welcome screen is checked.
		assertFalse(CPSettings.getPreference("dynamic_configuration").isEmpty());
		assertFalse(start.isFinishing());
		assertNotNull(start.findViewById(ResourceIds.welcomeLoginButton));
		assertNotNull(start.findViewById(ResourceIds.welcomeRegisterButton));

		click(start, ResourceIds.welcomeSkipButton);
		// Skipping finishes the welcome screen and starts Home.
		assertTrue(start.isFinishing());
		assertFalse(next(start, HomeActivity.class).isFinishing());
	}

	@Test
	public void landsOnHomeWhenLoggedIn() {
		loggedInAs(USER, PASSWORD);

		Activity start = launchApp();

		// With a stored user the start screen finishes at once.
		assertTrue(start.isFinishing());
		assertFalse(next(start, HomeActivity.class).isFinishing());
	}
}
