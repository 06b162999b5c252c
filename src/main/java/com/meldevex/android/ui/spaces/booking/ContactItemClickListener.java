/*
 * Acts on the row picked in the contact-options dialog opened by BookingWebViewClient. The row
 * index selects a StatusMessage from the contact's actions, and its type picks the effect: 1 dials
 * the number held in its name, 5 opens a message thread with the contact, 6 and 8 ask for
 * confirmation through the fragment's onSuccess with different messages, 7 starts a fetch through
 * onFailure, and 9 opens the contact's profile. The dialog is dismissed whatever was chosen.
 */
package com.meldevex.android.ui.spaces.booking;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.meldevex.android.Strings;
import com.meldevex.android.model.CPBookingContact;
import com.meldevex.android.model.StatusMessage;
import com.meldevex.android.ui.spaces.messaging.MessageListActivity;
import com.meldevex.android.ui.spaces.user.profile.UserProfileActivity;
import com.meldevex.android.ui.spaces.user.profile.UserProfileActivity.API.Parameters;

final class ContactItemClickListener implements DialogInterface.OnClickListener {
    final BookingDetailFragment fragment;
    final CPBookingContact contact;

    ContactItemClickListener(BookingDetailFragment fragment, CPBookingContact contact) {
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // An index outside the action list, a null entry or an unknown type does nothing beyond
        // dismissing the dialog.
        if (which >= 0 && which < contact.getActions().size()) {
            StatusMessage actionInfo = (StatusMessage) contact.getActions().get(which);
            if (actionInfo != null) {
                if (actionInfo.getType() == 1) {
                    // Do a normal call
                    String uri = "tel:" + actionInfo.getName();
                    // ACTION_CALL places the call directly rather than opening the dialer, and it
                    // needs the CALL_PHONE permission.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));

                    fragment.startActivity(intent);
                } else if (actionInfo.getType() == 5) {
                    Intent intent = new Intent(fragment.getActivity(), MessageListActivity.class);
                    intent.putExtra("user_name", contact.displayName);
                    intent.putExtra("user_hash_id", contact.userHashId);
                    fragment.startActivity(intent);
                } else if (actionInfo.getType() == 6) {

                    // The name becomes the action key that ConfirmClickListener later hands to
                    // BookingActionHelper.
                    fragment.onSuccess(actionInfo.getName(), fragment.getString(Strings.confirm_message_type_six));

                } else if (actionInfo.getType() == 8) {

                    fragment.onSuccess(actionInfo.getName(), fragment.getString(Strings.confirm_message_type_eight));

                } else if (actionInfo.getType() == 7) {

                    // Type 7 skips the confirmation dialog and starts the fetch at once.
                    fragment.onFailure(actionInfo.getName());

                } else if (actionInfo.getType() == 9) {
                    UserProfileActivity.API.Parameters params = new UserProfileActivity.API.Parameters(contact.userHashId);
                    Intent intent = new Intent(fragment.getActivity(), UserProfileActivity.class);
                    // The extra key is this literal string, so UserProfileActivity must read its
                    // parameters under the same name.
                    intent.putExtra("UserProfileActivity.EXTRA_PARAMETERS", params);
                    fragment.startActivity(intent);
                }
            }
        }
        dialog.dismiss();
    }
}
