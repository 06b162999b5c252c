/*
 * Forwards each broadcast it receives to the conversations, single lifts and repetitive lifts tabs
 * of the owning Home screen, looked up by the tags Home gave those tabs. A tab whose fragment is
 * missing or of another class is skipped, so the other tabs still get the broadcast.
 */
package com.meldevex.android.ui.spaces.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meldevex.android.ui.spaces.home.lifts.LiftListFragment;
import com.meldevex.android.ui.spaces.home.lifts.RepetitionsFragment;
import com.meldevex.android.ui.spaces.home.messages.ConversationListFragment;

/**
 * Hands a push broadcast to Home's lists (found by their tab tags), which reload. The broadcast is
 * not aborted, so the notice is still posted.
 */
final class HomeNotificationReceiver extends BroadcastReceiver {
	final HomeActivity owner;

	HomeNotificationReceiver(HomeActivity homeActivity) {
		owner = homeActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		FragmentManager fragmentManager = owner.getSupportFragmentManager();
		Fragment conversations = fragmentManager.findFragmentByTag("select_tab_contacts");
		// instanceof is also false for null, which covers a tab whose fragment has not been
		// created yet.
		if (conversations instanceof ConversationListFragment) {
			((ConversationListFragment) conversations).onBroadcastIntent(intent);
		}
		Fragment singleLifts = fragmentManager.findFragmentByTag("select_lift_tab_single");
		if (singleLifts instanceof LiftListFragment) {
			((LiftListFragment) singleLifts).onNotificationIntent(intent);
		}
		Fragment repetitions = fragmentManager.findFragmentByTag("select_lift_tab_repetitive");
		if (repetitions instanceof RepetitionsFragment) {
			((RepetitionsFragment) repetitions).onBroadcast(intent);
		}
	}
}
