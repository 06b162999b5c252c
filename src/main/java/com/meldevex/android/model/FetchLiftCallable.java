/*
 * Callable that targets the CancelBookingRequest URL for the id with credentials read at call time
 * and returns the HttpHelper result; type and text decide between a plain GET and a POST of
 * CancelBookingRequest.buildCancelBody(type, text).
 */
package com.meldevex.android.model;

import android.os.Handler;

import com.meldevex.android.api2.CancelBookingRequest;
import com.meldevex.android.util.HttpHelper;
import com.google.common.base.Strings;

import java.util.concurrent.Callable;

final class FetchLiftCallable implements Callable
{
	FetchLiftCallable(CPBookingManager parent, String id, int type, String text)
	{
		this.parent = parent;
		this.id = id;
		this.type = type;
		this.text = text;
	}
	
	@Override
	public Object call()
	{
		CancelBookingRequest request = new CancelBookingRequest(this.id);		
		String url = request.getUrl();
		String userLogin	= CPSettings.getPreference("user_login");
		String userPassword = CPSettings.getPreference("user_password");

		Object result;
		// Only the pair type -1 and text accepted by Strings.isNullOrEmpty takes the GET path, and any other type
		// or any text posts a body.
		if ((-1 == this.type) && Strings.isNullOrEmpty(this.text))
		{
			result = HttpHelper.getRequest((Handler)null, url, userLogin, userPassword);
		}
		else
		{
			// For example type 2 with empty text, or type -1 with text "late", both post a body
			// built from those two values.
			String body = CancelBookingRequest.buildCancelBody(this.type, this.text);			
			result = HttpHelper.postRequest(url, body, userLogin, userPassword);
		}
		return result;
	}

  final CPBookingManager parent;
  final String id;
  final int type;
  final String text;
  
}
