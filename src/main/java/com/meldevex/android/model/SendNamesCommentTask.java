/*
 * Runnable that builds a form body of names[] entries and an optional comment, posts it to the
 * BookRequest URL for the booking id with the stored login and password, and sends the response
 * body to the handler as a message with what 3.
 */
package com.meldevex.android.model;

import android.os.Handler;
import android.os.Message;

import com.meldevex.android.api2.BookRequest;
import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.HttpHelper;
import com.google.common.base.Strings;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class SendNamesCommentTask implements Runnable
{
	SendNamesCommentTask(CPBookingManager parent, Iterable<String> names, String comment, String bookingId, Handler handler)
	{
		this.parent = parent;
		this.names = names;
		this.comment = comment;
		this.bookingId = bookingId;
		this.handler = handler;
	}
	
	@Override
	public void run()
	{
		// For names Ann and "Bo Li" and comment hi the body is
		// "&names[]=Ann&names[]=Bo+Li&comment=hi", with a leading & and spaces encoded as +; no
		// names and no comment give an empty body.
		StringBuilder sb = new StringBuilder();

		for (String entry : names)
		{
			// Names are URL encoded, and each one adds a leading "&".
			try
			{
				// UTF-8 is a charset every Java platform must support, so these catch blocks are
				// not reached in practice.
				String encoded = URLEncoder.encode(entry, "UTF-8");
				sb.append("&names[]=");
				sb.append(encoded);
			}
			catch (UnsupportedEncodingException e)
			{
			}
		}

		String mComment = comment;
		// A comment is sent only when Strings.isNullOrEmpty rejects it. If UTF-8 encoding fails, the comment is
		// dropped and the request still goes out.
		if (!Strings.isNullOrEmpty(mComment))
		{
			try 
			{
				mComment = URLEncoder.encode(mComment, "UTF-8");
				sb.append("&comment=");
				sb.append(mComment);
			} 
			catch (UnsupportedEncodingException e) 
			{				
			}
		}

		String mId = bookingId;
		BookRequest request = new BookRequest(mId);			
		String url = request.getUrl();
		String userLogin	= CPSettings.getPreference("user_login");
		String userPassword = CPSettings.getPreference("user_password");
		
		ApiResponse result = HttpHelper.postRequest(url, sb.toString(), userLogin, userPassword);

		Message msg = new Message();
		msg.what = 3;
		msg.obj = result.getBody();

		handler.sendMessage(msg);
	}

  final CPBookingManager parent;
  final Iterable<String> names;
  final String comment;
  final String bookingId;
  final Handler handler;
}
