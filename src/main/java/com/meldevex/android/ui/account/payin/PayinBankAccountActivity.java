/*
 * Builds the payin bank account form with four labelled rows (name, number, amount and holder),
 * which all write into one PayinBankAccountHolder. Submitting calls savePayinAccount with
 * userConfirmed false, and PayinSubmitCallback routes the reply to PayinSuccessRunnable or
 * PayinFailureRunnable. When the service answers confirmationRequired, the disclaimer activity is
 * started. Its RESULT_OK comes back through onActivityResult, which submits the same account again
 * with userConfirmed true.
 */
package com.meldevex.android.ui.account.payin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.R;
import com.meldevex.android.model.payment.BankAccount;
import com.meldevex.android.model.payment.PaymentAccountService;
import com.meldevex.android.ui.BaseActivity;
import com.meldevex.android.ui.messagebar.MessageContainer;
import com.google.common.util.concurrent.Futures;

/**
 * Code for account information data entry
 * 
 */
public class PayinBankAccountActivity extends BaseActivity {

    /**
     * The holder is created in onCreate before any field, so all fields and submit share one
     * BankAccount.
     */
    private PayinBankAccountHolder holder;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The requestCode is not examined, so any RESULT_OK reply, such as the disclaimer's
        // accept, resubmits with userConfirmed true. A cancelled disclaimer does nothing and the
        // form stays open.
        if (Activity.RESULT_OK == resultCode) {
            submit(true);
        }
    }

    /**
     * Same shared layout as the payout form.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_form);
        LinearLayout host = (LinearLayout) findViewById(R.id.account_content);
        getTitleBar().setTitle(getString(R.string.payin_account_nav));

        holder = new PayinBankAccountHolder();
        MessageContainer container = null;
        container = new MessageContainer(this);
        container.setMessage(this.getString(R.string.payin_account_name_title));
        container.addView(new PayinNameField(this, holder));
        host.addView(container);
        container = new MessageContainer(this);
        container.setMessage(this.getString(R.string.payin_account_number_title));
        container.addView(new PayinNumberField(this, holder));
        host.addView(container);
        container = new MessageContainer(this);
        container.setMessage(this.getString(R.string.payin_account_amount_title));
        container.addView(new PayinAmountField(this, holder));
        host.addView(container);
        container = new MessageContainer(this);
        container.setMessage(this.getString(R.string.payin_account_holder_title));
        container.addView(new PayinHolderField(this, holder));
        host.addView(container);

        Button button = (Button) findViewById(R.id.button_submit);
        if (button != null) {
            button.setText(getString(R.string.account_payin_button));
            button.setOnClickListener(new PayinSubmitClickListener(this));
        }
    }

    /**
     * Sends whatever the fields have stored so far. The first attempt passes false from the click
     * listener, and the retry after the disclaimer passes true. Each call shows progress, and each
     * callback path dismisses it.
     */
    final void submit(boolean userConfirmed) {
        PaymentAccountService d = CarpoolingApplication.getDataCache();
        BankAccount account = holder.getAccount();
        showProgress(getString(R.string.message_generic_confirm));
        Futures.addCallback(d.savePayinAccount(account, userConfirmed), new PayinSubmitCallback(this));
    }
}
