/*
 * Runs on the UI thread after a successful booking fetch. It dismisses the activity's progress
 * dialog and then posts BOOKING_CONFIRMED on the shared EventBus, which
 * MessageListActivity.onEvent answers with a list refresh when subscribed.
 */
package com.meldevex.android.ui.spaces.messaging;

import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventBus;
import com.meldevex.android.bus.EventType;

final class BookingConfirmedRunnable implements Runnable {
  final com.meldevex.android.ui.spaces.messaging.BookingCallback callback;

  BookingConfirmedRunnable(com.meldevex.android.ui.spaces.messaging.BookingCallback bookingcallback) {
    callback = bookingcallback;
  }

  @Override
  public final void run() {
    callback.owner.dismissProgress();

    EventBus eventBus = EventBus.getInstance();
    BusEvent event = new BusEvent(EventType.BOOKING_CONFIRMED);
    eventBus.post(event);
  }
}
