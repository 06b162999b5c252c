package com.meldevex.android.model.payment;

import com.google.a.h.a.k;

/**
 * Stores each fetched result in the service. Failures are ignored and keep the old value.
 */
final class FetchAccountCallback implements k {

	final PaymentAccountService service;

	FetchAccountCallback(PaymentAccountService owner) {
		service = owner;
	}

	@Override
	public final void a(Object result) {
		PaymentAccounts loaded = (PaymentAccounts) result;
		service.setAccounts(loaded);
	}

	@Override
	public final void a(Throwable cause) {
	}
}
