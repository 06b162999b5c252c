/*
 * Parcelable creator that rebuilds HelpScrollActivity$API$Parameters from a Parcel and allocates
 * typed arrays of it.
 */
package com.meldevex.android.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class HelpParametersCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new HelpScrollActivity$API$Parameters(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new HelpScrollActivity$API$Parameters[size];
	}
}
