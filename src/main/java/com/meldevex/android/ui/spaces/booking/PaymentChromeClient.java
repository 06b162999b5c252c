/*
 * WebChromeClient for the payment page that holds the BookingPaymentActivity; JavaScript alerts
 * get the default WebChromeClient handling through super.
 */
package com.meldevex.android.ui.spaces.booking;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PaymentChromeClient extends WebChromeClient {
    final BookingPaymentActivity activity;

    PaymentChromeClient(BookingPaymentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }
}
