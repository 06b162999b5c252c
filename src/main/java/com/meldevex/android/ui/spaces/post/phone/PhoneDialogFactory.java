/*
 * Holds the activity, form model, user profile and booking policy for a phone row and builds a new
 * PhoneDialog from them on each createDialog() call; each such dialog registers its own model
 * listener.
 */
package com.meldevex.android.ui.spaces.post.phone;

import android.support.v4.app.FragmentActivity;

import com.meldevex.android.model.BookingPolicy;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.spaces.post.PostFormModel;

public final class PhoneDialogFactory {
    private FragmentActivity activity;
    private PostFormModel viewModel;
    private UserProfile account;
    private BookingPolicy lift;

    public PhoneDialogFactory(FragmentActivity activity, PostFormModel viewModel, UserProfile account,
    BookingPolicy lift) {
        this.activity = activity;

        this.viewModel = viewModel;
        this.account = account;
        this.lift = lift;
    }

    public PhoneDialog createDialog() {
        return new PhoneDialog(activity, viewModel, account, lift);
    }
}
