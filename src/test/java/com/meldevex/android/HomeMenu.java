package com.meldevex.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TabHost;

/**
 * The options menu of the home screen, as the user opens it on the search tab.
 */
final class HomeMenu {

	private HomeMenu() {
	}

	/** Picks the item with this id from the home screen's menu, then lets the app run. */
	static void pick(Activity home, int itemId) {
		// Robolectric's TabHost shows no tab by itself; on a device the search tab is the first one
		// shown, and its fragment owns the menu.
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("select_tab_search");
		// Lets the search tab's fragment be created and add its items before the click.
		AppTestBase.settle();
		// clickMenuItem returns false when no handler took the item.
		assertTrue("the home menu did not handle " + itemId, shadowOf(home).clickMenuItem(itemId));
		AppTestBase.settle();
	}
}
