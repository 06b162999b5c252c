/*
 * Same flow as PayPalCheckoutTask: posts checkout_token=<id> to the endpoint with the stored
 * credentials, logs the reply under tag paypal and hands it to the handler.
 */
package com.meldevex.android.model;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.meldevex.android.util.HttpHelper;

final class PayPalConfirmTask implements Runnable
{
	PayPalConfirmTask(CPBookingManager parent, String checkoutId, String endpoint, Handler handler)
	{
		this.parent = parent;
		this.checkoutId = checkoutId;
		this.endpoint = endpoint;
		this.handler = handler;
	}
	
	@Override
	public void run()
	{
		String body = "checkout_token=" + this.checkoutId;
		
		String userLogin	  = CPSettings.getPreference("user_login");
		String userPassword   = CPSettings.getPreference("user_password");
		String json = HttpHelper.postBody(this.endpoint, body, userLogin, userPassword);
		
		Log.d("paypal", json);
		
		Message msg = new Message();
		// what 2 marks a confirm reply; the other tasks here use 1 for checkout and 3 for the
		// booking post, and PayPalInitCallback sends 4 and 5.
		msg.what = 2;
		msg.obj = json;
		this.handler.sendMessage(msg);
	}

  final CPBookingManager parent;
  final String checkoutId;
  final String endpoint;
  final Handler handler;
}
