/*
 * Volley request that sends the rating body prebuilt by BookingSubmitSubscriber and yields a
 * result with no payload.
 */
package com.meldevex.android.network;

import java.io.UnsupportedEncodingException;

import com.meldevex.android.api.BasicAuthProvider;
import com.meldevex.android.api.RequestHeaders;
import com.meldevex.android.api.request.ObservableRequest;
import rx.Observer;
import rx.subscriptions.BooleanSubscription;

final class BookingSubmitRequest extends ObservableRequest {
    final BookingSubmitSubscriber owner;
    final String body;

    BookingSubmitRequest(final BookingSubmitSubscriber owner, final String s, final RequestHeaders requestHeaders, final BasicAuthProvider basicAuthProvider, final Observer observer, final BooleanSubscription booleanSubscription, final String body) {
        // The leading 1 is the request method; in Volley's method numbering 1 is POST.
        super(1, s, requestHeaders, basicAuthProvider, observer, booleanSubscription);
        this.owner = owner;
        this.body = body;
    }

    @Override
    protected final Object parseBody(final String s) {
        // The response text is ignored, which matches the Void result type of submitRating.
        return null;
    }

    @Override
    public final byte[] getBody() {
        try {
            // The body is encoded as UTF-8. Only if that charset were unavailable would the catch
            // run and return null.
            return this.body.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException ex) {
            return null;
        }
    }
}
