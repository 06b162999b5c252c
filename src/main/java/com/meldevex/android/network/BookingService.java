/*
 * Creates Rx observables for two rating calls: loading a rating form for an offer and submitting a
 * completed form for a booking. Each observable passes its work to a subscriber object. On
 * subscription, that object builds a request and adds it to the shared Volley queue, passing along
 * the two stored header and auth collaborators.
 */
package com.meldevex.android.network;

import com.android.volley.RequestQueue;
import com.meldevex.android.api.ApiResult;
import com.meldevex.android.api.BasicAuthProvider;
import com.meldevex.android.api.RequestHeaders;
import com.meldevex.android.feedback.FeedbackData;
import com.meldevex.android.feedback.RatingForm;

import rx.Observable;
import rx.android.concurrency.AndroidSchedulers;
import rx.concurrency.Schedulers;

public final class BookingService {
    final RequestQueue requestQueue;
    final RequestHeaders successListener;
    final BasicAuthProvider errorListener;

    public BookingService(final RequestQueue requestQueue, final RequestHeaders successListener, final BasicAuthProvider errorListener) {
        this.requestQueue = requestQueue;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    public final Observable<ApiResult<FeedbackData>> loadRatingForm(final String s) {
        return Observable.create(new OfferFetchSubscriber(this, s));
    }

    /**
     * Only the submission subscribes on the IO thread pool and delivers on the Android main
     * thread. loadRatingForm sets no schedulers, so its subscription runs on the subscribing
     * thread.
     */
    public final Observable<ApiResult<Void>> submitRating(final String s, final RatingForm ratingForm) {
        return Observable.create(new BookingSubmitSubscriber(this, s, ratingForm))
                .subscribeOn(Schedulers.threadPoolForIO())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
