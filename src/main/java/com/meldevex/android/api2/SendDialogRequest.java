/*
 * Targets /api/sendDialog; it takes no arguments and is never signed.
 */
package com.meldevex.android.api2;

/**
 * Call /api/sendDialog
 */
public final class SendDialogRequest extends BaseRequest {

	public SendDialogRequest() {
		super("/api/sendDialog");
	}

}
