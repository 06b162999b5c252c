/*
 * Rebuilds MessageListActivity's message list; onEvent posts it through runOnUiThread when a
 * BOOKING_CONFIRMED event arrives.
 */
package com.meldevex.android.ui.spaces.messaging;

final class ConfirmRefreshRunnable implements Runnable {
  final com.meldevex.android.ui.spaces.messaging.MessageListActivity owner;

  ConfirmRefreshRunnable(com.meldevex.android.ui.spaces.messaging.MessageListActivity messagelistactivity) {
    owner = messagelistactivity;
  }

  @Override
  public final void run() {
    owner.refreshAdapter();
  }
}
