package com.meldevex.android.ui.spaces.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.meldevex.android.ui.spaces.home.HomeActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home's messages tab (/api/getMessageContacts): the user's conversations, the latest first, each
 * with the other's name, the last message and the count of unread messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTabTest extends MessagingTestBase {

	@Test
	public void theMessagesTabListsConversationsWithUnreadCounts() {
		HomeActivity home = openMessagesTab(USER, PASSWORD);
		Fragment tab = home.getSupportFragmentManager().findFragmentByTag("select_tab_contacts");
		final ListView list = (ListView) tab.getView().findViewById(android.R.id.list);
		waitFor("the conversations", new Condition() {
			public boolean holds() {
				// Ben's conversation comes after carl's, so once ben appears both rows are loaded.
				return rowTexts(list).contains("ben");
			}
		});

		List<String> texts = rowTexts(list);
		// a row shows the last message, its date, the name and the unread count; carl's is the latest
		assertTrue(texts.toString(), texts.indexOf("carl") < texts.indexOf("ben"));
		// A row's texts run message, date, name, unread count, so name minus 2 is the message and
		// name plus 1 is the count. This assumes each name appears only once.
		assertEquals("I have only a small bag.", texts.get(texts.indexOf("carl") - 2));
		assertEquals("2", texts.get(texts.indexOf("carl") + 1));
		assertEquals("Great, thanks!", texts.get(texts.indexOf("ben") - 2));
		assertEquals("1", texts.get(texts.indexOf("ben") + 1));
	}
}
