/*
 * Handles the phone dialog's OK button: valid input hides the soft keyboard and starts submission,
 * while invalid input leaves the dialog open with the message that validation already showed.
 */
package com.meldevex.android.ui.spaces.post;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class PhoneDialogOkClickListener implements View.OnClickListener {

    final PhoneDialogShowListener showListener;

    /**
     * The constructor
     *
     * @param showListener
     */
    PhoneDialogOkClickListener(final PhoneDialogShowListener showListener) {
        super();
        this.showListener = showListener;
    }

    @Override
    public void onClick(View view) {

        // This listener replaces the button's default handler, so nothing here dismisses the
        // dialog; the request callbacks do that later.
        if (this.showListener.fragment.isInputValid()) {

            if (this.showListener.fragment.phoneNumberField != null) {
                // The keyboard is hidden using the phone field's window token, which is why this
                // step is skipped when that field is null.
                final InputMethodManager imm = (InputMethodManager) this.showListener.fragment.getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.showListener.fragment.phoneNumberField.getWindowToken(), 0);
            }

            this.showListener.fragment.submitPhoneNumber();

        }
    }
}
