/*
 * Outcome of a request, with a stable int code used to write it into a Parcel.
 */
package com.meldevex.android.rest;

public enum RESTResultCode {
	enUndefined(0), enOK(1), enFailed(2);

	private final int code;

	private RESTResultCode(int code) {
		this.code = code;
	}

	public final int getCode() {
		return code;
	}

	/**
	 * Codes that match no constant, such as 7, map to enUndefined.
	 */
	public static RESTResultCode fromCode(int code) {
		RESTResultCode res = enUndefined;
		for (RESTResultCode c : RESTResultCode.values()) {
			if (c.getCode() == code) {
				res = c;
				break;
			}
		}

		return res;
	}
}
