/*
 * Targets /api/getMessageContacts; it takes no arguments and adds no query parameters.
 */
package com.meldevex.android.api2;

public final class MessageContactsRequest extends BaseRequest {

	public MessageContactsRequest() {
		super("/api/getMessageContacts");
	}

}
