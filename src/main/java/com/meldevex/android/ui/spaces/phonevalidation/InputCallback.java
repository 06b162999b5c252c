/*
 * Receives the outcome of the number submission for PhoneNumberFragment.
 */
package com.meldevex.android.ui.spaces.phonevalidation;

import android.view.inputmethod.InputMethodManager;

import com.meldevex.android.ui.RequestCallback;

final class InputCallback implements RequestCallback {
	InputCallback(PhoneNumberFragment fragment) {
		this.fragment = fragment;
	}

	final PhoneNumberFragment fragment;

	@Override
	public final void onSuccess() {
		if (fragment.listener != null) {
			PhoneValidationListener listener = fragment.listener;
		}
	}

	@Override
	public final void onError(String e) {
		if (fragment.phoneInput != null) {
			InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService("input_method");

			imm.hideSoftInputFromWindow(fragment.phoneInput.getWindowToken(), 0);
		}

		if (fragment.listener != null)
			fragment.listener.showVerification(e);
	}
}
