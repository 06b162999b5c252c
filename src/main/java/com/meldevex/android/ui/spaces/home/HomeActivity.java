package com.meldevex.android.ui.spaces.home;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TabHost;

import com.meldevex.android.R;
import com.meldevex.android.ui.base.CPFragmentActivity;
import com.meldevex.android.ui.base.TabManager;
import com.meldevex.android.ui.spaces.home.controls.SettingsFragment;
import com.meldevex.android.ui.spaces.home.lifts.BookingsFragment;
import com.meldevex.android.ui.spaces.home.lifts.LiftListFragment;
import com.meldevex.android.ui.spaces.home.lifts.RepetitionsFragment;
import com.meldevex.android.ui.spaces.home.messages.ConversationListFragment;
import com.meldevex.android.ui.spaces.messaging.MessageListActivity;

/**
 * Main screen: the search form, the user's lifts and the messages, one tab each. The tag of a tab
 * is the select_tab (or, for the lift tabs, select_lift_tab) value that opens it.
 */
public class HomeActivity extends CPFragmentActivity {

	/**
	 * Its tab tags are the select_tab values that selectTab looks up.
	 */
	private TabHost tabHost;

	private TabManager tabManager;

	/**
	 * A single instance, so onPause unregisters the same receiver that onResume registered.
	 */
	private final BroadcastReceiver receiver = new HomeNotificationReceiver(this);

	/**
	 * The tag must stay equal to the intent values and to the strings HomeNotificationReceiver
	 * looks up; renaming one breaks the others.
	 */
	private void addTab(final String tag, final int labelId, final Fragment fragment) {
		final TabHost.TabSpec tabSpec = this.tabHost.newTabSpec(tag);
		tabSpec.setIndicator(getString(labelId));
		this.tabManager.addTab(tabSpec, fragment);
	}

	/**
	 * select_tab_lifts opens the lift tab that select_lift_tab names, the single lifts by default.
	 * A user hash id (from a message notification) also opens the conversation with that user.
	 */
	private void selectTab(final Intent intent) {
		String tab = intent.getStringExtra("select_tab");
		if ("select_tab_lifts".equals(tab)) {
			tab = intent.getStringExtra("select_lift_tab");
			// Asking for the lift tabs without naming one opens the single lifts.
			if (tab == null) {
				tab = "select_lift_tab_single";
			}
		}
		// Without a select_tab extra the current tab is kept.
		if (tab != null) {
			this.tabHost.setCurrentTabByTag(tab);
		}

		final String userHashId = intent.getStringExtra("user_hash_id");
		// A missing user_name is passed on as null.
		if (userHashId != null) {
			final Intent messages = new Intent(this, MessageListActivity.class);
			messages.putExtra("user_name", intent.getStringExtra("user_name"));
			messages.putExtra("user_hash_id", userHashId);
			startActivity(messages);
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		this.tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// Needed before adding tabs, since the host is found by id rather than given by a
		// TabActivity.
		this.tabHost.setup();
		this.tabManager = new TabManager(this, this.tabHost, R.id.realtabcontent);

		addTab("select_tab_search", R.string.home_tab_search, new SettingsFragment());
		addTab("select_lift_tab_single", R.string.home_tab_single_lifts, new LiftListFragment());
		addTab("select_lift_tab_repetitive", R.string.home_tab_repetitive_lifts, new RepetitionsFragment());
		addTab("select_lift_tab_bookings", R.string.home_tab_bookings, new BookingsFragment());
		addTab("select_tab_contacts", R.string.home_tab_messages, new ConversationListFragment());

		// The first tab, unless the intent names another one.
		this.tabHost.setCurrentTab(0);
		selectTab(getIntent());
	}

	/** While Home is shown, a push reloads its lists. */
	@Override
	protected void onResume() {
		super.onResume();
		// Registered only while resumed, so pushes arriving in the background do not reach the
		// lists.
		registerReceiver(this.receiver, new IntentFilter("com.meldevex.android.notification.BROADCAST"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Must pair with the register in onResume; unregistering a receiver that is not registered
		// throws.
		unregisterReceiver(this.receiver);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// LoginActivity hands back the tab to open as select_tab.
		if (RESULT_FIRST_USER == resultCode && data != null) {
			// Any other result leaves the current tab as it is.
			selectTab(data);
		}
	}

}
