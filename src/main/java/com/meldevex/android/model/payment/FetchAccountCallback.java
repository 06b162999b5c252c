/*
 * Stores the accounts that a fetch resolved to in the owning service. On failure nothing is
 * stored, so whatever the service held before stays.
 */
package com.meldevex.android.model.payment;

import com.google.common.util.concurrent.FutureCallback;

final class FetchAccountCallback implements FutureCallback {

	final PaymentAccountService service;

	FetchAccountCallback(PaymentAccountService owner) {
		service = owner;
	}

	@Override
	public final void onSuccess(Object result) {
		PaymentAccounts loaded = (PaymentAccounts) result;
		service.setAccounts(loaded);
	}

	@Override
	public final void onFailure(Throwable cause) {
	}
}
