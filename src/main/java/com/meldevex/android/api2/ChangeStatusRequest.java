/*
 * Targets /api/changeStatus/<liftId>/<status>, joining both arguments into the path as given,
 * unencoded.
 */
package com.meldevex.android.api2;

/**
 * Call /api/changeStatus
 */
public final class ChangeStatusRequest extends BaseRequest {

	public ChangeStatusRequest(String liftId, String status) {
		super("/api/changeStatus/" + liftId + "/" + status);
	}

}
