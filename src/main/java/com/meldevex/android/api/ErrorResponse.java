/*
 * Parses a JSON error body into an error flag and one combined message string; null, empty or
 * unparsable text leaves the flag false and the message empty.
 */
package com.meldevex.android.api;

import com.google.common.base.Strings;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ErrorResponse {
	private boolean error = false;
	private String message = "";
	
	public ErrorResponse(String text) {
		if(!Strings.isNullOrEmpty(text)) {
			try {
				JSONObject json = new JSONObject(text);
				this.error = json.optBoolean("error", false);
				// The message and the field texts are read only when "error" is true.
				if(this.error) {
					this.message = json.optString("message", "");
					JSONArray fields = json.optJSONArray("fields");
					if(fields != null) {
						for(int i = 0; i < fields.length(); i++){
							// An entry that is not an object throws here and is skipped, while
							// later entries are still processed.
							try {
								JSONObject field = fields.getJSONObject(i);
								@SuppressWarnings("unchecked")
								Iterator<String> keys = field.keys();
								while(keys.hasNext()) {
									String key = keys.next();
									// Appends each field value after a space, so message "Bad"
									// with fields [{"email":"invalid"}] becomes "Bad invalid".
									this.message = String.format("%s %s", this.message, field.optString(key));
								}
							} catch(Exception exc) {
							}
						}
					}	
				}
			} catch(Exception exc) {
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
