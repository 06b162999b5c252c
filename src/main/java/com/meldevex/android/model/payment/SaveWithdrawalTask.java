/*
 * Posts a withdrawal built from the request's account id, type and value with the stored login;
 * the name, address and number fields of PayoutRequest are not sent. A 200 reply yields
 * WithdrawalRequest.encodePayload's result and any other status the raw body. The request is read
 * when the task runs, not when it is queued.
 */
package com.meldevex.android.model.payment;

import com.meldevex.android.model.CPSettings;
import com.meldevex.android.payments.WithdrawalRequest;
import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.HttpHelper;

import java.util.concurrent.Callable;

final class SaveWithdrawalTask implements Callable {

	final PaymentAccountService service;

	final PayoutRequest request;

	SaveWithdrawalTask(PaymentAccountService owner, PayoutRequest request) {
		service = owner;
		this.request = request;
	}

	@Override
	public final Object call() {
		Object result;
		WithdrawalRequest api = new WithdrawalRequest();
		String creds1 = CPSettings.getPreference("user_login");
		String creds2 = CPSettings.getPreference("user_password");
		ApiResponse reply = HttpHelper.postRequest(api.getUrl(),
				WithdrawalRequest.buildWithdrawalBody(request.getAccountId(), request.getAccountType(), request.getAccountValue()), creds1, creds2);
		result = ((200 == reply.getStatusCode()) ? WithdrawalRequest.encodePayload(reply) : reply.getBody());
		return result;
	}
}
