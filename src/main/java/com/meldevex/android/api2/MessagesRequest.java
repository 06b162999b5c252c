/*
 * Targets /api/getMessages/<userId>, appending the user id to the path unencoded.
 */
package com.meldevex.android.api2;

public final class MessagesRequest extends BaseRequest {

	public MessagesRequest(String userId) {
		super("/api/getMessages/" + userId);
	}

}
