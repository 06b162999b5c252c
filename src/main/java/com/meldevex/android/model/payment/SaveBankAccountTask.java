/*
 * Posts a bank account's holder, number, bank identifier and bank name as a payout account with
 * the stored login. A 200 reply yields whatever PayoutBankAccountRequest.encodePayload makes of
 * it; any other status yields the raw body, so the future's string does not by itself tell success
 * from failure.
 */
package com.meldevex.android.model.payment;

import com.meldevex.android.model.CPSettings;
import com.meldevex.android.requests.PayoutBankAccountRequest;
import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.HttpHelper;

import java.util.concurrent.Callable;

final class SaveBankAccountTask implements Callable {

	final PaymentAccountService service;
	final BankAccount account;

	SaveBankAccountTask(PaymentAccountService owner, BankAccount payout) {
		service = owner;
		account = payout;
	}

	@Override
	public final Object call() {
		Object result;
		PayoutBankAccountRequest request = new PayoutBankAccountRequest();
		String creds1 = CPSettings.getPreference("user_login");
		String creds2 = CPSettings.getPreference("user_password");
		ApiResponse reply = HttpHelper.postRequest(request.getUrl(), PayoutBankAccountRequest.buildBankPayoutBody(account.getAccountHolder(), account.getAccountNumber(),
				account.getBankIdentifier(), account.getBankName()), creds1, creds2);
		result = ((200 == reply.getStatusCode()) ? PayoutBankAccountRequest.encodePayload(reply) : reply.getBody());
		return result;
	}
}
