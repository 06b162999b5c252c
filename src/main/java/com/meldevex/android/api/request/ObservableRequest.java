/*
 * Volley request that turns a response body into an ApiResult and hands it to an rx Observer. On
 * Volley's network thread, parseNetworkResponse decodes the body with the charset from the
 * response headers and tests it as an ErrorResponse. An error payload becomes an ErrorText result;
 * otherwise the subclass's parseBody builds the value. deliverResponse then sends onNext and
 * onCompleted, and a BooleanSubscription gates both parsing and onNext. Errors bypass this path
 * and go through ErrorForwarder.
 */
package com.meldevex.android.api.request;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.meldevex.android.api.ApiResult;
import com.meldevex.android.api.BasicAuthProvider;
import com.meldevex.android.api.ErrorResponse;
import com.meldevex.android.api.ErrorText;
import com.meldevex.android.api.RequestHeaders;

import java.io.UnsupportedEncodingException;

import rx.Observer;
import rx.subscriptions.BooleanSubscription;

public abstract class ObservableRequest<T extends Object> extends AuthenticatedRequest {
	/**
	 * Package-private so ErrorForwarder can read it; when null, results and errors are dropped.
	 */
	Observer observer;

    /**
     * When null, nothing is parsed and onNext is skipped, but onCompleted still reaches the
     * observer.
     */
    private BooleanSubscription subscription;

    /**
     * ErrorForwarder reads the observer only when an error arrives, so building it before the
     * constructor body sets the observer still works.
     */
    private ErrorListener errorListener = new ErrorForwarder(this);

    public ObservableRequest(int requestMethod, String url, RequestHeaders settings, BasicAuthProvider authProvider, Observer observer, BooleanSubscription controller) {
		super(requestMethod, url, settings, authProvider);

		this.observer = observer;

        this.subscription = controller;
	}

	@Override
	public final void deliverError(VolleyError error) {
		// Routes every error to ErrorForwarder, since the listener passed up to Volley is null.
		this.errorListener.onErrorResponse(error);
	}

	/**
	 * Called with the decoded body only when the body isn't an error payload.
	 */
	protected abstract T parseBody(String body);

    @Override
    protected final Response<ApiResult<T>> parseNetworkResponse(NetworkResponse response) {
        ApiResult<T> result = null;
        // Once unsubscribed, nothing is parsed and result stays null, yet a success response
        // carrying null is still returned to Volley.
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
		    try {
                // The body is decoded with the charset taken from the response's headers.
                String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                // The body is tested as an error payload first, so parseBody never sees one.
                ErrorResponse error = new ErrorResponse(body);
                if (error.isError()) {
                    result = new ApiResult<T>(new ErrorText(error.getMessage()));
                } else {
                    T parsed = this.parseBody(body);
                    result = new ApiResult<T>(parsed);
                }
		    } catch (UnsupportedEncodingException e) {
			    // On an unsupported charset the result stays null and is delivered as a null
			    // success.
			    e.printStackTrace();
		    }
        }

		// Cache headers are parsed from the response so Volley can build a cache entry for it.
		return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

	@Override
	protected final void deliverResponse(Object response) {
        // The object comes from parseNetworkResponse, which returns an ApiResult<T> or null.
        ApiResult<T> result = (ApiResult<T>) response;

		if (this.observer != null) {
            // Checked again because the subscription may be cancelled between parsing and
            // delivery.
            if (this.subscription != null && !this.subscription.isUnsubscribed()) {
                this.observer.onNext(result);
            }
			// Runs whenever an observer exists, even after unsubscribing or with a null result.
			this.observer.onCompleted();
		}
	}

}
