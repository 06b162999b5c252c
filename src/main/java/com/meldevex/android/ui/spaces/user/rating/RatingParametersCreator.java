/*
 * Rebuilds UserRatingActivity.API.Parameters objects from a parcel and creates typed arrays of
 * them when the platform unparcels.
 */
package com.meldevex.android.ui.spaces.user.rating;

import android.os.Parcel;
import android.os.Parcelable;

final class RatingParametersCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new UserRatingActivity.API.Parameters(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserRatingActivity.API.Parameters[size];
    }
}
