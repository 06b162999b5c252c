/*
 * Holds one booking's details, filled in directly by BookingDetailsParser through the
 * package-private fields and read by callers through the getters. The cities list is treated as an
 * ordered route: the first entry, the last entry and the entries in between are exposed
 * separately. Conflicting bookings are exposed together with a presence check.
 */
package com.meldevex.android.booking.model;

import com.meldevex.android.api2.booking.model.Booking;

import java.util.ArrayList;
import java.util.List;

public final class BookingDetails {
    /**
     * Starts as an empty list so the parser can append to it without a null check;
     * getConflictingBookings hands out this same list.
     */
    ArrayList<Booking> conflictingBookings = new ArrayList<Booking>();
    int price;
    int seats;
    String date;
    String time;
    /**
     * Set by the parser from the raw date and time strings through DateParser.parseDateTime; no
     * getter in this class reads it.
     */
    long timestamp;
    String currency;
    ArrayList<String> cities = new ArrayList<String>();
    String offerHash;
    int active;
    String profilePicture;
    String insuranceDescription;

    public final int getPrice() {
        return this.price;
    }

    public final int getSeats() {
        return this.seats;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getOfferHash() {
        return this.offerHash;
    }

    public final int getActive() {
        return this.active;
    }

    public final String getFirstCity() {
        if (this.cities != null && this.cities.size() > 0) {
            return this.cities.get(0);
        }
        return null;
    }

    /**
     * Needs at least two cities, so a one-city route gives null here while getFirstCity still
     * returns that city.
     */
    public final String getLastCity() {
        if (this.cities != null && 1 < this.cities.size()) {
            return this.cities.get(this.cities.size() - 1);
        }
        return null;
    }

    /**
     * Copies the entries strictly between the first and the last. For [A, B, C] the loop runs only
     * for i = 1 and returns [B]. With two or fewer cities the loop body never runs and an empty
     * list is returned.
     */
    public final List<String> getIntermediateCities() {
        ArrayList<String> cities = new ArrayList<String>();
        for (int i = 1; i < this.cities.size() - 1; i++) {
            cities.add(this.cities.get(i));
        }
        return cities;
    }

    public final String getProfilePicture() {
        return this.profilePicture;
    }

    public final String getInsuranceDescription() {
        return this.insuranceDescription;
    }

    public final List<Booking> getConflictingBookings() {
        return this.conflictingBookings;
    }

    public final boolean hasConflictingBookings() {
        return this.conflictingBookings != null && this.conflictingBookings.size() > 0;
    }
}
