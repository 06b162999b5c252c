/*
 * Applies the phone chosen in the chooser dialog: on the positive button it reads the list's
 * checked position and sets that entry's PhoneIdType on the form model.
 */
package com.meldevex.android.ui.spaces.post.phone;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.meldevex.android.model.PhoneIdType;

import java.util.ArrayList;

final class PhonePickListener implements DialogInterface.OnClickListener {
    final ArrayList phones;
    final PhoneDialog owner;

    PhonePickListener(PhoneDialog phoneDialog, ArrayList arrayList) {
        this.owner = phoneDialog;
        this.phones = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which is the button id here, not a list index, so the position comes from the list view;
        // it maps into phones because the dialog items were built in the same order.
        int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        // nothing was selected in the list
        if (checkedItemPosition < 0) {
            return;
        }
        PhoneEntry phoneEntry = (PhoneEntry) this.phones.get(checkedItemPosition);
        this.owner.viewModel.setPhoneNumber((PhoneIdType) phoneEntry.phoneId);
    }
}
