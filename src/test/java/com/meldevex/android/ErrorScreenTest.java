package com.meldevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.meldevex.android.ui.ErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J23: a network error reaches CarpoolingApplication.showError, which opens the error screen with
 * its message.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorScreenTest extends AppTestBase {

	@Test
	public void anUnreachableServerOpensTheErrorScreenWithItsMessage() {
		// the start loads the configuration from a server that is not there
		server.stop();
		launchApp();

		// The error screen's intent is looked for among the application's started intents, not
		// among one screen's.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Intents for other screens are dropped. A null intent ends the loop and fails the assert
		// below.
		while (intent != null && !ErrorActivity.class.getName().equals(intent.getComponent().getClassName())) {
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		assertNotNull("the error screen was not opened", intent);
		String message = RuntimeEnvironment.getApplication().getString(ResourceIds2.resIdFE);
		assertEquals(message, intent.getStringExtra("msg"));

		ErrorActivity screen = launch(ErrorActivity.class, intent);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals(message, shadowOf(alert).getMessage().toString());

		// the alert can't be cancelled; its button closes the screen
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the dismissal and the finish that the button posts.
		settle();
		assertTrue(screen.isFinishing());
	}
}
