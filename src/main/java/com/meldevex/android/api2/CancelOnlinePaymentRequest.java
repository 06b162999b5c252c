/*
 * Targets /api/cancelOnlinePayment with no path arguments and no signature parameters.
 */
package com.meldevex.android.api2;

public final class CancelOnlinePaymentRequest extends BaseRequest {

	public CancelOnlinePaymentRequest() {
		super("/api/cancelOnlinePayment");
	}

}
