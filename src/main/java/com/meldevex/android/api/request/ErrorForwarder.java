/*
 * Turns a Volley error into an ApiResult holding a StatusInfo with status code and message, and
 * passes it to the owning request's observer. It reads owner.observer when the error arrives, and
 * does nothing when that is null. No onCompleted call follows here.
 */
package com.meldevex.android.api.request;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.meldevex.android.api.ApiResult;
import com.meldevex.android.api.StatusInfo;

final class ErrorForwarder implements ErrorListener {
	final ObservableRequest owner;

	ErrorForwarder(ObservableRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		if (this.owner.observer != null) {
            // Throwable.getMessage may be null for errors built without a message, and the null is
            // passed on into StatusInfo.
            String message = error.getMessage();

            // Stays 0 when the error has no networkResponse, so 0 means no status was available.
            int statusCode = 0;
            if (error.networkResponse != null) {
                statusCode = error.networkResponse.statusCode;
            }

            StatusInfo statusInfo = new StatusInfo(statusCode, message);
            ApiResult result = new ApiResult<>(statusInfo);

            this.owner.observer.onNext(result);
		}
	}
}
