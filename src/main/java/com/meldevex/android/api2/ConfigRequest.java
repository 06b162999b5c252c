/*
 * Targets /api/config; it takes no arguments and is never signed.
 */
package com.meldevex.android.api2;

public final class ConfigRequest extends BaseRequest {

	public ConfigRequest() {
		super("/api/config");
	}

}
