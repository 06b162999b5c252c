/*
 * On each subscription, queues one OfferFetchRequest for the offer's prepare-rating URL on the
 * service's queue, using its header and auth collaborators. It returns the subscription it shares
 * with that request.
 */
package com.meldevex.android.network;

import com.meldevex.android.api.ApiResult;
import com.meldevex.android.feedback.FeedbackData;
import com.meldevex.android.api2.PrepareRatingRequest;

import rx.Observable.OnSubscribeFunc;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.BooleanSubscription;

final class OfferFetchSubscriber implements OnSubscribeFunc<ApiResult<FeedbackData>> {
    final BookingService service;
    final String offerHash;

    OfferFetchSubscriber(final BookingService service, final String offerHash) {
        super();
        this.service = service;
        this.offerHash = offerHash;
    }

    @Override
    public final Subscription onSubscribe(final Observer<? super ApiResult<FeedbackData>> observer) {
        final BooleanSubscription booleanSubscription = new BooleanSubscription();
        // Nothing is sent until someone subscribes, and each new subscription queues a fresh
        // request.
        this.service.requestQueue.add(new OfferFetchRequest(this, new PrepareRatingRequest(this.offerHash).getUrl(), this.service.successListener, this.service.errorListener, observer, booleanSubscription));
        return booleanSubscription;
    }
}
