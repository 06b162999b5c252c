/*
 * Pairs a numeric status code with its message so that an ApiResult can report a failed call.
 */
package com.meldevex.android.api;

public final class StatusInfo {
	private int code;
	private String message;

	public StatusInfo(int code, String message) {
		this.code = code;
		this.message = message;
	}
	
	public final int getCode() {
		return this.code;
	}
	
	public final String getMessage() {
		return this.message;
	}
}
