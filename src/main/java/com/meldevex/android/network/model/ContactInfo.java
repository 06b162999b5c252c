/*
 * Holds a driver's phone number, filled in by ContactParser.
 */
package com.meldevex.android.network.model;

public final class ContactInfo {
    String phone;

    public final String getPhone() {
        return this.phone;
    }
}
