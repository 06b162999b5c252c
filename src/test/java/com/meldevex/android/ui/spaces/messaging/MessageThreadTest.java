package com.meldevex.android.ui.spaces.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.meldevex.android.ResourceIds;
import com.meldevex.android.ui.spaces.home.HomeActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A conversation opened from the messages tab (/api/getMessages), and a message sent in it
 * (/api/sendDialog); an empty one is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageThreadTest extends MessagingTestBase {

	@Test
	public void openingAConversationListsItsMessagesAndSendingAddsOne() throws Exception {
		final MessageListActivity chat = openChatWith(USER, PASSWORD, "carl");
		final ListView list = (ListView) chat.findViewById(android.R.id.list);
		waitFor("carl's messages", new Condition() {
			public boolean holds() {
				return rowTexts(list).contains("I have only a small bag.");
			}
		});
		assertTrue(rowTexts(list).toString(), rowTexts(list).contains("Carl asks for 1 seat on your lift."));

		// an empty message is not sent
		click(chat, ResourceIds.sendButton);
		// Read from carl's side, the conversation still holds two messages, so the empty send
		// posted nothing.
		assertEquals(2, conversation("carl", "carl-secret", "a1f3c9e2").length());

		type(chat, ResourceIds.messageInput, "See you on Friday.");
		click(chat, ResourceIds.sendButton);
		waitFor("the message sent", new Condition() {
			public boolean holds() {
				return rowTexts(list).contains("See you on Friday.");
			}
		});
		JSONArray messages = conversation("carl", "carl-secret", "a1f3c9e2");
		assertEquals(3, messages.length());
		assertEquals("See you on Friday.", messages.getJSONObject(2).getString("message_text"));
		// The sender is recorded by the hash id that carl's side uses for this conversation.
		assertEquals("a1f3c9e2", messages.getJSONObject(2).getString("message_user"));
		// A message from the conversation with ben does not show in this thread.
		assertFalse(rowTexts(list).contains("Great, thanks!"));

		// an ampersand stays part of the message
		type(chat, ResourceIds.messageInput, "Coffee & cake?");
		click(chat, ResourceIds.sendButton);
		// Waiting for the full text would fail if the part after the ampersand were cut off.
		waitFor("the message with an ampersand", new Condition() {
			public boolean holds() {
				return rowTexts(list).contains("Coffee & cake?");
			}
		});
	}

	/** The user's conversation with the other user (hash id), as the server holds it. */
	public static JSONArray conversation(String user, String password, String other) throws Exception {
		// The path names the other user by hash id; the request is authenticated as the given
		// user.
		return new JSONArray(get(user, password, "/api/getMessages/" + other));
	}

	/** The chat the messages tab opens when the user taps the conversation with the user named. */
	public static MessageListActivity openChatWith(String user, String password, final String name) {
		HomeActivity home = openMessagesTab(user, password);
		Fragment tab = home.getSupportFragmentManager().findFragmentByTag("select_tab_contacts");
		final ListView list = (ListView) tab.getView().findViewById(android.R.id.list);
		waitFor("the conversations", new Condition() {
			public boolean holds() {
				return rowTexts(list).contains(name);
			}
		});
		// Each row is built through getView to find the one naming the user. The click passes that
		// view, with i as both position and id.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (visibleTexts(list.getAdapter().getView(i, null, list)).contains(name)) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				break;
			}
		}
		// Settling lets the chat activity start before it is fetched.
		settle();
		return next(home, MessageListActivity.class);
	}
}
