/*
 * Parcelable creator that rebuilds a Subject from a Parcel through its package-private constructor
 * and allocates typed Subject arrays.
 */
package com.meldevex.android.util;

import android.os.Parcel;
import android.os.Parcelable;

final class SubjectCreator implements Parcelable.Creator
{
	@Override
	public final Subject createFromParcel (Parcel p)
	{
		return new Subject (p, (byte) 0);
	}

	@Override
	public final Subject[] newArray (int size)
	{
		return new Subject[size];
	}
}; // class SubjectCreator
