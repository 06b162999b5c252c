/*
 * A text field of the payout form that copies the entered text into the shared PayoutRequest as
 * its name. AdacAccountActivity places it under the adac_name_title label.
 */
package com.meldevex.android.ui.account.adac;

import android.support.v4.app.FragmentActivity;
import android.text.InputType;

import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.model.payment.PayoutRequest;
import com.meldevex.android.ui.widget.WidgetEditText;

//=== Code for form fields

public final class AdacNameField extends WidgetEditText implements FormItem {

    private AdacAccountHolder holder;

    public AdacNameField(FragmentActivity activity, AdacAccountHolder holder) {
        super(activity);
        this.holder = holder;
        // CAP_WORDS starts each word with a capital letter, which suits a person's name; keyboard
        // suggestions are turned off.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setAutoCorrect(false);

    }

    @Override
    protected final void onTextEntered(String text) {

        // With a null holder the entered text is dropped and nothing is stored.
        if (holder == null) {
            return;
        }
        PayoutRequest account = holder.getAccount();

        // Each call replaces the name, so the last text entered is what gets submitted.
        if (account != null) {
            account.setName(text);
        }
    }
}
