package com.meldevex.android.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The lift LiftScrollActivity shows: its hash id, its start in seconds, its type, its pending
 * bookings and booked seats, and whether it is an offer.
 */
public class LiftScrollActivity$API$Parameters implements Parcelable {
	public static final Parcelable.Creator<LiftScrollActivity$API$Parameters> CREATOR = new LiftScrollParametersCreator();

	String hashId;
	String timestamp;
	String type;
	int pendingBookings;
	int bookedSeats;
	boolean isOffer;

	public LiftScrollActivity$API$Parameters(String hashId, String timestamp, String type, int pendingBookings, int bookedSeats, boolean isOffer) {
		this.hashId = hashId;
		this.timestamp = timestamp;
		this.type = type;
		this.pendingBookings = pendingBookings;
		this.bookedSeats = bookedSeats;
		this.isOffer = isOffer;
	}

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	public LiftScrollActivity$API$Parameters(Parcel parcel) {
		hashId = parcel.readString();
		timestamp = parcel.readString();
		type = parcel.readString();
		pendingBookings = parcel.readInt();
		bookedSeats = parcel.readInt();
		// The boolean travels as an int, 1 for true and 0 for false.
		isOffer = parcel.readInt() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written in the order the Parcel constructor reads; a new field goes at the same position
		// in both.
		dest.writeString(hashId);
		dest.writeString(timestamp);
		dest.writeString(type);
		dest.writeInt(pendingBookings);
		dest.writeInt(bookedSeats);
		dest.writeInt(isOffer ? 1 : 0);
	}
}
