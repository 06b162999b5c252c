/*
 * Shows the phone number entry screen: a prefix field preset to "+" and a number field filled from
 * the saved or given number, or else from the calling code resource. The Continue button opens the
 * confirmation dialog through ContinueClickListener. The hosting activity becomes the listener
 * when it implements PhoneValidationListener. The number field's source value is kept across
 * recreation under PERSISTENT_PHONE_NUMBER.
 */
package com.meldevex.android.ui.spaces.phonevalidation;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.meldevex.android.R;
import com.meldevex.android.ui.BaseFragment;
import com.google.common.base.Strings;

public final class PhoneNumberFragment extends BaseFragment {
	EditText phoneInput;

	PhoneValidationListener listener;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			phoneNumber = savedInstanceState.getString("PERSISTENT_PHONE_NUMBER");
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// If the activity doesn't implement PhoneValidationListener, the cast fails and listener
		// keeps whatever the constructor set.
		try {
			listener = (PhoneValidationListener) activity;
		}
		catch (ClassCastException e) {
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.phone_number_layout, container, false);

		EditText prefixInput = (EditText) view.findViewById(R.id.prefix_input);
		if (prefixInput != null)
			prefixInput.setText("+");

		phoneInput = ((EditText) view.findViewById(R.id.phone_input));
		if (phoneInput != null) {
			if (Strings.isNullOrEmpty(phoneNumber)) {
				// Strips "+" because the prefix field supplies it, so the combined number holds a
				// single "+".
				String cc = getString(R.string.META_COUNTRY_CALLING_CODE).replace("+", "");
				phoneInput.setText(cc);
			}
			else {
				phoneInput.setText(phoneNumber.replace("+", ""));
			}

			// Puts the cursor after the prefilled digits.
			phoneInput.setSelection(phoneInput.getText().length());
		}
		Button continueButton = (Button) view.findViewById(R.id.continue_button);

		if (continueButton != null) {
			continueButton.setOnClickListener(new ContinueClickListener(this, prefixInput));
		}

		return view;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		outState.putString("PERSISTENT_PHONE_NUMBER", phoneNumber);

		super.onSaveInstanceState(outState);
	}

	@Override
	public final void onDetach() {
		// Clears the activity reference so that InputCallback, which checks for null, skips the
		// listener once the fragment is detached.
		listener = null;
		super.onDetach();
	}

	public PhoneNumberFragment() {
	}

	public PhoneNumberFragment(PhoneValidationListener listener, String phoneNumber) {
		this.listener = listener;
		this.phoneNumber = phoneNumber;
	}

	private String phoneNumber;
}
