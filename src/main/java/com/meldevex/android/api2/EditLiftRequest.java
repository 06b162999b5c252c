/*
 * Targets /api/editLift/<liftId> and lists the three signature parameters, so the base class signs
 * the URL.
 */
package com.meldevex.android.api2;

/**
 * Call /api/editLift
 */
public final class EditLiftRequest extends BaseRequest {

	public EditLiftRequest(String liftId) {
		super("/api/editLift/" + liftId);
		supportedParams.add("udda");
		supportedParams.add("udid");
		supportedParams.add("udto");
	}

}
