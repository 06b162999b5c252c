/*
 * Targets /api/savePayinAccount/bank and covers both sides of the call: buildBankPayinBody makes
 * the form body, encodePayload pulls an error message from a response, and readAcceptDirectDebit
 * reads the direct debit flag. formEscape is package-private and shared with
 * PayoutBankAccountRequest.
 */
package com.meldevex.android.requests;

import com.meldevex.android.api.ErrorResponse;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.util.ApiResponse;
import com.google.common.base.Strings;
import com.google.common.net.UrlEscapers;

import org.json.JSONObject;

/**
 * The request sets the bank account for the payins.
 * <p>
 * /api/savePayinAccount/bank
 */
public final class PayinBankAccountRequest extends BaseRequest {

	public PayinBankAccountRequest() {
		super("/api/savePayinAccount/bank");
	}

	/**
	 * A null response gives an empty string; otherwise the message ErrorResponse parses from the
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

	/**
	 * Each text field is replaced by "" when Strings.isNullOrEmpty is true for it. acceptDirectDebit is written as
	 * an integer, for example 1 gives accept_direct_debit=1.
	 */
	public static String buildBankPayinBody(String accountHolder, String accountNumber, String bankIdentifier,
			String bankName, int acceptDirectDebit) {
		// For example, holder Jo Li, other fields empty and flag 0 give
		// account_holder=Jo+Li&account_number=&bank_identifier=&bank_name=&accept_direct_debit=0.
		return String.format("account_holder=%s&account_number=%s&bank_identifier=%s&bank_name=%s&accept_direct_debit=%d",
				Strings.isNullOrEmpty(accountHolder) ? "" : formEscape(accountHolder), Strings.isNullOrEmpty(accountNumber) ? "" : formEscape(accountNumber),
				Strings.isNullOrEmpty(bankIdentifier) ? "" : formEscape(bankIdentifier), Strings.isNullOrEmpty(bankName) ? "" : formEscape(bankName),
				acceptDirectDebit);
	}

	/**
	 * Guava's form escaper turns spaces into + and escapes & and =, e.g. A&B Bank becomes
	 * A%26B+Bank, so a value cannot split the body.
	 */
	static String formEscape(String value) {
		return UrlEscapers.urlFormParameterEscaper().escape(value);
	}

	public static boolean readAcceptDirectDebit(ApiResponse response) {
		boolean acceptDirectDebit = false;
		if (response != null) {
			String json = response.getBody();
			try {
				JSONObject responseObject = new JSONObject(json);
				// A missing key gives false.
				acceptDirectDebit = responseObject.optBoolean("requires_accept_direct_debit", false);
			}
			catch (Exception e) {}
		}

		// A null response or unparseable JSON leaves the default false.
		return acceptDirectDebit;
	}

}
