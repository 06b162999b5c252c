package com.meldevex.android.model.payment;

import android.os.Handler;

import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.api2.MyPaymentAccountsRequest;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.util.HttpHelper;

import java.util.concurrent.Callable;

/**
 * Fetches the accounts with the stored login. An empty reply yields a PaymentAccounts with nothing
 * set; a broken one fails the task.
 */
final class FetchAccountTask implements Callable {

	final PaymentAccountService service;

	FetchAccountTask(PaymentAccountService owner) {
		service = owner;
	}

	@Override
	public final Object call() {
		String creds1 = CPSettings.getPreference("user_login");
		String creds2 = CPSettings.getPreference("user_password");
		String payload = HttpHelper.fetchBodyWithAuth((Handler) null, (new MyPaymentAccountsRequest()).getUrl(), creds1, creds2);
		String tag = service.tag;
		RegistrationStatus.markSuccess();
		return new PaymentAccounts(payload);
	}
}
