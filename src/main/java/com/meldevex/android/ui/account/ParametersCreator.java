/*
 * Recreates activity parameters from a parcel; Parameters writes nothing, so a fresh empty
 * instance is returned without reading the source.
 */
package com.meldevex.android.ui.account;

import android.os.Parcel;
import android.os.Parcelable;

final class ParametersCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(final Parcel srcArg0) {
		return new UserPaymentOverviewActivity.API.Parameters();
	}

	@Override
	public final Object[] newArray(final int siciniArg0) {
		return new UserPaymentOverviewActivity.API.Parameters[siciniArg0];
	}

}
