/*
 * Targets /api/liftContactActions/<liftId>/<hash>, built with String.format, and lists the three
 * signature parameters so getUrl signs it.
 */
package com.meldevex.android.api2;

/**
 * Call /api/liftContactActions
 */
public final class LiftContactActionsRequest extends BaseRequest {

	public LiftContactActionsRequest(String liftId, String hash) {
		super(String.format("%s/%s/%s", "/api/liftContactActions", liftId, hash));
		supportedParams.add("udda");
		supportedParams.add("udid");
		supportedParams.add("udto");
	}

}
