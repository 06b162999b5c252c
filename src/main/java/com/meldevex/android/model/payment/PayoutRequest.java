package com.meldevex.android.model.payment;

/**
 * Plain holder of the three values a withdrawal request sends, and of the name, address and
 * number a membership form sends. Every field starts as null.
 */
public final class PayoutRequest {
	private String accountId;
	private String accountType;
	private String accountValue;
	private String name;
	private String address;
	private String number;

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

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		name = value;
	}

	public final String getAddress() {
		return address;
	}

	public final void setAddress(String value) {
		address = value;
	}

	public final String getNumber() {
		return number;
	}

	public final void setNumber(String value) {
		number = value;
	}
}
