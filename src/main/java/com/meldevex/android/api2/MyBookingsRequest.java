/*
 * Targets /api/myBookings with no arguments; no signature parameters are listed.
 */
package com.meldevex.android.api2;

/**
 * Call /api/myBookings
 */
public final class MyBookingsRequest extends BaseRequest {

	public MyBookingsRequest() {
		super("/api/myBookings");
	}

}
