/*
 * Runs on the UI thread after a failed booking fetch and only dismisses the activity's progress
 * dialog; no error is shown or posted.
 */
package com.meldevex.android.ui.spaces.messaging;

final class BookingFailedRunnable implements Runnable {
  final com.meldevex.android.ui.spaces.messaging.BookingCallback callback;

  BookingFailedRunnable(com.meldevex.android.ui.spaces.messaging.BookingCallback bookingcallback) {
    callback = bookingcallback;
  }

  @Override
  public final void run() {
    callback.owner.dismissProgress();
  }
}
