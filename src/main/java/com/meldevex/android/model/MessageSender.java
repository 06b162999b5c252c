/*
 * Sends a status change for a booking: builds a ChangeStatusRequest from the booking id and label
 * and fetches it with the stored credentials through HttpHelper.fetchBodyWithAuth. If the JSON
 * reply has a message field and a handler was given, that text goes to the handler in a Bundle
 * under "text". An empty reply ends the call quietly; unparsable JSON only prints a stack trace.
 */
package com.meldevex.android.model;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meldevex.android.api2.ChangeStatusRequest;
import com.meldevex.android.util.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageSender
{
	public static void sendMessage(String bookingId, String selectedLabel, Handler handler)
	{
		String userLogin	  = CPSettings.getPreference("user_login");
		String userPassword   = CPSettings.getPreference("user_password");	

		ChangeStatusRequest request = new ChangeStatusRequest(bookingId, selectedLabel);
		String body = (null != handler)? HttpHelper.fetchBodyWithAuth(handler,request.getUrl(), userLogin, userPassword) : HttpHelper.fetchBodyWithAuth(null, request.getUrl(), userLogin, userPassword);
		if (TextUtils.isEmpty(body))
			return;
		
		try
		{
			JSONObject jObj	   = new JSONObject(body);
			// the reply message can only be forwarded when a handler was given
			if (jObj.has("message") && null != handler)
			{
				// obtainMessage takes a pooled message with this handler as target; its what stays
				// 0.
				Message msg = handler.obtainMessage();				
				Bundle b = new Bundle();
				b.putString("text", jObj.optString("message"));
				msg.setData(b);
				handler.sendMessage(msg);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

}
