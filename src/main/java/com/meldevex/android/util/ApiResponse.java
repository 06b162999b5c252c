package com.meldevex.android.util;

import com.meldevex.android.api.ErrorResponse;

/**
 * The outcome of one HttpHelper call. HttpHelper fills the fields: the status code and reason
 * phrase of any answer, and the body only of a 200 answer.
 */
public final class ApiResponse {
	/**
	 * Package-private so HttpHelper can fill the fields.
	 */
	int statusCode;
	String body;
	String reasonPhrase;

	public final int getStatusCode() {
		return statusCode;
	}

	public final String getBody() {
		return body;
	}

	/**
	 * The body as the content to parse; null unless the answer was 200.
	 */
	public final String getContent() {
		// Same field as getBody.
		return body;
	}

	/**
	 * What the server said: the message of an error body ({"error":true,"message":...}, with the
	 * fields' messages appended), otherwise the body itself; null when there is no body.
	 */
	public final String getMessage() {
		// ErrorResponse reads the body to see whether it is an error.
		ErrorResponse error = new ErrorResponse(body);
		return error.isError() ? error.getMessage() : body;
	}
}
