/*
 * Targets /api/ticket/<liftId>/<hash>; neither argument is encoded and no signing happens.
 */
package com.meldevex.android.api2;

/**
 * Call /api/ticket
 */
public final class TicketRequest extends BaseRequest {

	public TicketRequest(String liftId, String hash) {
		super("/api/ticket/" + liftId + "/" + hash);
	}
}
