/*
 * Targets /lifts/viewrepetive/<liftId>, appending the lift id unencoded; the URL is not signed.
 */
package com.meldevex.android.api2;

/**
 * Call /lifts/viewrepetive
 */
public final class ViewRepetitiveRequest extends BaseRequest {

	public ViewRepetitiveRequest(String liftId) {
		super("/lifts/viewrepetive/" + liftId);
	}

}
