/*
 * On each subscription, turns a RatingForm into a request body and queues a BookingSubmitRequest
 * for the booking's add-rating URL. One BooleanSubscription is shared between the queued request
 * and the caller it is returned to.
 */
package com.meldevex.android.network;

import com.meldevex.android.api.ApiResult;
import com.meldevex.android.feedback.RatingForm;
import com.meldevex.android.api2.AddRatingRequest;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import java.util.List;

import rx.Observable.OnSubscribeFunc;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.BooleanSubscription;

final class BookingSubmitSubscriber implements OnSubscribeFunc<ApiResult<Void>> {
    final BookingService service;
    final String bookingHash;
    final RatingForm request;

    BookingSubmitSubscriber(final BookingService service, final String bookingHash, final RatingForm request) {
        super();
        this.service = service;
        this.bookingHash = bookingHash;
        this.request = request;
    }

    @Override
    public final Subscription onSubscribe(final Observer<? super ApiResult<Void>> observer) {
        final BooleanSubscription booleanSubscription = new BooleanSubscription();
        final String url = new AddRatingRequest(this.bookingHash).getUrl();
        final BookingService service = this.service;
        final RatingForm form = this.request;
        // With a null form the body stays an empty string and the request is still queued.
        String buildRatingBody = "";
        if (form != null) {
            List transform = null;
            // Item answers are mapped only when the form reports no unanswered questions. Otherwise
            // null goes to the body builder.
            if (!form.hasUnansweredQuestions()) {
                // Guava's Lists.transform returns a lazy view, so RideStatusMapper runs on each
                // item when buildRatingBody reads it, not at this point.
                transform = Lists.transform(form.getItems(), new RideStatusMapper(service));
            }
            final Optional<Integer> rating = form.getRating();
            int n;
            if (rating.isPresent()) {
                n = rating.get();
            }
            else {
                // A missing overall rating is sent as 0.
                n = 0;
            }
            // A second AddRatingRequest with an empty hash is built only to use its body builder.
            // The URL comes from the instance created above with the real booking hash.
            buildRatingBody = new AddRatingRequest("").buildRatingBody(transform, n, form.getComment());
        }
        service.requestQueue.add(new BookingSubmitRequest(this, url, this.service.successListener, this.service.errorListener, observer, booleanSubscription, buildRatingBody));
        return booleanSubscription;
    }
}
