/*
 * Keeps two separate email values: the existing account's username, used for prefill, and the
 * edited email, which starts as an empty string and changes only through setEmail.
 */
package com.meldevex.android.ui.account.payout;

import com.meldevex.android.model.payment.PaypalAccount;

public final class PaypalPayoutHolder {
	
	private String email;
	
	private PaypalAccount account;
	
	public PaypalPayoutHolder(PaypalAccount account){
		this.account = account;
		this.email = "";
	}
	
	public final String getAccountEmail(){
		// A null account yields an empty string instead of null.
		if(account != null)
		return account.getUsername();
		
		return "";
	}
	
	public final void setEmail(String email){
		this.email = email;
	}
	
	public final String getEmail(){
		return email;
	}
}
