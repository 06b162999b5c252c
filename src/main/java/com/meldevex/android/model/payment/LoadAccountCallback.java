/*
 * Stores the result of a load in the owning service; a null result, given when the preferred
 * payout was not accepted, clears the stored accounts. Failures leave them unchanged.
 */
package com.meldevex.android.model.payment;

import com.google.common.util.concurrent.FutureCallback;

final class LoadAccountCallback implements FutureCallback {

	final PaymentAccountService service;

	LoadAccountCallback(PaymentAccountService owner) {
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
