/*
 * Weekdays as distinct bit values, so several can be ORed into one int; Undefined is 0, no bit.
 */
package com.meldevex.android.model;

	// day flags in a weeklift
	public enum LiftDays 
	{  
		enLiftDays_Undefined(0),
		enLiftDays_Monday(1),
		enLiftDays_Tuesday(2),
		enLiftDays_Wednesday(4),
		enLiftDays_Thursday(8),
		enLiftDays_Friday(16),
		enLiftDays_Saturday(32),
		enLiftDays_Sunday(64);
		
		private final int value;
		  private LiftDays(int value) 
		  {
		   this.value = value;
		  }
		  /**
		   * Example mask: Monday, Wednesday and Friday give 1 | 4 | 16 = 21.
		   */
		  public int getValue()
		  {
			  return this.value;
		  }
	};
