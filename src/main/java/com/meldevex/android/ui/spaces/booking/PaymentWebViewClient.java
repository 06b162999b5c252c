/*
 * Watches navigation on the payment page and stops it at the return URLs: a URL containing
 * confirmOnlinePayment is passed to submitBookingAnswer and one containing cancelOnlinePayment to
 * submitBookingCancel, each with the booking id and the activity's handler2 for the reply. Any
 * other URL loads normally.
 */
package com.meldevex.android.ui.spaces.booking;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldevex.android.api2.CancelOnlinePaymentRequest;
import com.meldevex.android.api2.ConfirmOnlinePaymentRequest;

final class PaymentWebViewClient extends WebViewClient {
    final BookingPaymentActivity activity;
    private String bookingId;

    public PaymentWebViewClient(BookingPaymentActivity activity, String bookingId) {
        super();
        this.activity = activity;

        this.bookingId = bookingId;

    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A substring match anywhere in the URL; confirmOnlinePayment is tested first, so a URL
        // holding both names goes to the confirm branch.
        if (url.contains("confirmOnlinePayment")) {
            // Stopping first keeps the return page from loading in the WebView while the full URL
            // is forwarded to the booking manager.
            view.stopLoading();
            activity.bookingManager.submitBookingAnswer(bookingId, url, activity.handler2);
            new ConfirmOnlinePaymentRequest();
        } else if (url.contains("cancelOnlinePayment")) {
            view.stopLoading();
            activity.bookingManager.submitBookingCancel(bookingId, url, activity.handler2);
            new CancelOnlinePaymentRequest();
        }
    }
}
