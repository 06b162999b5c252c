package com.meldevex.android.api.request;

import com.a.a.a.h;
import com.a.a.m;
import com.a.a.s;
import com.a.a.t;
import com.a.a.y;
import com.meldevex.android.api.ApiResult;
import com.meldevex.android.api.BasicAuthProvider;
import com.meldevex.android.api.ErrorResponse;
import com.meldevex.android.api.ErrorText;
import com.meldevex.android.api.RequestHeaders;

import java.io.UnsupportedEncodingException;

import rx.Observer;
import rx.subscriptions.BooleanSubscription;

/**
 * Sends each response to the observer as an ApiResult, either with the parsed value or with an
 * error.
 */
public abstract class ObservableRequest<T extends Object> extends AuthenticatedRequest {
	Observer observer;

    private BooleanSubscription subscription;

    private t errorListener = new ErrorForwarder(this);

    public ObservableRequest(int requestMethod, String url, RequestHeaders settings, BasicAuthProvider authProvider, Observer observer, BooleanSubscription controller) {
		super(requestMethod, url, settings, authProvider);

		this.observer = observer;

        this.subscription = controller;
	}

	@Override
	public final void b(y error) {
		this.errorListener.a(error);
	}

	protected abstract T parseBody(String body);

    /**
     * The body is parsed only while the subscription exists and has not been unsubscribed;
     * otherwise a null result is passed on.
     */
    @Override
    protected final s<ApiResult<T>> a(m response) {
        ApiResult<T> result = null;
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
		    try {
                // The body is decoded with the charset taken from the response's c value.
                String body = new String(response.b, h.a(response.c));
                ErrorResponse error = new ErrorResponse(body);
                // An error body is detected before parseBody runs, so parseBody sees only
                // non-error bodies.
                if (error.isError()) {
                    result = new ApiResult<T>(new ErrorText(error.getMessage()));
                } else {
                    T parsed = this.parseBody(body);
                    result = new ApiResult<T>(parsed);
                }
		    } catch (UnsupportedEncodingException e) {
			    e.printStackTrace();
		    }
        }

		return s.a(result, h.a(response));
    }

	@Override
	protected final void a(Object response) {
        ApiResult<T> result = (ApiResult<T>) response;

		if (this.observer != null) {
            if (this.subscription != null && !this.subscription.isUnsubscribed()) {
                this.observer.onNext(result);
            }
			this.observer.onCompleted();
		}
	}

}
