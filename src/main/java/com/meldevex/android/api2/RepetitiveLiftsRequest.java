/*
 * Targets /lifts/myrepetivelifts/page/<page>; for example page 3 gives
 * /lifts/myrepetivelifts/page/3.
 */
package com.meldevex.android.api2;

/**
 * Call /lifts/myrepetivelifts
 */
public final class RepetitiveLiftsRequest extends BaseRequest {

	public RepetitiveLiftsRequest(int page) {
		super("/lifts/myrepetivelifts/page/" + page);
	}

}
