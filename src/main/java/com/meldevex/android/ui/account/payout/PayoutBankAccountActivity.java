/*
 * Screen for entering a bank payout account: it creates one PayoutAccountHolder, builds a labelled
 * container per input field, each field sharing that holder, and stacks the containers in the
 * layout wrapper. The save button hands the holder's BankAccount to the service through
 * BankSaveClickListener, and a successful save finishes the screen with RESULT_OK.
 */
package com.meldevex.android.ui.account.payout;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.meldevex.android.R;
import com.meldevex.android.ui.BaseActivity;
import com.meldevex.android.ui.messagebar.MessageContainer;

public class PayoutBankAccountActivity extends BaseActivity {
	
	/**
	 * Package-private so BankSaveClickListener can read the account being edited; assigned in
	 * onCreate before any field is built.
	 */
	PayoutAccountHolder holder;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attr09_payout_account);
		
		LinearLayout layout = (LinearLayout)findViewById(R.id.layout_wrapper);
		
		getTitleBar().setTitle(getString(R.string.capBankAccount));
		// Must exist before the fields are constructed, because each field keeps this reference
		// and writes into its account.
		holder = new PayoutAccountHolder();
		
		MessageContainer containerDescription = new MessageContainer(this);
		// The description container gets an empty message rather than a label string.
		containerDescription.setMessage("");
		containerDescription.addView(new BankAccountDescriptionItem(this));
		
		
		MessageContainer containerAccountHolder = new MessageContainer(this);
		containerAccountHolder.setMessage(getString(R.string.payout_bank_account_holder));
		containerAccountHolder.addView(new BankAccountHolderField(this,holder));
		
		MessageContainer containerRoutingNumber = new MessageContainer(this);
		containerRoutingNumber.setMessage(getString(R.string.payout_bank_routing_number));
		containerRoutingNumber.addView(new BankRoutingNumberField(this,holder));
		
		MessageContainer containerAccountNumber = new MessageContainer(this);
		containerAccountNumber.setMessage(getString(R.string.payout_bank_account_number));
		containerAccountNumber.addView(new BankAccountNumberField(this,holder));
		
		MessageContainer containerBranchCode = new MessageContainer(this);
		containerBranchCode.setMessage(getString(R.string.payout_bank_branch_code));
		containerBranchCode.addView(new BankBranchCodeField(this,holder));
		
		
		layout.addView(containerDescription);
		layout.addView(containerAccountHolder);
		layout.addView(containerRoutingNumber);
		layout.addView(containerAccountNumber);
		layout.addView(containerBranchCode);
		
		Button finishButton = (Button)findViewById(R.id.button_expiration_continue);
		// The button comes from the shared layout and may be absent; without it no save listener
		// is attached and nothing can be saved from this screen.
		if (finishButton != null) {
			finishButton.setText(getString(R.string.wbtnvSave));
			finishButton.setOnClickListener(new BankSaveClickListener(this));
		}
	
	}

}
