/*
 * Rebuilds PhoneValidationActivity.API.Parameters from a Parcel and sizes arrays of them. It backs
 * the Parameters.CREATOR field, which Android looks up when unparceling.
 */
package com.meldevex.android.ui.spaces.phonevalidation;

import android.os.Parcel;
import android.os.Parcelable;

final class ParametersCreator implements Parcelable.Creator {
	public final PhoneValidationActivity.API.Parameters createFromParcel(Parcel in) {
		return new PhoneValidationActivity.API.Parameters(in);
	}

	public final PhoneValidationActivity.API.Parameters[] newArray(int size) {
		return new PhoneValidationActivity.API.Parameters[size];
	}
}
