/*
 * Email address slots: Undefined -1 and Primary 0, with a private code.
 */
package com.meldevex.android.model;

	// Identifiers for email addresses
	public enum UserEmailId
	{
		enUserEmailId_Undefined(-1),
		enUserEmailId_Primary(0);
		private final int value;
		  private UserEmailId(int value) 
		  {
		   this.value = value;
		  }
	}
