/*
 * Volley request that fetches a rating form and wraps the raw response text in FeedbackData.
 */
package com.meldevex.android.network;

import com.meldevex.android.api.BasicAuthProvider;
import com.meldevex.android.api.RequestHeaders;
import com.meldevex.android.api.request.ObservableRequest;
import com.meldevex.android.feedback.FeedbackData;

import rx.Observer;
import rx.subscriptions.BooleanSubscription;

final class OfferFetchRequest extends ObservableRequest {
    final OfferFetchSubscriber owner;

    OfferFetchRequest(final OfferFetchSubscriber owner, final String s, final RequestHeaders requestHeaders, final BasicAuthProvider basicAuthProvider, final Observer observer, final BooleanSubscription booleanSubscription) {
        // Method 0 is GET in Volley's numbering, so the offer hash travels only in the URL.
        super(0, s, requestHeaders, basicAuthProvider, observer, booleanSubscription);
        this.owner = owner;
    }

    @Override
    protected final Object parseBody(final String s) {
        return new FeedbackData(s);
    }
}
