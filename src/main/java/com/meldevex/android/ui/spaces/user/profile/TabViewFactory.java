/*
 * Returns a new empty View, built from the stored context, as the content for any tab; the tag is
 * ignored.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

final class TabViewFactory implements TabHost.TabContentFactory {

  final UserProfileActivity activity;
  private Context context = null;

  public TabViewFactory(UserProfileActivity activity, Context context) {
    this.activity = activity;
    this.context = context;
  }

  // TabHost.TabContentFactory

  @Override
  public final View createTabContent(String tag) {
    return new View(this.context);
  }
}
