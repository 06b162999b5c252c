/*
 * Targets /api/savePayoutAccount/bank; builds the form body for a payout bank account and extracts
 * error messages from responses, reusing PayinBankAccountRequest's form escaper.
 */
package com.meldevex.android.requests;

import com.meldevex.android.api.ErrorResponse;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.util.ApiResponse;
import com.google.common.base.Strings;

/**
 * The request sets the bank account for the payouts.
 * <p>
 * /api/savePayoutAccount/bank
 */
public final class PayoutBankAccountRequest extends BaseRequest {

	public PayoutBankAccountRequest() {
		super("/api/savePayoutAccount/bank");
	}

	/**
	 * A null response gives an empty string; otherwise ErrorResponse extracts the message from the
	 * body.
	 */
	public static String encodePayload(ApiResponse response) {
		String message = "";
		if (response != null) {
			String json = response.getBody();
			message = new ErrorResponse(json).getMessage();
		}

		return message;
	}

	public static String buildBankPayoutBody(String accountHolder, String accountNumber, String bankIdentifier,
			String bankName) {
		// Same layout as the payin body but without accept_direct_debit; null or empty fields
		// become empty values and the rest are form-escaped.
		return String.format("account_holder=%s&account_number=%s&bank_identifier=%s&bank_name=%s",
				Strings.isNullOrEmpty(accountHolder) ? "" : PayinBankAccountRequest.formEscape(accountHolder), Strings.isNullOrEmpty(accountNumber) ? "" : PayinBankAccountRequest.formEscape(accountNumber),
				Strings.isNullOrEmpty(bankIdentifier) ? "" : PayinBankAccountRequest.formEscape(bankIdentifier), Strings.isNullOrEmpty(bankName) ? "" : PayinBankAccountRequest.formEscape(bankName));
	}

}
