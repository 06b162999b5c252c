/*
 * Makes a click switch the activity's tab host to the tab at index 1 and smoothly scroll the
 * profile's scroll view back to the top.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.view.View;

final class TabSwitchListener implements View.OnClickListener {
	final UserProfileFragment owner;
	
	
	TabSwitchListener(final UserProfileFragment owner) {
		this.owner = owner;
	}


	@Override
	public final void onClick(final View v) {
		owner.activity.tabHost.setCurrentTab(1);
		owner.scrollView.smoothScrollTo(0, 0);
	}
}
