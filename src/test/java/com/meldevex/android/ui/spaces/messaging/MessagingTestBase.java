package com.meldevex.android.ui.spaces.messaging;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import com.meldevex.android.ui.spaces.booking.BookingTestBase;
import com.meldevex.android.ui.spaces.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared by the messaging tests: the seed's messages to anna, two unread ones from carl (the first
 * about his pending booking k5d6e7f8 on her lift l1b2e3r4) and one unread of three with ben.
 */
public abstract class MessagingTestBase extends BookingTestBase {

	public static final String CARL = "c4e8a2d6";

	public static final String BEN = "b7d2e4f1";

	public static final String CARLS_BOOKING = "k5d6e7f8";

	/** Home, as the app opens it for a stored user, on the messages tab. */
	public static HomeActivity openMessagesTab(String user, String password) {
		loggedInAs(user, password);
		HomeActivity home = next(launchApp(), HomeActivity.class);
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("select_tab_contacts");
		settle();
		return home;
	}

	/** The texts of the rows of the list (the loading row too). */
	public static List<String> rowTexts(ListView list) {
		ListAdapter adapter = list.getAdapter();
		List<String> texts = new ArrayList<String>();
		// A list with no adapter yet gives no rows. Passing a null convertView builds each row
		// anew, so the texts never come from a recycled view.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			texts.addAll(visibleTexts(adapter.getView(i, null, list)));
		}
		return texts;
	}
}
