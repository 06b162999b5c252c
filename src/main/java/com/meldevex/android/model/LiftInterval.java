/*
 * Repeat intervals coded -1, 0 and 1; the code is private with no getter.
 */
package com.meldevex.android.model;

	// intervals in a weeklift
	public enum LiftInterval
	{
		enLiftInterval_Undefined(-1),
		enLiftInterval_Weekly(0),
		enLiftInterval_BiWeekly(1);
		private final int value;
		  private LiftInterval(int value) 
		  {
		   this.value = value;
		  }
	};
