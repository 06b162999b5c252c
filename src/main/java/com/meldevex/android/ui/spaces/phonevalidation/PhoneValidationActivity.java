/*
 * Hosts the phone validation flow. It reads Parameters from the launch intent or from saved state,
 * and on first launch shows PhoneNumberFragment in container_body. Through showVerification it
 * swaps in VerificationFragment with a back stack entry, so Back returns to number entry.
 * Parameters are written back under "state" each time state is saved.
 */
package com.meldevex.android.ui.spaces.phonevalidation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;

import com.meldevex.android.R;
import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.ui.BaseActivity;

public class PhoneValidationActivity extends BaseActivity 
	implements PhoneValidationListener {

	public static final class API {
		
		public static final String EXTRA_PARAMETERS = "PhoneValidationActivity.EXTRA_PARAMETERS";
		
		public static class Parameters implements Parcelable {
			
			@Override
			public void writeToParcel(Parcel dest, int flags) {
				// Writes the number first, then the flag as 1 or 0; the Parcel constructor must
				// read them in this same order.
				dest.writeString(phoneNumber);
				dest.writeInt(requireConfirm ? 1 : 0);
			}
			
			@Override
			public int describeContents() {
				return 0;
			}
			
			public static final Parcelable.Creator<PhoneValidationActivity.API.Parameters> CREATOR = new ParametersCreator();
			
			String phoneNumber;
			
			private boolean requireConfirm;
			
			public Parameters(String phoneNumber, boolean requireConfirm) {
				this.phoneNumber = phoneNumber;
				this.requireConfirm = requireConfirm;
			}
			
			public Parameters(Parcel in) {
				phoneNumber = in.readString();
				// Any nonzero int reads as true.
				requireConfirm = in.readInt() != 0;
			}
		}
	}
	
	private static final String TAG = PhoneValidationActivity.class.getCanonicalName();
	
	private API.Parameters parameters;
	
	private PhoneNumberFragment phoneNumberFragment;
	
	private VerificationFragment verificationFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		RegistrationStatus.markSuccess();
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.phone_validation_layout);

		getTitleBar().setTitle(getString(R.string.mobile_verify_title));
		
		if (savedInstanceState == null) {
			// The launching intent must carry a Parameters under EXTRA_PARAMETERS, because
			// parameters.phoneNumber is read right after this.
			parameters = getIntent().getExtras().getParcelable(API.EXTRA_PARAMETERS);
		}
		else {
			RegistrationStatus.markSuccess();
			parameters = savedInstanceState.getParcelable("state");
			RegistrationStatus.markSuccess();
		}
		
		// Both fragments are created anew on every onCreate; the number fragment gets this
		// activity as its listener and the passed number.
		phoneNumberFragment = new PhoneNumberFragment(this, parameters.phoneNumber);
		verificationFragment = new VerificationFragment();

		if (savedInstanceState == null) {
			FragmentTransaction t = getSupportFragmentManager().beginTransaction();
			// add runs only on first launch; on restore the fragment manager brings back its own.
			t.add(R.id.container_body, phoneNumberFragment);
			t.commit();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("state", parameters);
		
		super.onSaveInstanceState(outState);
	}

	@Override
	public final void showVerification(String phoneNumber) {
		verificationFragment.setPhoneNumber(phoneNumber);
		
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();

		t.replace(R.id.container_body, verificationFragment);
		t.addToBackStack(null);			
		// Allows state loss so the switch doesn't throw if it comes after the activity has saved
		// its state; in that case the change may be lost on recreation.
		t.commitAllowingStateLoss();
	}
}
