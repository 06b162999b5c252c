/*
 * WebView client for PasswordRecoveryActivity that watches navigation. A URL containing "success"
 * or "login" closes the activity, one containing "error" is blocked, and any other URL loads
 * normally.
 */
package com.meldevex.android.ui.spaces.login;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PasswordRecoveryWebViewClient extends WebViewClient {

  final com.meldevex.android.ui.spaces.login.PasswordRecoveryActivity owner;

  PasswordRecoveryWebViewClient(
      com.meldevex.android.ui.spaces.login.PasswordRecoveryActivity passwordrecoveryactivity) {
    super();
    this.owner = passwordrecoveryactivity;
  }

  @Override
  public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler,
      SslError sslerror) {
    super.onReceivedSslError(webview, sslerrorhandler, sslerror);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
    boolean flag = true;
    // These are substring tests on the whole URL, so ".../recover?next=login" closes the activity
    // just as ".../success" does. Returning true keeps the WebView from loading the target.
    if (!s.contains("success") && !s.contains("login")) {
      if (!s.contains("error")) {
        flag = false;
      }
    } else {
      this.owner.finish();
    }
    return flag;
  }
}
