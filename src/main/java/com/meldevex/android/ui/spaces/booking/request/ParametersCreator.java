/*
 * Parcelable creator behind Parameters.CREATOR. It rebuilds one Parameters through its Parcel
 * constructor, which reads fields in write order, and allocates arrays of the requested size whose
 * entries start as null.
 */
package com.meldevex.android.ui.spaces.booking.request;

import android.os.Parcel;
import android.os.Parcelable;

final class ParametersCreator implements Parcelable.Creator<BookingRequestActivity.API.Parameters> {
	
    @Override
    public final BookingRequestActivity.API.Parameters createFromParcel(Parcel in) {
        return new BookingRequestActivity.API.Parameters(in);
    }

    @Override
    public final BookingRequestActivity.API.Parameters[] newArray(int size) {
        return new BookingRequestActivity.API.Parameters[size];
    }
};
