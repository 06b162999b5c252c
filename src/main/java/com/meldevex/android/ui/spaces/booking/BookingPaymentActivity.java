/*
 * Payment screen that loads the "uri" extra into a WebView with JavaScript on. The WebView client
 * receives the "ectoken" extra, and the chrome client and response handler both refer back to this
 * activity.
 */
package com.meldevex.android.ui.spaces.booking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.model.CPBookingManager;
import com.meldevex.android.ui.BaseActivity;

public class BookingPaymentActivity extends BaseActivity {

	private WebView webView;
	CPBookingManager bookingManager;
	Handler handler2;

	/**
	 * Created at construction, so both exist before onCreate runs.
	 */
	public BookingPaymentActivity() {
		handler2 = new PaymentResponseHandler(this);
		bookingManager = new CPBookingManager();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(AttrIds.bookingPaymentActivity);
		getTitleBar().setTitle("");
		webView = (WebView) findViewById(ResourceIds.paymentWebView);

		if (webView != null) {
			Intent intent = getIntent();
			String url = intent.getExtras().getString("uri");
			String ecToken = intent.getExtras().getString("ectoken");
			// JavaScript is enabled before loadUrl, so the page's scripts run from the first load.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new PaymentWebViewClient(this, ecToken));
			webView.setWebChromeClient(new PaymentChromeClient(this));
			webView.loadUrl(url);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
