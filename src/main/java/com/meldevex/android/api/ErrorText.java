/*
 * Wraps a single error text so an ApiResult can carry it.
 */
package com.meldevex.android.api;

public final class ErrorText {
	private String text;
	
	public ErrorText(String text) {
		this.text = text;
	}
	
	public final String getText() {
		return this.text;
	}
}
