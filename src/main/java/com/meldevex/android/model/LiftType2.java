/*
 * Two lift kinds coded 0 and 1; the code has no getter.
 */
package com.meldevex.android.model;

	// type of the lift
	public enum LiftType2
	{
		enLiftType_Bid(0),
		enLiftType_Search(1);
		private final int value;
		  private LiftType2(int value) 
		  {
		   this.value = value;
		  }
	};
