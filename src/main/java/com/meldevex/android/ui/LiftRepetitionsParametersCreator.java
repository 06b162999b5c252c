/*
 * Lets Android rebuild LiftRepetitionsActivity.API.Parameters from a Parcel through its Parcel
 * constructor. newArray creates typed arrays of them when arrays are unparcelled.
 */
package com.meldevex.android.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class LiftRepetitionsParametersCreator implements Parcelable.Creator<LiftRepetitionsActivity.API.Parameters> {
	@Override
	public LiftRepetitionsActivity.API.Parameters createFromParcel(Parcel in) {
		return new LiftRepetitionsActivity.API.Parameters(in);
	}
	
	@Override
	public LiftRepetitionsActivity.API.Parameters[] newArray(int size) {
		return new LiftRepetitionsActivity.API.Parameters[size];
	}
}
