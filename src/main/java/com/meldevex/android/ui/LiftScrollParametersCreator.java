/*
 * Lets Android rebuild LiftScrollActivity$API$Parameters from a Parcel through its Parcel
 * constructor. newArray creates typed arrays of them for unparcelling.
 */
package com.meldevex.android.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class LiftScrollParametersCreator implements Parcelable.Creator<LiftScrollActivity$API$Parameters> {
	@Override
	public LiftScrollActivity$API$Parameters createFromParcel(Parcel in) {
		return new LiftScrollActivity$API$Parameters (in) ; 
	}
	
	@Override
	public LiftScrollActivity$API$Parameters[] newArray(int size) { 
		return new LiftScrollActivity$API$Parameters[size]; 
	}
}
