/*
 * Turns a booking JSON string from the server into a BookingDetails holding an active flag, hash
 * ids, a partial-lift flag, departure and destination map annotations, and contact values. parse
 * is the only shown code that fills the object. For each contact it looks for a nested object with
 * a "value" string and passes that string through normalizeValue. Only departure and destination
 * are exposed through getters here.
 */
package com.meldevex.android.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class BookingDetails
{
    private boolean bookingActive = false;
    private String bookingHashId = null;
    private String userHashId = null;

    private String displayName = null;
    private String phonePrimary = null;
    private String phoneSecondary = null;
    private String phoneTertiary = null;
    private String phoneMobile = null;
    private String emailPrimary = null;
    /**
     * Null when map_location or its departure entry is missing or is not a JSON object.
     */
    private CPMapAnnotation departure = null;
    private CPMapAnnotation destination = null;
    private boolean partialLift = false;

    /**
     * Returns null for a null or empty string, so callers must check for null. For any other input
     * it returns an object, even when the text is not valid JSON: the JSONException is printed,
     * fields set before the failure keep their values, and the rest keep their defaults.
     */
    public static BookingDetails parse(String jsonBookingDetails)
    {
        BookingDetails details = null;
        boolean emptyList = TextUtils.isEmpty(jsonBookingDetails);
        if (!emptyList)
        {
            details = new BookingDetails();
            try
            {
                JSONObject jObj = new JSONObject(jsonBookingDetails);
                // optInt yields 0 when the key is missing or not numeric, so only a nonzero number
                // marks the booking active; for example 2 gives true and "abc" gives false.
                int bookingActive =jObj.optInt("booking_active");
                details.bookingActive = (0 != bookingActive);
                // optString returns an empty string rather than null when the key is missing, and
                // optBoolean below falls back to false.
                details.bookingHashId = jObj.optString("booking_hash_id");

                details.partialLift = jObj.optBoolean("partial_lift");
                details.userHashId = jObj.optString("user_hash_id");

                // Both endpoints live under map_location; each is built only when present as an
                // object and is otherwise left null.
                JSONObject jsonMapLocation = jObj.optJSONObject("map_location");
                if (jsonMapLocation != null)
                {
                    JSONObject jsonSource = jsonMapLocation.optJSONObject("departure");
                    if (jsonSource != null)
                    {
                        details.departure = new CPMapAnnotation(jsonSource);
                    }
                    JSONObject jsonDestination = jsonMapLocation.optJSONObject("destination");
                    if (jsonDestination != null)
                    {
                        details.destination = new CPMapAnnotation(jsonDestination);
                    }
                }
                // Each contact field is nested as an object with a value key; a missing object
                // leaves the field null, while a present object without a value gives an empty
                // string.
                JSONObject jsonDisplayName = jObj.optJSONObject("display_name");
                if (jsonDisplayName != null)
                {
                    String value = jsonDisplayName.optString("value");
                    if (value != null)
                    {
                        details.displayName = normalizeValue(value);
                    }
                }
                JSONObject jsonPhonePrimary = jObj.optJSONObject("phone_primary");
                if (jsonPhonePrimary != null)
                {
                    String value = jsonPhonePrimary.optString("value");
                    if (value != null)
                    {
                        details.phonePrimary = normalizeValue(value);
                    }
                }
                JSONObject jsonPhoneSecondary = jObj.optJSONObject("phone_secondary");
                if (jsonPhoneSecondary != null)
                {
                    String value = jsonPhoneSecondary.optString("value");
                    if (value != null)
                    {
                        details.phoneSecondary = normalizeValue(value);
                    }
                }
                JSONObject jsonPhoneTertiary = jObj.optJSONObject("phone_tertiary");
                if (jsonPhoneTertiary != null)
                {
                    String value = jsonPhoneTertiary.optString("value");
                    if (value != null)
                    {
                        details.phoneTertiary = normalizeValue(value);
                    }
                }
                JSONObject jsonPhoneMobile = jObj.optJSONObject("phone_mobile");
                if (jsonPhoneMobile != null)
                {
                    String value = jsonPhoneMobile.optString("value");
                    if (value != null)
                    {
                        details.phoneMobile = normalizeValue(value);
                    }
                }
                JSONObject jsonEmailPrimary = jObj.optJSONObject("email_primary");
                if (jsonEmailPrimary != null)
                {
                    String value = jsonEmailPrimary.optString("value");
                    if (value != null)
                    {
                        details.emailPrimary = normalizeValue(value);
                    }
                }
            }
            catch (JSONException ex)
            {
                ex.printStackTrace();
            }

        }

        return details;
    }
    //--- the server sends "false" for missing values
    private static String normalizeValue(String value)
    {
        String result = value;
        // Only the exact lowercase text "false" is replaced; "False" or an empty string pass
        // through unchanged.
        if (("false").equals(value))
        {
            result = "";
        }
        return result;
    }

    public CPMapAnnotation getDeparture()
    {
        return this.departure;
    }
    public CPMapAnnotation getDestination()
    {
        return this.destination;
    }
}
