/*
 * Targets /lifts/show/<liftId>/<hash>; listing udda, udid and udto makes the base class append
 * signature values.
 */
package com.meldevex.android.api2;

/**
 * Call /lifts/show
 */
public final class LiftShowRequest extends BaseRequest {

	public LiftShowRequest(String liftId, String hash) {
		super("/lifts/show/" + liftId + "/" + hash);
		supportedParams.add("udda");
		supportedParams.add("udid");
		supportedParams.add("udto");
	}

}
