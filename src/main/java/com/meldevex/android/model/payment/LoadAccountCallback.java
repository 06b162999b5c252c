package com.meldevex.android.model.payment;

import com.google.a.h.a.k;

/**
 * Stores each loaded result, including null, in the service. Failures are ignored.
 */
final class LoadAccountCallback implements k {

	final PaymentAccountService service;

	LoadAccountCallback(PaymentAccountService owner) {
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
