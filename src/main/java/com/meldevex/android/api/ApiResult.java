/*
 * Holds the outcome of an API call: a value, a StatusInfo or an ErrorText, each set by its own
 * constructor with the other two left null.
 */
package com.meldevex.android.api;

public final class ApiResult<T> {
	private StatusInfo status = null;
	private ErrorText errorText = null;
	private T value = null;
	
	public ApiResult() { }
	public ApiResult(StatusInfo status) {
		this.status = status;
	}
	public ApiResult(T value) {
		this.value = value;
	}
	public ApiResult(ErrorText errorText) {
		this.errorText = errorText;
	}
	
	public final T getValue() {
		return this.value;
	}
	
	public final StatusInfo getStatus() {
		return this.status;
	}
	
	public final ErrorText getErrorText() {
		return this.errorText;
	}
	
	/**
	 * True when a status or error text was given, so a result built from a value alone reports no
	 * error.
	 */
	public final boolean hasError() {
		return this.status != null || this.errorText != null;
	}
}
