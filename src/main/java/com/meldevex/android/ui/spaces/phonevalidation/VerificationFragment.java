/*
 * Shows the waiting-for-validation screen with a resend button. Its message names the number set
 * through setPhoneNumber and is filled in on each resume.
 */
package com.meldevex.android.ui.spaces.phonevalidation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meldevex.android.R;
import com.meldevex.android.ui.BaseFragment;

public final class VerificationFragment extends BaseFragment {
	private Button resendButton;

	private TextView messageView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.phone_verification_layout, container, false);

		resendButton = (Button) view.findViewById(R.id.button_resend);
		// Wires the resend button each time the view is created; its listener reloads the profile
		// to check validation.
		resendButton.setOnClickListener(new ResendClickListener(this));

		messageView = (TextView) view.findViewById(R.id.label_message);

		return view;
	}

	@Override
	public final void onResume() {
		super.onResume();

		if (messageView != null) {
			// setPhoneNumber must be called before the fragment resumes, as showVerification does
			// before the replace; otherwise %s formats the number as "null".
			String msg = String.format(getString(R.string.mobile_wait_valid_message), phoneNumber);
			messageView.setText(msg);
		}
	}

	private String phoneNumber;

	public final void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
