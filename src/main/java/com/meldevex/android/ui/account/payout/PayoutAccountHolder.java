/*
 * Owns the single BankAccount that every bank input field writes into and the save listener reads;
 * it is created empty and never replaced.
 */
package com.meldevex.android.ui.account.payout;

import com.meldevex.android.model.payment.BankAccount;

public final class PayoutAccountHolder {	

	private BankAccount account;
	
	public PayoutAccountHolder(){
		account = new BankAccount();
	}
	
	public final BankAccount getAccount(){
		return account;
	}

}
