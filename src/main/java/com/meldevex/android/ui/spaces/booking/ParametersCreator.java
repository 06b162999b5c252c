/*
 * Rebuilds BookingDetailActivity$API$Parameters objects from a Parcel, as the Parcelable contract
 * requires, and creates typed arrays for them.
 */
package com.meldevex.android.ui.spaces.booking;

import android.os.Parcel;
import android.os.Parcelable;

final class ParametersCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BookingDetailActivity$API$Parameters(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array has i slots, all null, for the platform to fill.
        return new BookingDetailActivity$API$Parameters[i];
    }
}
