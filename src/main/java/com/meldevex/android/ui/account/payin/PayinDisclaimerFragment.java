/*
 * Shows the payin terms in a WebView and offers an accept button. onCreateView sets up the view
 * and queues the payin_tos URL from the dynamic configuration with BaseFragment's addTask.
 * onResultReady renders any non-empty text it receives as HTML. The accept listener returns
 * RESULT_OK to PayinBankAccountActivity.
 */
package com.meldevex.android.ui.account.payin;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.R;
import com.meldevex.android.ui.BaseFragment;

public class PayinDisclaimerFragment extends BaseFragment {

    /**
     * The field stays null until onCreateView runs, and onResultReady checks it so that text
     * arriving before then is ignored.
     */
    private WebView webView = null;

    @Override
    public final void onResultReady(String result, boolean cached, boolean inProgress) {
        // Empty or null text leaves whatever is already shown unchanged. The text is loaded as
        // UTF-8 HTML.
        if (!TextUtils.isEmpty(result) && (webView != null)) {
            webView.loadDataWithBaseURL("", result, "text/html", "utf-8", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disclaimer, container, false);
        webView = (WebView) view.findViewById(R.id.webView);
        // A transparent background lets the layout behind show through, and the scrollbars overlay
        // the content.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        String url = CarpoolingApplication.getDynamicConfig().getDynamicUrl("payin_tos");
        Button button = (Button) view.findViewById(R.id.button_accept);

        if (button != null) {
            button.setOnClickListener(new PayinDisclaimerAcceptListener(this));
        }

        // The task is queued after the button and WebView are ready, so a result can be shown as
        // soon as it arrives.
        super.addTask(url, 1, true);
        return view;
    }

}
