/*
 * Switches the profile screen's tab content. On each change, one transaction hides both the
 * reviews and profile fragments, then shows or lazily adds the one for the selected tab. The
 * chosen fragment is then reported to the analytics tracker. Fragments are looked up by the tags
 * "Bewertungen" and "Profil", matching the tab ids, so each is created once and reused on later
 * switches.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TabHost;

import com.meldevex.android.ResourceIds;
import com.meldevex.android.model.AnalyticsTracker;
import com.meldevex.android.ui.BaseFragment;

final class TabChangeHandler implements TabHost.OnTabChangeListener {

  final UserProfileActivity activity;

  TabChangeHandler(UserProfileActivity activity) {
    this.activity = activity;
  }

  // OnTabChangeListener

  @Override
  public final void onTabChanged(String tabId) {
    FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
    UserReviewsFragment reviewFragment = (UserReviewsFragment) fragmentManager.findFragmentByTag("Bewertungen");
    UserProfileFragment profileFragment = (UserProfileFragment) fragmentManager.findFragmentByTag("Profil");

    FragmentTransaction transaction = fragmentManager.beginTransaction();
    if (reviewFragment != null) {
      transaction.hide(reviewFragment);
    }
    if (profileFragment != null) {
      transaction.hide(profileFragment);
    }

    BaseFragment fragment = null;

    // The comparison ignores case, and any other tab id selects the profile fragment.
    if (tabId.equalsIgnoreCase("Bewertungen")) {
      if (reviewFragment == null) {
        reviewFragment = new UserReviewsFragment();
        transaction.add(ResourceIds.userProfileTabContent, reviewFragment, "Bewertungen");
      } else {
        transaction.show(reviewFragment);
      }
      fragment = reviewFragment;
    } else {
      if (profileFragment == null) {
        profileFragment = new UserProfileFragment();
        transaction.add(ResourceIds.userProfileTabContent, profileFragment, "Profil");
      } else {
        transaction.show(profileFragment);
      }
      fragment = profileFragment;
    }

    transaction.commit();

    // track as a virtual view
    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
    // Tracking is skipped when no tracker instance exists.
    if (tracker != null) {
      if (fragment != null) {
        tracker.trackObject(fragment);
      }
    }
  }

}
