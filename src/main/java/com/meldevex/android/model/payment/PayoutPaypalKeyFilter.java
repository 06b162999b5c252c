/*
 * Guava predicate that matches the JSON key "paypal"; PaymentAccounts uses it to test whether the
 * payout object has a PayPal entry.
 */
package com.meldevex.android.model.payment;

import com.google.common.base.Predicate;

final class PayoutPaypalKeyFilter implements Predicate {

	final PaymentAccounts accounts;

	PayoutPaypalKeyFilter(PaymentAccounts owner) {
		accounts = owner;
	}

	@Override
	public final boolean apply(Object input) {
		return "paypal".equals((String) input);
	}
}
