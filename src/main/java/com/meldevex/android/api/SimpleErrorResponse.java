/*
 * Parses a flat JSON error body into an error flag and a message; null, empty or malformed text
 * keeps false and "".
 */
package com.meldevex.android.api;

import com.google.common.base.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public final class SimpleErrorResponse {
	private boolean error = false;
	private String message = "";
	
	public SimpleErrorResponse(String text) {
		if(!Strings.isNullOrEmpty(text)) {
			try {
				JSONObject json = new JSONObject(text);
				// Reading the flag as a string accepts both JSON true and the string "true" in any
				// case.
				String str = json.optString("error", "false");
				if("true".equalsIgnoreCase(str)) {
					this.error = true;
				}
				// The message is kept even when the error flag is false.
				this.message = json.optString("message", "");
			} catch(JSONException exc) {
			}
		}
	}
	
	public final boolean isError() {
		return this.error;
	}
	
	public final String getMessage() {
		return this.message;
	}
}
