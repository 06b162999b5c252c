package com.meldevex.android.model;

	// selects how the user name should be displayed
	public enum UserDisplayName
	{
		/**
		 * Values 0 to 3 choose the name form, but nothing here reads them.
		 */
		enUserDisplayName_Fullname(0),
		enUserDisplayName_Firstname(1),
		enUserDisplayName_Lastname(2),
		enUserDisplayName_Username(3);
		private final int value;
		  private UserDisplayName(int value) 
		  {
		   this.value = value;
		  }
	};
