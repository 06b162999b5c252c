/*
 * A text field of the payin form that copies the entered text into the shared BankAccount as its
 * bank name. It appears first, under the payin_account_name_title label.
 */
package com.meldevex.android.ui.account.payin;

import android.support.v4.app.FragmentActivity;
import android.text.InputType;

import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.model.payment.BankAccount;
import com.meldevex.android.ui.widget.WidgetEditText;

//=== Code for form fields

public final class PayinNameField extends WidgetEditText implements FormItem {

    private PayinBankAccountHolder holder;

    public PayinNameField(FragmentActivity activity, PayinBankAccountHolder holder) {
        super(activity);
        this.holder = holder;
        // CAP_WORDS capitalises each word of the bank name, and keyboard suggestions are turned
        // off.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setAutoCorrect(false);

    }

    @Override
    protected final void onTextEntered(String text) {

        // With a null holder the entered text is dropped.
        if (holder == null) {
            return;
        }
        BankAccount account = holder.getAccount();

        // Each call replaces the bank name, so the most recent entry is what gets submitted.
        if (account != null) {
            account.setBankName(text);
        }
    }
}
