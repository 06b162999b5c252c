/*
 * Guava predicate that matches the JSON key "bank"; PaymentAccounts uses it to test whether the
 * payout object has a bank entry.
 */
package com.meldevex.android.model.payment;

import com.google.common.base.Predicate;

final class PayoutBankKeyFilter implements Predicate {

	final PaymentAccounts accounts;

	PayoutBankKeyFilter(PaymentAccounts owner) {
		accounts = owner;
	}

	@Override
	public final boolean apply(Object input) {
		return "bank".equals((String) input);
	}
}
