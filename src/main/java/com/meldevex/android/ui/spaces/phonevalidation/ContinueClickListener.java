/*
 * Builds the full phone number from the two inputs and asks the user to confirm it in a themed
 * Yes/No dialog. Yes hands the number to ConfirmClickListener; No just closes the dialog.
 */
package com.meldevex.android.ui.spaces.phonevalidation;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;

import com.meldevex.android.R;

final class ContinueClickListener implements android.view.View.OnClickListener {
	ContinueClickListener(PhoneNumberFragment fragment, EditText phoneInput) {
		this.fragment = fragment;
		this.phoneInput = phoneInput;
	}

	final PhoneNumberFragment fragment;
	
	/**
	 * Holds the EditText the fragment passes in, which is its prefix field, not the fragment's own
	 * phoneInput.
	 */
	final EditText phoneInput;

	public final void onClick(View view) {
		String prefix = phoneInput.getText().toString();
		// The prefix text comes first, then the digits, so "+" and "123" give "+123".
		String phoneNumber = String.format("%s%s", prefix, fragment.phoneInput.getText().toString());
		
		// getString already formats with phoneNumber, so its result is used as it is.
		String message = fragment.getString(R.string.mobile_valid_num, phoneNumber);
		String title = fragment.getString(R.string.mobile_verify_title);
		
		final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(new ContextThemeWrapper(fragment.getActivity(), R.style.AlertDialogTheme));
		builder.setNegativeButton(fragment.getString(R.string.note_no), null);
		builder.setPositiveButton(fragment.getString(R.string.note_yes), new ConfirmClickListener(this, phoneNumber));
		builder.setTitle(title);
		builder.setMessage(message);
		builder.create();
		builder.show();		
	}
}
