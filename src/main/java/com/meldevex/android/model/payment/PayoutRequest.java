package com.meldevex.android.model.payment;

/**
 * Plain holder of the three values a withdrawal request sends. Every field starts as null.
 */
public final class PayoutRequest {
	private String accountId;
	private String accountType;
	private String accountValue;

	public final String getAccountId() {
		return accountId;
	}

	public final void setAccountId(String value) {
		accountId = value;
	}

	public final String getAccountType() {
		return accountType;
	}

	public final void setAccountType(String value) {
		accountType = value;
	}

	public final String getAccountValue() {
		return accountValue;
	}

	public final void setAccountValue(String value) {
		accountValue = value;
	}
}
