/*
 * Targets /api/confirmBooking/<hash>; the hash is appended unencoded and no signature parameters
 * are listed.
 */
package com.meldevex.android.api2;

/**
 * Call /api/confirmBooking
 */
public final class ConfirmBookingRequest extends BaseRequest {

	public ConfirmBookingRequest(String hash) {
		super(String.format("%s/%s", "/api/confirmBooking", hash));
	}

}
