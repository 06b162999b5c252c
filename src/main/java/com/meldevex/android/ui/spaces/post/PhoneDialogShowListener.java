/*
 * Once the phone dialog is on screen, swaps in the validating OK handler and opens the keyboard on
 * the phone field.
 */
package com.meldevex.android.ui.spaces.post;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

final class PhoneDialogShowListener implements DialogInterface.OnShowListener {

    final PhoneNumberDialogFragment fragment;

    final AlertDialog dialog;

    /**
     * The constructor
     *
     * @param fragment
     * @param dialog
     */
    PhoneDialogShowListener(final PhoneNumberDialogFragment fragment, final AlertDialog dialog) {

        super();

        this.fragment = fragment;

        this.dialog = dialog;
    }


    @Override
    public void onShow(DialogInterface dialogInterface) {

        // The dialog's buttons exist only after it has been shown, which is why this wiring runs
        // in onShow rather than when the dialog is built.
        final Button button = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        button.setOnClickListener(new PhoneDialogOkClickListener(this));

        // Focusing the field first gives showSoftInput a focused view to open the keyboard for.
        this.fragment.phoneNumberField.requestFocus();

        final InputMethodManager imm = (InputMethodManager) this.fragment.getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(this.fragment.phoneNumberField, InputMethodManager.SHOW_IMPLICIT);
    }
}
