/*
 * Broadcast receiver registered by MessageListActivity while it is resumed. When a notification
 * broadcast comes from the user the thread is with, it rebuilds the list and aborts the broadcast
 * so lower-priority receivers never see it. Broadcasts from other senders pass through untouched.
 */
package com.meldevex.android.ui.spaces.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.common.base.Strings;

final class MessageReceiver extends BroadcastReceiver {
  final com.meldevex.android.ui.spaces.messaging.MessageListActivity owner;

  MessageReceiver(com.meldevex.android.ui.spaces.messaging.MessageListActivity messagelistactivity) {
    super();
    owner = messagelistactivity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (!Strings.isNullOrEmpty(action) && "com.meldevex.android.notification.BROADCAST".equalsIgnoreCase(action)) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        String senderId = bundle.getString("sender_id");
        // Case-insensitive match against the owner's hashId, which must be non-null; a missing
        // sender_id simply fails the match. abortBroadcast only takes effect for ordered
        // broadcasts.
        if (owner.hashId.equalsIgnoreCase(senderId)) {
          owner.refreshAdapter();
          abortBroadcast();
        }
      }
    }
  }
}
