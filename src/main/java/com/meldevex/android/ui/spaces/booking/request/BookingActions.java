/*
 * Actions that booking list rows and the list fragment ask of the host activity, which must
 * implement this interface.
 */
package com.meldevex.android.ui.spaces.booking.request;

import com.meldevex.android.api2.booking.model.Booking;

public interface BookingActions {
   void showConfirmDialog(Booking booking);
   void callPhone(String phoneNumber);
   void showBookingList();
}
