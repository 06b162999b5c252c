package com.meldevex.android.model.payment;

import com.google.a.a.r;

/**
 * Predicate over JSON keys that accepts only "bank". The owner reference is held but never read.
 */
final class PayoutBankKeyFilter implements r {

	final PaymentAccounts accounts;

	PayoutBankKeyFilter(PaymentAccounts owner) {
		accounts = owner;
	}

	@Override
	public final boolean a(Object input) {
		return "bank".equals((String) input);
	}
}
