/*
 * Caches a row's child views so getView binds data without repeated findViewById lookups.
 */
package com.meldevex.android.ui.spaces.home.messages;

import android.widget.ImageView;
import android.widget.TextView;

final class ConversationViewHolder {
   ImageView avatarView;
   TextView nameView;
   TextView dateView;
   TextView teaserView;
   TextView unreadView;
}
