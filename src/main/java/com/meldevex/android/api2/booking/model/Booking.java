package com.meldevex.android.api2.booking.model;

import com.meldevex.android.network.model.ActivityInfo;
import com.meldevex.android.network.model.AuthenticationInfo;
import com.meldevex.android.network.model.ContactInfo;
import com.meldevex.android.network.model.ProfileInfo;

/**
 * One of the user's bookings that conflicts with a requested one, as startBooking lists it under
 * "conflicting_bookings". Filled by BookingDetailsParser; the driver parts can each be null.
 */
public final class Booking {
    /**
     * Public fields that the parser sets directly. Any of them can stay null when the parser
     * leaves it unset.
     */
    public String bookingHash;
    public String date;
    public String time;
    public String departure;
    public String destination;
    public String conflictDescription;
    public ProfileInfo driverProfile;
    public AuthenticationInfo driverAuthentication;
    public ActivityInfo driverActivity;
    public ContactInfo driverContact;

    /**
     * The booking's hash, used to cancel it.
     */
    public final String getId() {
        // Returns the stored hash unchanged, which is null when it was never set.
        return this.bookingHash;
    }
}
