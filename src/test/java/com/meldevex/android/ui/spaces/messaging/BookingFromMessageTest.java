/*
 * Accepts a booking from its message in a chat and checks both the screen and the server. The
 * chat's rows must first show the Accept and Decline actions. The Accept button is found by
 * searching each row's view tree. After the click the actions must vanish while the message text
 * stays.
 */
package com.meldevex.android.ui.spaces.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A message about a booking request carries its actions: the driver accepts the booking from the
 * message (/api/confirmBooking), and the actions go.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingFromMessageTest extends MessagingTestBase {

	@Test
	public void acceptingABookingFromAMessageConfirmsIt() throws Exception {
		MessageListActivity chat = MessageThreadTest.openChatWith(USER, PASSWORD, "carl");
		final ListView list = (ListView) chat.findViewById(android.R.id.list);
		waitFor("the booking's actions", new Condition() {
			public boolean holds() {
				return rowTexts(list).contains("Accept");
			}
		});
		assertTrue(rowTexts(list).toString(), rowTexts(list).contains("Decline"));

		// Rows are built fresh with a null convert view; the loop ends at the first row that holds
		// a visible Accept button.
		Button accept = null;
		for (int i = 0; i < list.getAdapter().getCount() && accept == null; i++) {
			accept = button(list.getAdapter().getView(i, null, list), "Accept");
		}
		assertNotNull(accept);
		accept.performClick();
		waitFor("the actions to go", new Condition() {
			public boolean holds() {
				return !rowTexts(list).contains("Accept") && rowTexts(list).contains("I have only a small bag.");
			}
		});

		// The server's copy of the first message has lost its action field too, not only the
		// screen's.
		assertFalse(MessageThreadTest.conversation(USER, PASSWORD, CARL).getJSONObject(0).has("action"));
		// confirmed already, so the server refuses to confirm it again
		assertEquals("This booking cannot be confirmed any more.",
				new JSONObject(get(USER, PASSWORD, "/api/confirmBooking/" + CARLS_BOOKING)).getString("message"));
	}

	/** The shown button with this text below the view, or null. */
	private static Button button(View view, String text) {
		// A hidden view yields null without its children being searched, so a button inside a
		// hidden container is never found.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
			return (Button) view;
		}
		// Searched depth first in child order: the first match wins.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button button = button(((ViewGroup) view).getChildAt(i), text);
				if (button != null) {
					return button;
				}
			}
		}
		return null;
	}
}
