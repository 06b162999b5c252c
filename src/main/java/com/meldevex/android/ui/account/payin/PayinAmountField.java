/*
 * A numeric field of the payin form that stores the entered text on the shared BankAccount through
 * setBankIdentifier. PayinBankAccountActivity places it under the payin_account_amount_title
 * label.
 */
package com.meldevex.android.ui.account.payin;

import android.support.v4.app.FragmentActivity;
import android.text.InputType;

import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.model.payment.BankAccount;
import com.meldevex.android.ui.widget.WidgetEditText;

public final class PayinAmountField extends WidgetEditText implements FormItem {

    private PayinBankAccountHolder holder;

    public PayinAmountField(FragmentActivity activity, PayinBankAccountHolder holder) {
        super(activity);
        this.holder = holder;
        // The keyboard is numeric with a decimal point allowed, while the value stays a String.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setAutoCorrect(false);

    }

    @Override
    protected final void onTextEntered(String text) {

        // With a null holder the entered text is dropped.
        if (holder == null) {
            return;
        }
        BankAccount account = holder.getAccount();

        // Each call replaces the previous value, so the last entry is what gets sent.
        if (account != null) {
            account.setBankIdentifier(text);
        }
    }
}
