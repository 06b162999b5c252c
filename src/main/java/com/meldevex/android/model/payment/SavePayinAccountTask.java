/*
 * Posts a bank account as a payin account with the stored login, the preferred flag sent as 1 or
 * 0. Any status other than 200 yields the raw body. On 200 the encoded payload is returned, except
 * that a null or empty one together with a direct-debit acceptance request becomes the fixed text
 * "confirmationRequired".
 */
package com.meldevex.android.model.payment;

import com.meldevex.android.model.CPSettings;
import com.meldevex.android.requests.PayinBankAccountRequest;
import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.HttpHelper;
import com.google.common.base.Strings;

import java.util.concurrent.Callable;

final class SavePayinAccountTask implements Callable {

	final PaymentAccountService service;
	final BankAccount account;
	final boolean preferred;

	SavePayinAccountTask(PaymentAccountService owner, BankAccount payin, boolean preferred) {
		service = owner;
		account = payin;
		this.preferred = preferred;
	}

	@Override
	public final Object call() {
		String result;
		PayinBankAccountRequest request = new PayinBankAccountRequest();
		String creds1 = CPSettings.getPreference("user_login");
		String creds2 = CPSettings.getPreference("user_password");
		ApiResponse reply = HttpHelper.postRequest(request.getUrl(), PayinBankAccountRequest.buildBankPayinBody(account.getAccountHolder(), account.getAccountNumber(),
				account.getBankIdentifier(), account.getBankName(), (preferred ? 1 : 0)), creds1, creds2);
		// A non-200 body is returned as it is, even when empty.
		if (200 != reply.getStatusCode()) {
			result = reply.getBody();
		} else {
			result = PayinBankAccountRequest.encodePayload(reply);
			// A successful empty answer may still ask the user to confirm the direct debit.
			if (Strings.isNullOrEmpty(result) && PayinBankAccountRequest.readAcceptDirectDebit(reply)) {
				result = "confirmationRequired";
			}
		}
		return result;
	}
}
