package com.meldevex.android.model.payment;

import com.google.a.a.r;

/**
 * Predicate over payin JSON keys that accepts only "bank". The owner reference is held but never
 * read.
 */
final class PayinBankKeyFilter implements r {

	final PaymentAccounts accounts;

	PayinBankKeyFilter(PaymentAccounts owner) {
		accounts = owner;
	}

	@Override
	public final boolean a(Object input) {
		return "bank".equals((String) input);
	}
}
