/*
 * Loads a page into a transparent WebView, taking the address from the hosting activity's intent.
 * A data URI has its app-scheme prefix replaced by the API base URL. Otherwise the "Url" extra is
 * used, and it is made absolute against the base URL when it does not start with http. Default
 * HTTP headers are sent only when the page has the base URL's host and scheme.
 */
package com.meldevex.android.ui.common;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.ui.BaseFragment;
import com.meldevex.android.util.HttpHelper;
import com.google.common.base.Strings;

import java.util.Map;

public class WebViewFragment extends BaseFragment {

	private WebView webView;
	
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {		
		View view = layoutInflater.inflate(AttrIds.webViewFragment, viewGroup, false);
		if (view != null){
			webView = (WebView) view.findViewById(ResourceIds.webView);
			
			webView.setBackgroundColor(Color.TRANSPARENT);
			webView.setScrollbarFadingEnabled(true);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			webView.setWebViewClient(new FragmentWebViewClient(this));
			
			Intent intent = getActivity().getIntent();
			if (intent != null){
				String action = intent.getDataString();
				String url = null;
				Map<String, String> headers = HttpHelper.defaultHeaders();
				
				if (!Strings.isNullOrEmpty(action)) {
					url = action.replace("com.meldevex.android://", 
											String.format("%s/", 
															BaseRequest.getBaseUrl()));
				} else {
					url = intent.getExtras().getString("Url");
					if (url == null) {
						return view;
					}
					
					// A relative path is appended to the base URL with no separator added; the
					// "http" prefix also matches https.
					if (!url.startsWith("http")){
						url = String.format("%s%s",
												BaseRequest.getBaseUrl(),
												url);
					}
				}
				
				if (isBaseHost(url)) {
					webView.loadUrl(url, headers);
				} else {
					webView.loadUrl(url);
				}
			}
		}
		return view;
	}

	/**
	 * True only when host and scheme both match the base URL, ignoring case; a URL without a host
	 * or a scheme gives false.
	 */
	private static boolean isBaseHost(String url) {
		Uri target = Uri.parse(url);
		Uri base = Uri.parse(BaseRequest.getBaseUrl());
		String host = target.getHost();
		String scheme = target.getScheme();
		return host != null && scheme != null
				&& host.equalsIgnoreCase(base.getHost())
				&& scheme.equalsIgnoreCase(base.getScheme());
	}
}
