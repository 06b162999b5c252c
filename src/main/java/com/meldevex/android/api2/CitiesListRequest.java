/*
 * Targets /cities/getList/<countryID>/mode:list; for example, country 5 gives
 * /cities/getList/5/mode:list.
 */
package com.meldevex.android.api2;

public final class CitiesListRequest extends BaseRequest {

	public CitiesListRequest(int countryID) {
		super(String.format("/cities/getList/%d/mode:list", countryID));
	}

}
