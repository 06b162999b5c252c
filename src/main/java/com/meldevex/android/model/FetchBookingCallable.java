/*
 * Callable that builds a ConfirmBookingRequest URL for the booking id and fetches it with
 * HttpHelper.getRequest, no handler and the stored user_login and user_password, returning that
 * result.
 */
package com.meldevex.android.model;

import android.os.Handler;

import com.meldevex.android.api2.ConfirmBookingRequest;
import com.meldevex.android.util.HttpHelper;

import java.util.concurrent.Callable;

final class FetchBookingCallable implements Callable
{
	FetchBookingCallable(CPBookingManager parent, String id)
	{
		this.parent = parent;
		this.id = id;
	}

	@Override
	public Object call()
	{
		ConfirmBookingRequest request = new ConfirmBookingRequest(this.id);
		String url = request.getUrl();
		// Credentials are read when call runs, not at construction.
		String userLogin	= CPSettings.getPreference("user_login");
		String userPassword = CPSettings.getPreference("user_password");

		Object body = HttpHelper.getRequest((Handler)null, url, userLogin, userPassword);
		return body;
	}

  final CPBookingManager parent;
  final String id;
}
