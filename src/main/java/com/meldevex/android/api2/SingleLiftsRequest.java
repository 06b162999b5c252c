/*
 * Targets /lifts/mysinglelifts/page/<page>, with the page number appended in decimal.
 */
package com.meldevex.android.api2;

/**
 * Call /lifts/mysinglelifts
 */
public final class SingleLiftsRequest extends BaseRequest {

	public SingleLiftsRequest(int page) {
		super("/lifts/mysinglelifts/page/" + page);
	}

}
