/*
 * Targets /api/confirmOnlinePayment with no path arguments and no signature parameters.
 */
package com.meldevex.android.api2;

public final class ConfirmOnlinePaymentRequest extends BaseRequest {

	public ConfirmOnlinePaymentRequest() {
		super("/api/confirmOnlinePayment");
	}

}
