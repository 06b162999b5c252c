/*
 * Screen for the PayPal payout account: it reads the cached payment accounts, wraps the PayPal one
 * in a PaypalPayoutHolder, and shows a description header and an email field that share that
 * holder. The save button sends a new PaypalAccount built from the holder's email through the same
 * service instance.
 */
package com.meldevex.android.ui.account.payout;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.R;
import com.meldevex.android.model.payment.PaymentAccountService;
import com.meldevex.android.model.payment.PaymentAccounts;
import com.meldevex.android.model.payment.PaypalAccount;
import com.meldevex.android.ui.BaseActivity;
import com.meldevex.android.ui.messagebar.MessageContainer;

public class PayoutPaypalAccountActivity extends BaseActivity {
	
	PaypalPayoutHolder paypalHolder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PaymentAccountService api = CarpoolingApplication.getDataCache();
		PaymentAccounts accounts = api.getAccounts();
		// With no cached accounts an empty PaypalAccount is used; otherwise whatever
		// getPayoutPaypal returns is wrapped as is, and the holder reports an empty email for a
		// null account.
		PaypalAccount paypalAccount = accounts != null ? accounts.getPayoutPaypal() : new PaypalAccount();
		// Built before the fields, because PaypalEmailField reads the current email in its
		// constructor.
		paypalHolder = new PaypalPayoutHolder(paypalAccount);
		setContentView(R.layout.attr09_payout_account);		
		LinearLayout layout = (LinearLayout)findViewById(R.id.layout_wrapper);
		
		getTitleBar().setTitle(getString(R.string.capCreditCardPaypal));
		
		MessageContainer containerPaypalDescription = new MessageContainer(this);
		containerPaypalDescription.addView(new PaypalDescriptionItem(this,paypalHolder));
		
		MessageContainer containerPaypalEmail = new MessageContainer(this);
		containerPaypalEmail.setMessage(getString(R.string.payout_paypal_email));
		containerPaypalEmail.addView(new PaypalEmailField(this,paypalHolder));
		
		layout.addView(containerPaypalDescription);
		layout.addView(containerPaypalEmail);
		
		Button finishButton = (Button)findViewById(R.id.button_expiration_continue);
		if (finishButton != null) {
			finishButton.setText(getString(R.string.payout_save_paypal_account));
			finishButton.setOnClickListener(new PaypalSaveClickListener(this,api));
		}
		
	}
	
}
