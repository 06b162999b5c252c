package com.meldevex.android.api.request;

import com.a.a.t;
import com.a.a.y;
import com.meldevex.android.api.ApiResult;
import com.meldevex.android.api.StatusInfo;

/**
 * Turns a request error into an ApiResult carrying a StatusInfo and sends it to the owner's
 * observer.
 */
final class ErrorForwarder implements t {
	final ObservableRequest owner;

	ErrorForwarder(ObservableRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void a(y error) {
		if (this.owner.observer != null) {
            String message = error.getMessage();

            // Stays 0 when the error has no a value, so 0 means no status was available.
            int statusCode = 0;
            if (error.a != null) {
                statusCode = error.a.a;
            }

            StatusInfo statusInfo = new StatusInfo(statusCode, message);
            ApiResult result = new ApiResult<>(statusInfo);

            // Only onNext is sent on this path; onCompleted is not.
            this.owner.observer.onNext(result);
		}
	}
}
