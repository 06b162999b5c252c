/*
 * Runs as a Callable that posts the membership fields of a PayoutRequest to the membership
 * request's URL, along with the stored login and password. It returns the encoded reply on success
 * or the raw body otherwise.
 */
package com.meldevex.android.model.payment;

import com.meldevex.android.model.CPSettings;
import com.meldevex.android.requests.AdacMembershipRequest;
import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.HttpHelper;

import java.util.concurrent.Callable;

/**
 * Posts the membership: the name as last name, the address as postcode and the number as
 * membership id.
 */
final class SaveMembershipTask implements Callable {

	final PaymentAccountService service;

	final PayoutRequest request;

	SaveMembershipTask(PaymentAccountService owner, PayoutRequest request) {
		service = owner;
		this.request = request;
	}

	@Override
	public final Object call() {
		Object result;
		AdacMembershipRequest api = new AdacMembershipRequest();
		// Both credentials are read from the saved preferences each time call runs, so they
		// reflect the values stored at that moment.
		String creds1 = CPSettings.getPreference("user_login");
		String creds2 = CPSettings.getPreference("user_password");
		ApiResponse reply = HttpHelper.postRequest(api.getUrl(),
				AdacMembershipRequest.buildMembershipBody(request.getName(), request.getAddress(), request.getNumber()), creds1, creds2);
		// Only status 200 goes through encodePayload. Any other status, including other 2xx codes,
		// returns the reply body unchanged.
		result = ((200 == reply.getStatusCode()) ? AdacMembershipRequest.encodePayload(reply) : reply.getBody());
		return result;
	}
}
