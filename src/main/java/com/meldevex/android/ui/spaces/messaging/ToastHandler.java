/*
 * Handler bound to the looper of the thread that creates it, the main thread for
 * MessageListActivity's field. Each message's data bundle supplies a "text" string, which is shown
 * as a long toast.
 */
package com.meldevex.android.ui.spaces.messaging;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ToastHandler extends Handler {
  final MessageListActivity owner;

  ToastHandler(MessageListActivity messagelistactivity) {
    super();
    owner = messagelistactivity;
  }

  @Override
  public final void handleMessage(Message message) {
    android.os.Bundle bundle = message.getData();
    // A message without a "text" entry gives null here.
    String text = bundle.getString("text");
    Toast.makeText(owner, text, Toast.LENGTH_LONG).show();
  }
}
