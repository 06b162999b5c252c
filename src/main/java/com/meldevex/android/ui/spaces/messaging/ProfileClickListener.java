/*
 * Opens UserProfileActivity for the user the thread is with. It passes the owner's hashId, wrapped
 * in UserProfileActivity.API.Parameters, under the "UserProfileActivity.EXTRA_PARAMETERS" extra.
 * The click does nothing while hashId is null or empty.
 */
package com.meldevex.android.ui.spaces.messaging;

import android.content.Intent;
import android.view.View;

import com.meldevex.android.ui.spaces.user.profile.UserProfileActivity;
import com.google.common.base.Strings;

final class ProfileClickListener implements View.OnClickListener {
  final MessageListActivity owner;

  ProfileClickListener(MessageListActivity messagelistactivity) {
    owner = messagelistactivity;
  }

  @Override
  public final void onClick(View view) {
    if (!Strings.isNullOrEmpty(owner.hashId)) {
      com.meldevex.android.ui.spaces.user.profile.UserProfileActivity.API.Parameters parameters = new com.meldevex.android.ui.spaces.user.profile.UserProfileActivity.API.Parameters(
          owner.hashId);
      Intent intent = new Intent(owner, UserProfileActivity.class);
      intent.putExtra("UserProfileActivity.EXTRA_PARAMETERS", parameters);
      owner.startActivity(intent);
    }
  }
}
