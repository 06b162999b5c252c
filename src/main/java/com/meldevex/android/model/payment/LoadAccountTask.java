/*
 * Sets the preferred payout and, only when that returns empty text, fetches the accounts with the
 * stored login, so the fetch always follows the change. Otherwise the task yields null and the
 * reply text of the refused change is not passed on.
 */
package com.meldevex.android.model.payment;

import android.os.Handler;
import android.text.TextUtils;

import com.meldevex.android.api2.MyPaymentAccountsRequest;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.util.HttpHelper;

import java.util.concurrent.Callable;

final class LoadAccountTask implements Callable {

	final PaymentAccountService service;
	final String payoutId;

	LoadAccountTask(PaymentAccountService owner, String id) {
		service = owner;
		payoutId = id;
	}

	@Override
	public final Object call() {
		PaymentAccounts result = null;
		if (TextUtils.isEmpty(PaymentAccountService.setPreferredPayout(payoutId))) {
			String creds1 = CPSettings.getPreference("user_login");
			String creds2 = CPSettings.getPreference("user_password");
			String payload = HttpHelper.fetchBodyWithAuth((Handler) null, (new MyPaymentAccountsRequest()).getUrl(), creds1, creds2);
			result = new PaymentAccounts(payload);
		}
		return result;
	}
}
