/*
 * Targets /api/myPaymentAccounts with no arguments; no signature parameters are listed.
 */
package com.meldevex.android.api2;

public final class MyPaymentAccountsRequest extends BaseRequest {

	public MyPaymentAccountsRequest() {
		super("/api/myPaymentAccounts");
	}

}
