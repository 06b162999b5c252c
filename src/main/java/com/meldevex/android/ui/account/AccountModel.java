/*
 * Holds the latest payment accounts and the service that loads them, and notifies registered
 * listeners on every replacement; views register once and read the accounts back through
 * getAccountInfo.
 */
package com.meldevex.android.ui.account;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.model.payment.PaymentAccountService;
import com.meldevex.android.model.payment.PaymentAccounts;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public final class AccountModel {
	private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private PaymentAccounts accountInfo;
	private PaymentAccountService service;
	
	public AccountModel() {
		service = CarpoolingApplication.getDataCache();
	}
	
	public final PaymentAccountService getService() {
		return service;
	}
	
	public final void setAccountInfo(final PaymentAccounts accountInfoArg) {
		this.accountInfo = accountInfoArg;
		// Old and new are both null, which PropertyChangeSupport never treats as unchanged, so
		// each call notifies listeners, including a call with null.
		changeSupport.firePropertyChange("AccountInfo", null, null);
	}
	
	public final void addChangeListener(final PropertyChangeListener listenerArg) {
		changeSupport.addPropertyChangeListener(listenerArg);
	}

	public final PaymentAccounts getAccountInfo() {
		return accountInfo;
	}
}
