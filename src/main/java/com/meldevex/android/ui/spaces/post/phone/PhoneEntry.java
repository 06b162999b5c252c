/*
 * Pairs a phone number with its PhoneIdType for the phone chooser list.
 */
package com.meldevex.android.ui.spaces.post.phone;

final class PhoneEntry {
    Object phoneId;
    String number;
    final PhoneDialog owner;

    PhoneEntry(PhoneDialog phoneDialog) {
        this.owner = phoneDialog;
    }
}
