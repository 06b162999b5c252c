/*
 * A single-line text field of the payout form that copies whatever the user enters into the shared
 * PayoutRequest as its address.
 */
package com.meldevex.android.ui.account.adac;

import android.support.v4.app.FragmentActivity;
import android.text.InputType;

import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.model.payment.PayoutRequest;
import com.meldevex.android.ui.widget.WidgetEditText;

public final class AdacAddressField extends WidgetEditText implements FormItem {

    private AdacAccountHolder holder;

    public AdacAddressField(FragmentActivity activity, AdacAccountHolder holder) {
        super(activity);
        this.holder = holder;
        // The input is plain text with suggestions turned off; unlike the name field, words are
        // not capitalised automatically.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setAutoCorrect(false);

    }

    @Override
    protected final void onTextEntered(String text) {

        // With a null holder the entered text is dropped and nothing is stored.
        if (holder == null) {
            return;
        }
        PayoutRequest account = holder.getAccount();

        // Each call overwrites the address, so the most recently entered text is what gets
        // submitted.
        if (account != null) {
            account.setAddress(text);
        }
    }
}
