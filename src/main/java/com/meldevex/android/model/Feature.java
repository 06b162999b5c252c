/*
 * Features HelpConfig can switch off, each holding a private int code of 0, 10 or 20.
 */
package com.meldevex.android.model;

public enum Feature 
{		
		enFeature_BookingSystem(0),
		enFeature_BookingSystemTutorial(10),
		enFeature_HelpPagesOnFirstStart(20);
		
	private final int value;
	  private Feature(int value) 
	  {
	   this.value = value;
	  }
	  
}
