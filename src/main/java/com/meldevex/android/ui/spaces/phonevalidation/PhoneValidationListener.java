/*
 * Lets the number fragment ask its host to show the verification screen.
 */
package com.meldevex.android.ui.spaces.phonevalidation;

public interface PhoneValidationListener {
	void showVerification(String phoneNumber);
}
