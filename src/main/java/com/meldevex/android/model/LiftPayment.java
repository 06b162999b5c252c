/*
 * Payment methods coded 0 to 2 and exposed through getValue; Undefined is 0.
 */
package com.meldevex.android.model;

	// payment methods
	public enum LiftPayment
	{
		enLiftPayment_Undefined(0),
		enLiftPayment_Cash(1),
		enLiftPayment_Paypal(2);
		private final int value;
		  private LiftPayment(int value) 
		  {
		   this.value = value;
		  }
		  public int getValue()
		  {
			  return this.value;
		  }
	};
