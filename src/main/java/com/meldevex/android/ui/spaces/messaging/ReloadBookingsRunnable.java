/*
 * Only dismisses MessageListActivity's progress dialog; onSuccess hands it to BookingActionHelper
 * alongside ShowLoadingMessageRunnable, which shows that dialog.
 */
package com.meldevex.android.ui.spaces.messaging;

final class ReloadBookingsRunnable implements Runnable {
  final com.meldevex.android.ui.spaces.messaging.MessageListActivity owner;

  ReloadBookingsRunnable(com.meldevex.android.ui.spaces.messaging.MessageListActivity messagelistactivity) {
    owner = messagelistactivity;
  }

  @Override
  public final void run() {
    owner.dismissProgress();
  }
}
