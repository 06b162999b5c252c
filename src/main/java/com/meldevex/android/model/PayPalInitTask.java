/*
 * Runnable that passes the activity context, an app id string and a PayPalInitCallback bound to
 * this task to com.d.a.a.b.a; the callback reaches parent and handler through this task's fields.
 */
package com.meldevex.android.model;

import android.content.Context;
import android.os.Handler;

final class PayPalInitTask implements Runnable
{
	PayPalInitTask(CPBookingManager parent, Context activityContext, Handler handler)
	{
		this.parent = parent;
		this.activityContext = activityContext;
		this.handler = handler;
	}
	
	@Override
	public void run() 
	{		
		com.d.a.a.b.a(activityContext, "YOUR_PAYPAL_APP_ID", new PayPalInitCallback(this));		
	}

  final CPBookingManager parent;
  final Context activityContext;
  final Handler handler;
}
