/*
 * An optional form row that shows the posting's phone number, or a placeholder text when none is
 * set, and opens the phone chooser on click. The constructor fills the text once, registers
 * PhoneInputOpenListener for clicks and PhoneChangeListener so that a later "PhoneNumber" change
 * in the model refreshes the text.
 */
package com.meldevex.android.ui.spaces.post.phone;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meldevex.android.ResourceIds2;
import com.meldevex.android.controls.ControlState;
import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.model.BookingPolicy;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.spaces.post.PostFormModel;
import com.meldevex.android.ui.widget.WidgetDialog;

public final class PhoneDialog extends WidgetDialog implements FormItem {
    /**
     * Package-private so the listeners can read the model, the account's phones and the activity.
     */
    PostFormModel viewModel;
    UserProfile account;

    FragmentActivity activity;
    private BookingPolicy lift;

    public PhoneDialog(FragmentActivity activity, PostFormModel viewModel, UserProfile account,
    BookingPolicy lift) {
        super(activity);

        this.activity = activity;
        this.viewModel = viewModel;
        this.account = account;
        this.lift = lift;

        PostFormModel phoneNumber = this.viewModel;

        setRequired(false);

        setTitle(activity.getString(ResourceIds2.postPhoneTitle));

        updatePhoneText();

        setDialogType(4);

        this.setOnClickListener(new PhoneInputOpenListener(this));

        phoneNumber.addChangeListener(new PhoneChangeListener(this));
        if (this.lift != null) {
            this.lift.isPhoneEditable();
            this.setControlState(ControlState.enControlState_Enabled);
        }

    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both show the placeholder string.
     */
    final void updatePhoneText() {
        String formattedNumber = this.viewModel.getFormattedPhoneNumber();
        if (TextUtils.isEmpty(formattedNumber)) {
            this.setValue(this.activity.getString(ResourceIds2.postPhoneEmpty));
        } else {
            this.setValue(formattedNumber);
        }
    }
}
