package com.meldevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.meldevex.android.ui.action.core.ActionContext;
import com.meldevex.android.ui.action.core.ActionFactory;
import com.meldevex.android.ui.spaces.home.HomeActivity;
import com.meldevex.android.ui.spaces.phonevalidation.PhoneValidationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J19: the mobile number goes to POST /api/validatePhoneMobile with its "+" encoded; checking
 * again reloads the profile and closes the screen once the number is validated.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneValidationTest extends AppTestBase {

	@Test
	public void validatingSendsTheNumberEncodedAndTheNextCheckShowsItValidated() {
		// This user's record on the server is read back below through server.user.
		loggedInAs("ben", "ben-secret");
		Activity home = next(launchApp(), HomeActivity.class);
		// a lift's contact actions ask this user to validate the mobile number first
		ActionFactory.parse("{\"action\":{\"type\":\"action_phone_verification\",\"params\":"
				+ "{\"phone_number\":\"+491761234567\",\"validation_sms_sent\":\"false\"}}}")
				.execute(new ActionContext(home, ((FragmentActivity) home).getSupportFragmentManager()));
		PhoneValidationActivity screen = next(home, PhoneValidationActivity.class);
		// The field shows the number without its "+".
		assertEquals("491761234567", text(screen, R.id.phone_input));

		// an empty number is refused by the server, and the screen stays on the number
		type(screen, R.id.phone_input, "");
		sendNumber(screen);
		waitForToast();
		assertEquals("Please enter your mobile number with its country code.", ShadowToast.getTextOfLatestToast());
		// No resend button means the screen did not move on to waiting for the SMS.
		assertNull(screen.findViewById(R.id.button_resend));
		// The stored number is unchanged by the refused request.
		assertEquals("+491761234567", server.user("ben").phoneMobile);

		type(screen, R.id.phone_input, "49 176 99887766");
		sendNumber(screen);
		// Up to 1000 rounds of settle and a 10 ms sleep.
		for (int i = 0; i < 1000 && screen.findViewById(R.id.button_resend) == null; i++) {
			pause();
		}
		// The message shows the number with "+" and the spaces as typed, while the stored number
		// drops the spaces.
		assertEquals(screen.getString(R.string.mobile_wait_valid_message, "+49 176 99887766"),
				text(screen, R.id.label_message));
		// the "+" arrived as a "+" (sent as %2B; a bare one reads as a space), without the spaces
		assertEquals("+4917699887766", server.user("ben").phoneMobile);
		assertFalse(server.user("ben").mobileValidated);

		// checking before the number is validated keeps the screen open
		click(screen, R.id.button_resend);
		waitForToast();
		assertEquals(screen.getString(R.string.message_nosuchvalidation), ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());

		// the user confirms the number by the text message; the next check closes the screen
		server.user("ben").mobileValidated = true;
		click(screen, R.id.button_resend);
		for (int i = 0; i < 1000 && !screen.isFinishing(); i++) {
			pause();
		}
		assertTrue(screen.isFinishing());
	}

	/** Continue, then "yes" in the dialog that asks whether the number is right. */
	private static void sendNumber(Activity screen) {
		// Cleared so that waitForToast sees only toasts from this send.
		ShadowToast.reset();
		click(screen, R.id.continue_button);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(confirm.isShowing());
		// The yes button sends the request on a thread of its own; settle runs what it posts.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
	}

	/** The request runs on a thread of its own: waits (at most 10 s) for its toast. */
	private static void waitForToast() {
		// 1000 rounds of 10 ms make the 10 s; each settle adds its own time on top.
		for (int i = 0; i < 1000 && ShadowToast.shownToastCount() == 0; i++) {
			pause();
		}
		if (ShadowToast.shownToastCount() == 0) {
			fail("no toast shown");
		}
	}

	private static void pause() {
		settle();
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
