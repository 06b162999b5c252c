/*
 * a(String) stores the id as userId on the task's CPBookingManager and sends empty message 4 to
 * the task's handler; a() sends 5.
 */
package com.meldevex.android.model;

final class PayPalInitCallback implements com.d.a.a.e
{
	PayPalInitCallback(PayPalInitTask parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void a(String id) 
	{
		this.parent.parent.userId = id;
		this.parent.handler.sendEmptyMessage(4);
	}

	@Override
	public void a()
	{
		this.parent.handler.sendEmptyMessage(5);
	}

  final PayPalInitTask parent;
}
