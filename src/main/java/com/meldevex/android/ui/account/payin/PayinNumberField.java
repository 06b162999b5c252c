/*
 * A numeric field of the payin form that copies the entered text into the shared BankAccount as
 * its account number. It appears under the payin_account_number_title label.
 */
package com.meldevex.android.ui.account.payin;

import android.support.v4.app.FragmentActivity;
import android.text.InputType;

import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.model.payment.BankAccount;
import com.meldevex.android.ui.widget.WidgetEditText;

public final class PayinNumberField extends WidgetEditText implements FormItem {

    private PayinBankAccountHolder holder;

    public PayinNumberField(FragmentActivity activity, PayinBankAccountHolder holder) {
        super(activity);
        this.holder = holder;
        // The keyboard is numeric with a decimal point allowed, but the number is kept as the raw
        // String.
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

        // Each call replaces the account number, so the last entry wins.
        if (account != null) {
            account.setAccountNumber(text);
        }
    }
}
