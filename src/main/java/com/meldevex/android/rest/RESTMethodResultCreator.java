package com.meldevex.android.rest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementation of {@link Parcelable.Creator} interface for
 * {@link RESTMethodResult} class.
 * 
 */
final class RESTMethodResultCreator implements
		Parcelable.Creator<RESTMethodResult> {

	/**
	 * Instantiates the {@link RESTMethodResult} from {@link Parcel} input.
	 * 
	 * @param input
	 *            the {@link Parcel} where to instantiate from.
	 * @return the {@link RESTMethodResult} instance.
	 */
	public final RESTMethodResult createFromParcel(Parcel input) {
		// The byte argument only selects the package-private constructor; its value is ignored.
		return new RESTMethodResult(input, (byte) 0);
	}

	/**
	 * Create {@link RESTMethodResult} array at once.
	 * 
	 * @param size
	 *            the size of the array.
	 * @return the {@link RESTMethodResult} array.
	 */
	public final RESTMethodResult[] newArray(int size) {
		// Elements start as null; the framework fills them.
		return new RESTMethodResult[size];
	}
}
