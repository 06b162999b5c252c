/*
 * Rebuilds a CPLiftParameters from the Java-serialized form written by its writeToParcel.
 */
package com.meldevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LiftParametersCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel in) {
		return (CPLiftParameters)in.readSerializable();
	}

	@Override
	public Object[] newArray(int size) { return null; }
}
