/*
 * Parcelable holding the booking id, hash id and repetitive flag for BookingDetailActivity; the
 * parcel constructor must read the fields in the order writeToParcel writes them.
 */
package com.meldevex.android.ui.spaces.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;

public class BookingDetailActivity$API$Parameters implements Parcelable {

	public static final Parcelable.Creator<BookingDetailActivity$API$Parameters> CREATOR = new ParametersCreator();
	String bookingId;
	String hashId;
	boolean repetitive;

	public BookingDetailActivity$API$Parameters(Parcel parcel) {
		bookingId = parcel.readString();
		hashId = parcel.readString();
		// The flag travels as an int: 1 for true, 0 for false.
		repetitive = parcel.readInt() != 0;
	}

	public BookingDetailActivity$API$Parameters(String bookingId, String hashId, boolean repetitive) {
		// Only this constructor checks for null ids.
		Preconditions.checkNotNull(bookingId);
		Preconditions.checkNotNull(hashId);
		this.bookingId = bookingId;
		this.hashId = hashId;
		this.repetitive = repetitive;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(bookingId);
		parcel.writeString(hashId);
		parcel.writeInt(repetitive ? 1 : 0);
	}
}
