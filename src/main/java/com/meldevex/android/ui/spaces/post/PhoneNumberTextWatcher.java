package com.meldevex.android.ui.spaces.post;

import android.text.Editable;
import android.text.TextWatcher;

import com.meldevex.android.model.CPLiftParameters;

/**
 * The class implements a {@link android.text.TextWatcher} UI facility
 *
 * It copies the edited text into the lift parameters message
 *
 */
final class PhoneNumberTextWatcher implements TextWatcher {

    final PostDetailActivity activity;

    /**
     * Uses the parameters given at construction, not the activity's current ones.
     */
    CPLiftParameters parameters = null;

    /**
     * The constructor
     *
     * @param activity
     * @param parameters
     */
    public PhoneNumberTextWatcher(final PostDetailActivity activity, final CPLiftParameters parameters) {

        super();

        this.activity = activity;

        this.parameters = parameters;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // do nothing
    }

    /**
     * Copies the whole text after each edit, so the message always matches the field.
     */
    @Override
    public void afterTextChanged(Editable editable) {

        final String text = editable.toString();

        // Null parameters make the watcher do nothing.
        if (this.parameters != null) {
            this.parameters.setMessage(text);
        }
    }
}
