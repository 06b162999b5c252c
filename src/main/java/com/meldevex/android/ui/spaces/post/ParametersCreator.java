/*
 * Parcelable creator for PostSendActivity.API.Parameters. createFromParcel rebuilds one through
 * its parcel constructor, and newArray returns an array of the requested size whose slots are
 * null.
 */
package com.meldevex.android.ui.spaces.post;

import android.os.Parcel;
import android.os.Parcelable;

final class ParametersCreator
    implements Parcelable.Creator
{

    ParametersCreator()
    {
        super();
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new PostSendActivity.API.Parameters(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new PostSendActivity.API.Parameters[i];
    }
}
