/*
 * Targets /lifts/preview/<liftId>/<hash>; listing udda, udid and udto makes the base class append
 * signature values.
 */
package com.meldevex.android.api2;

/**
 * Call /lifts/preview
 */
public final class LiftPreviewRequest extends BaseRequest {

	public LiftPreviewRequest(String liftId, String hash) {
		super("/lifts/preview/" + liftId + "/" + hash);
		supportedParams.add("udda");
		supportedParams.add("udid");
		supportedParams.add("udto");
	}
}
