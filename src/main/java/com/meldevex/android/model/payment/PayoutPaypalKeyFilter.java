package com.meldevex.android.model.payment;

import com.google.a.a.r;

/**
 * Predicate over JSON keys that accepts only "paypal". The owner reference is held but never read.
 */
final class PayoutPaypalKeyFilter implements r {

	final PaymentAccounts accounts;

	PayoutPaypalKeyFilter(PaymentAccounts owner) {
		accounts = owner;
	}

	@Override
	public final boolean a(Object input) {
		return "paypal".equals((String) input);
	}
}
