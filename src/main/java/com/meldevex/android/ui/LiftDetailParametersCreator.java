/*
 * Parcelable creator that rebuilds LiftDetailActivity$API$Parameters from a Parcel and allocates
 * typed arrays of it.
 */
package com.meldevex.android.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class LiftDetailParametersCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new LiftDetailActivity$API$Parameters(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new LiftDetailActivity$API$Parameters[size];
	}
}
