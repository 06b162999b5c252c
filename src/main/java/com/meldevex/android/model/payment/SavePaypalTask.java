/*
 * Posts a PayPal username as a payout account with the stored login. A 200 reply yields
 * PaypalPayoutRequest.encodePayload's result and any other status the raw body; the username was
 * copied when the task was created, so the PaypalAccount itself is not read here.
 */
package com.meldevex.android.model.payment;

import com.meldevex.android.model.CPSettings;
import com.meldevex.android.requests.PaypalPayoutRequest;
import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.HttpHelper;

import java.util.concurrent.Callable;

final class SavePaypalTask implements Callable {

	final PaymentAccountService service;
	final String username;

	SavePaypalTask(PaymentAccountService owner, String username) {
		service = owner;
		this.username = username;
	}

	@Override
	public final Object call() {
		Object result;
		PaypalPayoutRequest request = new PaypalPayoutRequest();
		String creds1 = CPSettings.getPreference("user_login");
		String creds2 = CPSettings.getPreference("user_password");
		ApiResponse reply = HttpHelper.postRequest(request.getUrl(), PaypalPayoutRequest.buildPaypalBody(username), creds1, creds2);
		result = ((200 == reply.getStatusCode()) ? PaypalPayoutRequest.encodePayload(reply) : reply.getBody());
		return result;
	}
}
