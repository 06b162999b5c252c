/*
 * Targets /pages/imprint with no arguments; the URL is never signed.
 */
package com.meldevex.android.api2;

/**
 * Call /pages/imprint
 */
public final class ImprintRequest extends BaseRequest {

	public ImprintRequest() {
		super("/pages/imprint");
	}

}
