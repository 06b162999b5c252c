/*
 * WebView client for RegistrationActivity whose own logic sits in shouldOverrideUrlLoading. That
 * method maps substrings of each navigated URL to activity results, to closing the screen, or to
 * opening the imprint and privacy pages through app-scheme VIEW intents. Every other override
 * passes straight to the WebViewClient default.
 */
package com.meldevex.android.ui.spaces.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RegistrationWebViewClient extends WebViewClient {

  final com.meldevex.android.ui.spaces.login.RegistrationActivity owner;

  RegistrationWebViewClient(RegistrationActivity registrationactivity) {
    super();
    this.owner = registrationactivity;
  }

  @Override
  public final void onFormResubmission(WebView webview, Message message,
      Message message1) {
    super.onFormResubmission(webview, message, message1);
  }

  @Override
  public final void onLoadResource(WebView webview, String s) {
    super.onLoadResource(webview, s);
  }

  @Override
  public final void onPageFinished(WebView webview, String s) {
    super.onPageFinished(webview, s);
  }

  @Override
  public final void onPageStarted(WebView webview, String s, Bitmap bitmap) {
    super.onPageStarted(webview, s, bitmap);
  }

  @Override
  public final void onReceivedError(WebView webview, int i, String s, String s1) {
    super.onReceivedError(webview, i, s, s1);
  }

  @Override
  public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler,
      SslError sslerror) {
    super.onReceivedSslError(webview, sslerrorhandler, sslerror);
  }

  @Override
  public final WebResourceResponse shouldInterceptRequest(WebView webview, String s) {
    return super.shouldInterceptRequest(webview, s);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
    // Checks run in this order and the first match wins, so a URL containing both
    // "facebook_registration" and "success" sets result 300 and finishes. Returning true means the
    // WebView does not load the URL.
    boolean flag = true;
    if (s.contains("facebook_registration")) {
      this.owner.setResult(300);
      this.owner.finish();
    } else if (s.contains("success")) {
      this.owner.setResult(-1);
    } else if (s.contains("login")) {
      this.owner.setResult(-1);
      this.owner.finish();
    } else if (!s.contains("error")) {
      if (s.contains("imprint")) {
        // Imprint and privacy open through the app's own URI scheme, and the registration page
        // stays where it was.
        Uri uri = Uri.parse("com.meldevex.android://pages/imprint");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        this.owner.startActivity(intent);
      } else if (s.contains("privacy")) {
        Uri uri1 = Uri.parse("com.meldevex.android://pages/privacy");
        Intent intent1 = new Intent("android.intent.action.VIEW", uri1);
        this.owner.startActivity(intent1);
      } else {
        // Only a URL matching none of the keywords loads in the WebView.
        flag = false;
      }
    }
    return flag;
  }
}
