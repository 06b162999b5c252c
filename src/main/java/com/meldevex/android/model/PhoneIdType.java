/*
 * Kinds of phone number, each paired with an integer code from -1 to 3.
 */
package com.meldevex.android.model;

public enum PhoneIdType {
	enUserPhoneId_Undefined (-1),
	enUserPhoneId_Primary (0),
	enUserPhoneId_Secondary (1),
	enUserPhoneId_Tertiary (2),
	enUserPhoneId_Mobile (3);
	
	private final int code;

	private PhoneIdType(int code) {
		this.code = code;
	}
}
