/*
 * Table of boolean flags keyed by the fully qualified class names of eight home, settings and
 * profile screens, each starting at false.
 */
package com.meldevex.android.model;

import com.meldevex.android.ui.spaces.home.lifts.BookingsFragment;
import com.meldevex.android.ui.spaces.home.lifts.LiftListFragment;
import com.meldevex.android.ui.spaces.home.lifts.RepetitionsFragment;
import com.meldevex.android.ui.spaces.home.messages.ConversationListFragment;
import com.meldevex.android.ui.spaces.home.controls.SettingsFragment;
import com.meldevex.android.ui.spaces.user.profile.UserProfileActivity;
import com.meldevex.android.ui.spaces.user.profile.UserProfileFragment;
import com.meldevex.android.ui.spaces.user.profile.UserReviewsFragment;

import java.util.HashMap;

/**
 * Keys come from Class.getName, so a lookup must use the same package-plus-class form; a screen
 * not listed here gives null from get, not false.
 */
final class ActivityFlags extends HashMap<String, Boolean> 
{	
	ActivityFlags()
	{
		put(SettingsFragment.class.getName(),			false);
		put(LiftListFragment.class.getName(),			false);
		put(RepetitionsFragment.class.getName(),		false);
		put(BookingsFragment.class.getName(),			false);
		put(ConversationListFragment.class.getName(),	false);
		put(UserProfileActivity.class.getName(),		false);
		put(UserProfileFragment.class.getName(),		false);
		put(UserReviewsFragment.class.getName(),		false);
	}
}
