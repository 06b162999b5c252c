/*
 * Targets /api/cancelBooking/<hash> and builds a form body with a reason id and optional comment
 * text.
 */
package com.meldevex.android.api2;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Call /api/cancelBooking
 */
public final class CancelBookingRequest extends BaseRequest {

	public CancelBookingRequest(String hash) {
		super(String.format("%s/%s", "/api/cancelBooking", hash));
	}

	public static String buildCancelBody(int reasonId, String cancelText) {
		// Null or empty text leaves comment= empty, e.g. reason 3 and null text give
		// reason_id=3&comment=; other text is Uri-encoded.
		boolean emptyText = TextUtils.isEmpty(cancelText);
		return String.format("reason_id=%d&comment=%s", reasonId,
				(emptyText) ? "" : Uri.encode(cancelText));
	}
}
