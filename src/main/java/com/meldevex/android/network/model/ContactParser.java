/*
 * Maps a contact JSON object to ContactInfo, or returns null for an absent object; a missing phone
 * becomes an empty string.
 */
package com.meldevex.android.network.model;

import org.json.JSONObject;

public final class ContactParser {
    public static ContactInfo parse(JSONObject jsonObject) {
        ContactInfo contactInfo = null;
        if (jsonObject != null) {
            contactInfo = new ContactInfo();
            contactInfo.phone = jsonObject.optString("phone");
        }
        return contactInfo;
    }
}
