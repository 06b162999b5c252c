/*
 * Targets /countries/getList; no arguments or query parameters are added.
 */
package com.meldevex.android.api2;

public final class CountriesListRequest extends BaseRequest {

	public CountriesListRequest() {
		super("/countries/getList");
	}

}
