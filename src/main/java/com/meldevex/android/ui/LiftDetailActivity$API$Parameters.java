package com.meldevex.android.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The lift LiftDetailActivity shows: its hash id, its start in seconds, its type, its bookings
 * (confirmedCount the pending ones, reservedCount the booked seats, as BookingState takes them)
 * and whether it is an offer.
 */
public class LiftDetailActivity$API$Parameters implements Parcelable {
	public static final Parcelable.Creator CREATOR = new LiftDetailParametersCreator();

	String hashId;
	String timestamp;
	String type;
	int confirmedCount;
	int reservedCount;
	boolean isOffer;

	public LiftDetailActivity$API$Parameters(String hashId, String timestamp, String type, int pendingBookings, int bookedSeats, boolean isOffer) {
		this.hashId = hashId;
		this.timestamp = timestamp;
		this.type = type;
		this.confirmedCount = pendingBookings;
		this.reservedCount = bookedSeats;
		this.isOffer = isOffer;
	}

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	public LiftDetailActivity$API$Parameters(Parcel parcel) {
		hashId = parcel.readString();
		timestamp = parcel.readString();
		type = parcel.readString();
		confirmedCount = parcel.readInt();
		reservedCount = parcel.readInt();
		// The boolean travels as an int: 1 for true, 0 for false.
		isOffer = parcel.readInt() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A field added here must be read at the same position in the Parcel constructor, or every
		// later field reads wrong.
		dest.writeString(hashId);
		dest.writeString(timestamp);
		dest.writeString(type);
		dest.writeInt(confirmedCount);
		dest.writeInt(reservedCount);
		dest.writeInt(isOffer ? 1 : 0);
	}
}
