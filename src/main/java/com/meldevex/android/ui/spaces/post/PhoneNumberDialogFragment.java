/*
 * Shows a dialog asking for a country code and phone number, checks them, and submits the combined
 * number on a single background thread while a progress spinner is shown. onCreateDialog builds
 * the dialog, PhoneDialogShowListener wires the OK button once it is shown, and
 * PhoneDialogOkClickListener calls isInputValid and then submitPhoneNumber. PhoneRequestCallback
 * hands the result to runnables on the UI thread, which call hideProgress and dismiss. Both fields
 * are set only in onCreateDialog, so every other method needs the dialog to exist first.
 */
package com.meldevex.android.ui.spaces.post;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.meldevex.android.AttrIds;
import com.meldevex.android.LayoutIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds3;
import com.meldevex.android.util.ApiResponse;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

/**
 * This class implements functionality to add / update phone number
 *
 */
public final class PhoneNumberDialogFragment extends DialogFragment {

    /**
     * Optional; when it is empty, the phone prefix resource is used in its place.
     */
    EditText countryCodeField;

    EditText phoneNumberField;

    /**
     * Created on the first submission and reused afterwards; reset to null when cancelling it
     * fails.
     */
    ProgressDialog progressDialog;

    /**
     * The method checks the entered country code and phone number and shows
     * a message for the first problem found
     *
     * @return true if the input can be submitted
     */
    boolean isInputValid() {

        // Checks run in order and only the first failure is reported; for example, country code
        // "49" shows the country code message even if the phone field is empty.
        boolean somethingWrong = false;

        final String countryCode = this.countryCodeField.getText().toString();

        final String phoneNumber = this.phoneNumberField.getText().toString();

        // An empty country code is accepted, but a non-empty one must begin with "+".
        if (!Strings.isNullOrEmpty(countryCode) && !countryCode.startsWith("+")) {

            somethingWrong = true;

            Toast.makeText(getActivity(), getString(AttrIds.resIdInvalidCountryCode), Toast.LENGTH_SHORT).show();

        } else if (Strings.isNullOrEmpty(phoneNumber)) {

            somethingWrong = true;

            Toast.makeText(getActivity(), getString(AttrIds.resIdEmptyPhoneNumber),
                    Toast.LENGTH_SHORT).show();

        } else if (phoneNumber.startsWith("0")) {

            somethingWrong = true;

            // A number such as "0123" is rejected outright; the leading zero is not stripped.
            Toast.makeText(getActivity(), getString(AttrIds.resIdPhoneNumberLeadingZero), Toast.LENGTH_SHORT).show();
        }

        return !somethingWrong;
    }

    /**
     * The method is responsible for doing network communication with the
     * server and showing a progress dialog on UI
     */
    void submitPhoneNumber() {

        String message = getResources().getString(AttrIds.resIdProgressMessage);

        // One spinner is kept per fragment and reused across submissions.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(getActivity());
        }

        if ((this.progressDialog != null) && !this.progressDialog.isShowing()) {
            this.progressDialog.setCancelable(true);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setMessage(message);
            // Any failure to show the spinner is swallowed so the request is still sent.
            try {
                this.progressDialog.show();
            } catch (Exception e) {
                // ignore
            }
        }


        // The number sent is the entered country code (or the prefix resource when it is empty)
        // followed by the phone field text.
        final String countryCode = this.countryCodeField.getText().toString();
        // Example: country "+44" and phone "1234" give "+441234"; with the country field empty,
        // the prefix resource takes the place of "+44".
        final String phoneNumber = String.format("%s%s", Strings.isNullOrEmpty(countryCode) ? getString(AttrIds.resIdPhoneNumberPrefix) : countryCode, this.phoneNumberField.getText().toString());

        // Each submission gets its own single-thread executor; shutting it down right after submit
        // lets the queued task finish and then lets the thread end.
        final ListeningExecutorService service = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());

        final ListenableFuture<ApiResponse> future = service.submit(new PhoneLoginCallable(this, phoneNumber));

        service.shutdown();

        // No executor is passed, so the callback runs on whichever thread completes the future,
        // possibly the worker, which is why PhoneRequestCallback moves its work to the UI thread.
        Futures.addCallback(future, new PhoneRequestCallback(this));
    }

    /**
     * The method is responsible for removing progress dialog from UI
     */
    void hideProgress() {

        if (this.progressDialog != null) {

            if (this.progressDialog.isShowing()) {

                try {
                    // If cancel throws IllegalArgumentException, the reference is dropped so the
                    // next submission builds a new spinner.
                    this.progressDialog.cancel();

                } catch (IllegalArgumentException e) {

                    this.progressDialog = null;
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final View layout = getActivity().getLayoutInflater().inflate(LayoutIds.layoutPhoneNumberDialog, null);

        this.countryCodeField = (EditText) layout.findViewById(ResourceIds.idCountryCode);

        this.phoneNumberField = (EditText) layout.findViewById(ResourceIds.idPhoneNumber);

        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), ResourceIds3.dialogTheme));

        builder.setTitle(getString(AttrIds.resIdPhoneNumberTitle));

        builder.setView(layout);

        // The null listener only creates the button; its real handler is attached in onShow so
        // that a click does not close the dialog by itself.
        builder.setPositiveButton(android.R.string.ok, null);

        final AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(new PhoneDialogShowListener(this, alertDialog));

        return alertDialog;
    }
}
