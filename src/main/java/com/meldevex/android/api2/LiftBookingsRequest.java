/*
 * Targets /api/liftBookings/<liftId>/<hashId>; the class is not final, so it can be subclassed.
 */
package com.meldevex.android.api2;

public class LiftBookingsRequest extends BaseRequest {

	public LiftBookingsRequest(String liftId, String hashId) {
		super("/api/liftBookings/" + liftId + "/" + hashId);
	}

}
