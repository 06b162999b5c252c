/*
 * Parcelable creator that rebuilds a CPBookingContact through its (Parcel, byte) constructor with
 * 0 and makes CPBookingContact arrays.
 */
package com.meldevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BookingContactCreator implements Parcelable.Creator
{
	@Override
	public Object createFromParcel(Parcel in)
	{
		return new CPBookingContact(in, (byte) 0);
	}

	@Override
	public CPBookingContact[] newArray(int size)
	{
		return new CPBookingContact[size];
	}
}
