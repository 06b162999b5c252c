package com.meldevex.android.util;

import android.content.Context;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.R;
import com.meldevex.android.model.HelpConfig;
import com.meldevex.android.ui.common.WebViewActivity;

/**
 * Shows the banners page named by the dynamic configuration (url "banners")
 */
public final class BannersHelper
{
	/**
	 * Opens the page in a web view screen; without a configuration or a "banners" url it does
	 * nothing.
	 * @param context context to start the screen from
	 */
	public static void show (Context context)
	{
		HelpConfig config = CarpoolingApplication.getDynamicConfig ();
		// Without a dynamic configuration, nothing opens.
		if (config != null)
		{
			// The screen title comes from the local banners_title string.
			WebViewActivity.launch (context, config.getDynamicUrl ("banners"), context.getString (R.string.banners_title));
		}
	}
}
