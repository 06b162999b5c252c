/*
 * Runnable that posts checkout_token=<id> to the given endpoint with the stored login and password
 * via HttpHelper.postBody, logs the reply under tag paypal, then sends the reply to the handler as
 * a message with what 1.
 */
package com.meldevex.android.model;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.meldevex.android.util.HttpHelper;

final class PayPalCheckoutTask implements Runnable
{
	PayPalCheckoutTask(CPBookingManager parent, String checkoutId, String endpoint, Handler handler)
	{
		this.parent = parent;
		this.checkoutId = checkoutId;
		this.endpoint = endpoint;
		this.handler = handler;
	}
	
	@Override
	public void run()
	{
		// The checkout id is appended as is, without URL encoding.
		String body = "checkout_token=" + this.checkoutId;
		
		String userLogin	  = CPSettings.getPreference("user_login");
		String userPassword   = CPSettings.getPreference("user_password");
		String json = HttpHelper.postBody(this.endpoint, body, userLogin, userPassword);
		
		Log.d("paypal", json);
		
		Message msg = new Message();
		msg.what = 1;
		msg.obj = json;
		this.handler.sendMessage(msg);
	}

  final CPBookingManager parent;
  final String checkoutId;
  final String endpoint;
  final Handler handler;
}
