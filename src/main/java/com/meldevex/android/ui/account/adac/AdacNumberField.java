/*
 * A numeric field of the payout form that copies the entered text into the shared PayoutRequest as
 * its number. AdacAccountActivity places it under the adac_athaus_title label.
 */
package com.meldevex.android.ui.account.adac;

import android.support.v4.app.FragmentActivity;
import android.text.InputType;

import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.model.payment.PayoutRequest;
import com.meldevex.android.ui.widget.WidgetEditText;

public final class AdacNumberField extends WidgetEditText implements FormItem {

    private AdacAccountHolder holder;

    public AdacNumberField(FragmentActivity activity, AdacAccountHolder holder) {
        super(activity);
        this.holder = holder;
        // The keyboard is numeric and allows a decimal point, but the value is still stored as the
        // raw String.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setAutoCorrect(false);

    }

    @Override
    protected final void onTextEntered(String text) {

        // With a null holder the entered text is dropped and nothing is stored.
        if (holder == null) {
            return;
        }
        PayoutRequest account = holder.getAccount();

        // Each call replaces the number, so the last text entered is what gets submitted.
        if (account != null) {
            account.setNumber(text);
        }
    }
}
