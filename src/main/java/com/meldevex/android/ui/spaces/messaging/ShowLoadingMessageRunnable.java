/*
 * Shows MessageListActivity's progress dialog with the localized progress text. onSuccess passes
 * it to BookingActionHelper, paired with ReloadBookingsRunnable, which dismisses the dialog.
 */
package com.meldevex.android.ui.spaces.messaging;

final class ShowLoadingMessageRunnable implements Runnable {
  final com.meldevex.android.ui.spaces.messaging.MessageListActivity owner;

  ShowLoadingMessageRunnable(com.meldevex.android.ui.spaces.messaging.MessageListActivity messagelistactivity) {
    owner = messagelistactivity;
  }

  @Override
  public final void run() {
    String text = owner.getText(com.meldevex.android.ResourceIds2.progressMessage).toString();
    owner.showProgress(text);
  }
}
