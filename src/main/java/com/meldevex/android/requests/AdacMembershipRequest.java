package com.meldevex.android.requests;

import com.meldevex.android.api.ErrorResponse;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.util.ApiResponse;

import java.net.URLEncoder;

/**
 * Sets details about ADAC membership.
 * <p>
 * /api/saveAdacMembership
 */
public final class AdacMembershipRequest extends BaseRequest {

	/**
	 * The path is fixed when the object is built, from whatever base URL is current at that
	 * moment.
	 */
	public AdacMembershipRequest() {
		super("/api/saveAdacMembership");
	}

	/**
	 * Returns the message parsed from the response body. A null response gives an empty string.
	 */
	public static String encodePayload(ApiResponse response) {
		String message = "";
		if (response != null) {
			String json = response.getBody();
			message = new ErrorResponse(json).getMessage();
		}

		return message;
	}

	/**
	 * The last name is URL-encoded into the form body and the other values go in as passed, with
	 * adac_data_exchange always set to 1.
	 * If formatting fails, the result is an empty string.
	 */
	public static String buildMembershipBody(String lastname, String postcode, String membershipId) {
		String body = "";
		try {
			body = String.format("vendor_membership_id=%s&lastname=%s&postcode=%s&adac_data_exchange=1", membershipId,
					URLEncoder.encode(String.valueOf(lastname), "UTF-8"), postcode);
		}
		catch (Exception e) {}
		return body;
	}

}
