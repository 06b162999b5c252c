package com.meldevex.android.payments;

import com.meldevex.android.api.ErrorResponse;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.util.ApiResponse;
import com.google.common.base.Strings;
import com.google.common.net.UrlEscapers;

/**
 * The request withdraws money to one of the payout accounts.
 * <p>
 * /api/saveWithdrawal
 */
public final class WithdrawalRequest extends BaseRequest {

	/**
	 * Binds the withdrawal path against the base URL current at construction.
	 */
	public WithdrawalRequest() {
		super("/api/saveWithdrawal");
	}

	/**
	 * A null response gives an empty message. Otherwise the message is taken from the body.
	 */
	public static String encodePayload(ApiResponse response) {
		String message = "";
		if (response != null) {
			String json = response.getBody();
			// Whatever the status, the body goes to ErrorResponse, and its message is returned.
			message = new ErrorResponse(json).getMessage();
		}

		return message;
	}

	/**
	 * Same field handling as the bank bodies: a null or empty value is sent as "".
	 */
	public static String buildWithdrawalBody(String accountId, String accountType, String accountValue) {
		// Each value is form-escaped, e.g. "a b&c" becomes "a+b%26c". Both null and empty give an
		// empty field, as in "account_id=&account_type=…".
		return String.format("account_id=%s&account_type=%s&account_value=%s",
				Strings.isNullOrEmpty(accountId) ? "" : UrlEscapers.urlFormParameterEscaper().escape(accountId),
				Strings.isNullOrEmpty(accountType) ? "" : UrlEscapers.urlFormParameterEscaper().escape(accountType),
				Strings.isNullOrEmpty(accountValue) ? "" : UrlEscapers.urlFormParameterEscaper().escape(accountValue));
	}

}
