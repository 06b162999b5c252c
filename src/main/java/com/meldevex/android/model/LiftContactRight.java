/*
 * Contact-right levels coded 0 to 2; the code is private and has no getter.
 */
package com.meldevex.android.model;

	// contact rights
	public enum LiftContactRight
	{
		enLiftContactRight_Nobody(0),
		enLiftContactRight_Registered(1),
		enLiftContactRight_Public(2);
		
		private final int value;	 
		private LiftContactRight(int value) 
		{
		    this.value = value;
		}
	};
