package com.meldevex.android.api2;

import android.text.TextUtils;

/**
 * Sets one of the existing payout methods as the preferred for the current user.
 * <p>
 * /api/setPreferredPayoutAccount
 */
public final class SetPreferredPayoutRequest extends BaseRequest {

	public SetPreferredPayoutRequest() {
		super("/api/setPreferredPayoutAccount");
	}

	/**
	 * Builds the request body
	 * 
	 * @param id the id of the payout method to be set as the preferred one 
	 * @return the body of the request
	 */
	public static String buildPayoutIdBody(String id) {
		// Null or empty gives "id=", so the key is still sent.
		boolean emptyId = TextUtils.isEmpty(id);
		// For example, an id of 42 gives "id=42".
		return String.format("id=%s", (emptyId) ? "" : id);
	}

}
