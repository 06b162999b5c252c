/*
 * Turns a booking-details JSON string into a BookingDetails by writing its fields directly. Each
 * object in conflicting_bookings becomes a Booking, and its driver sub-objects are handed to the
 * profile, authentication, activity and contact parsers. After that the scalar fields and the
 * date/time timestamp are read. Last, the city names are appended in array order. Missing optional
 * keys fall back to the org.json opt defaults, 0 for numbers and an empty string for text.
 */
package com.meldevex.android.booking.model;

import com.meldevex.android.api2.booking.model.Booking;
import com.meldevex.android.network.model.ActivityParser;
import com.meldevex.android.network.model.AuthenticationParser;
import com.meldevex.android.network.model.ContactParser;
import com.meldevex.android.network.model.ProfileParser;
import com.meldevex.android.util2.DateParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BookingDetailsParser {
    /**
     * Returns null only when the string is not a valid JSON object. A JSONException raised later
     * returns the partly filled object instead, so callers can get details with some fields never
     * set.
     */
    public static BookingDetails parse(String s) {
        BookingDetails bookingDetails = null;
        try {
            JSONObject jsonObject = new JSONObject(s);
            bookingDetails = new BookingDetails();
            // optJSONArray gives null when the key is absent or not an array, so a missing list
            // just leaves conflictingBookings empty.
            JSONArray conflictingBookings = jsonObject.optJSONArray("conflicting_bookings");
            if (conflictingBookings != null) {
                int i = 0;
                while (i < conflictingBookings.length()) {
                    // Entries that are not JSON objects are skipped without stopping the loop.
                    JSONObject booking = conflictingBookings.optJSONObject(i);
                    if (booking != null) {
                        Booking conflictingBooking;
                        if (booking != null) {
                            conflictingBooking = new Booking();
                            conflictingBooking.bookingHash = booking.optString("booking_hash");
                            conflictingBooking.date = booking.optString("date");
                            conflictingBooking.time = booking.optString("time");
                            conflictingBooking.departure = booking.optString("departure");
                            conflictingBooking.destination = booking.optString("destination");
                            conflictingBooking.conflictDescription = booking.optString("conflict_description");
                            // A booking without a driver object keeps its four driver fields
                            // unset. Each sub-parser returns null when its own sub-object is
                            // absent.
                            JSONObject driver = booking.optJSONObject("driver");
                            if (driver != null) {
                                conflictingBooking.driverProfile = ProfileParser.parse(driver.optJSONObject("profile"));
                                conflictingBooking.driverAuthentication = AuthenticationParser.parse(driver.optJSONObject("authentication"));
                                conflictingBooking.driverActivity = ActivityParser.parse(driver.optJSONObject("activity"));
                                conflictingBooking.driverContact = ContactParser.parse(driver.optJSONObject("contact"));
                            }
                        } else {
                            conflictingBooking = null;
                        }
                        if (conflictingBooking != null) {
                            bookingDetails.conflictingBookings.add(conflictingBooking);
                        }
                    }
                    ++i;
                }
            }
            bookingDetails.price = jsonObject.optInt("price");
            bookingDetails.seats = jsonObject.optInt("seats");
            // The parameter s is reused from here on to hold the date string.
            s = jsonObject.optString("date");
            String time = jsonObject.optString("time");
            // The timestamp is derived from the raw strings before they are stored; both strings
            // are empty when their keys are missing.
            bookingDetails.timestamp = DateParser.parseDateTime(s, time);
            bookingDetails.date = s;
            bookingDetails.time = time;
            bookingDetails.currency = jsonObject.optString("currency");
            bookingDetails.offerHash = jsonObject.optString("offer_hash");
            // Read from the booking_active key as an int, so an absent key gives 0.
            bookingDetails.active = jsonObject.optInt("booking_active");
            bookingDetails.profilePicture = jsonObject.optString("profile_picture");
            bookingDetails.insuranceDescription = jsonObject.optString("insurance_description");
            // Unlike the other keys this uses getJSONArray, so a missing or non-array cities value
            // throws. In that case the catch returns the object with every field above set and no
            // cities.
            JSONArray cities = jsonObject.getJSONArray("cities");
            for (int i = 0; i < cities.length(); ++i) {
                JSONObject city = cities.optJSONObject(i);
                if (city != null) {
                    // Only each city's name is kept, in array order; the first, last and
                    // intermediate city getters depend on that order.
                    bookingDetails.cities.add(city.optString("name"));
                }
            }
            return bookingDetails;
        }
        catch (JSONException e) {
            return bookingDetails;
        }
    }
}
