/*
 * Screen built from the web view layout: launch packs the URL and title into intent extras, and
 * onCreate puts the title in the title bar.
 */
package com.meldevex.android.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ui.BaseActivity;
import com.google.common.base.Strings;

public class WebViewActivity extends BaseActivity {

	public static void launch(Context context, String url, String title) {
		// Does nothing for a null or empty URL or a null context, so callers need no checks of
		// their own.
		if (!Strings.isNullOrEmpty(url) && context != null) {
			Intent intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("Title", title);
			intent.putExtra("Url", url);
			context.startActivity(intent);
		}
	}

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		setContentView(AttrIds.webViewActivity);
		
		Bundle intentBundle = getIntent().getExtras();
		String title = "";
		if (intentBundle != null){
			title = intentBundle.getString("Title");
		}
		
		getTitleBar().setTitle(title);
	}
}
