/*
 * Completion callback for the booking fetch started in MessageListActivity.onFailure. Both
 * outcomes hop to the UI thread, since the future may complete on a background thread. The success
 * path also posts an event, while the failure path only dismisses progress.
 */
package com.meldevex.android.ui.spaces.messaging;

import com.google.common.util.concurrent.FutureCallback;

final class BookingCallback implements FutureCallback<Object> {
  final com.meldevex.android.ui.spaces.messaging.MessageListActivity owner;

  BookingCallback(com.meldevex.android.ui.spaces.messaging.MessageListActivity messagelistactivity) {
    owner = messagelistactivity;

  }

  @Override
  public final void onSuccess(Object o) {
    owner.runOnUiThread(new BookingConfirmedRunnable(this));
  }

  @Override
  public final void onFailure(Throwable throwable) {
    owner.runOnUiThread(new BookingFailedRunnable(this));
  }
}
