/*
 * Copies each edit of the comment field into the loaded form, so a submit sends the current text.
 */
package com.meldevex.android.ui.spaces.user.rating;

import android.text.Editable;
import android.text.TextWatcher;

final class CommentTextWatcher implements TextWatcher {

    final UserRatingFragment fragment;

    CommentTextWatcher(UserRatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Edits made before the form loads are not stored. Because the whole text is copied, the
        // first edit after loading brings the form up to date.
        if (fragment.form != null)
            fragment.form.getRatingForm().setComment(s.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
