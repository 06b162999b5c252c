/*
 * Receives the outcome from AsyncRequestRunner: onSuccess carries no data, and onError carries the
 * query that was sent.
 */
package com.meldevex.android.ui;

public interface RequestCallback {

	void onSuccess();

	void onError(String query);
}
