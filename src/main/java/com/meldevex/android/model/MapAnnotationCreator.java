/*
 * Parcelable creator that rebuilds a CPMapAnnotation from a Parcel through its Parcel-and-byte
 * constructor and allocates typed arrays whose slots start null.
 */
package com.meldevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MapAnnotationCreator implements Parcelable.Creator<CPMapAnnotation>
{
    @Override
    public CPMapAnnotation createFromParcel(Parcel source)
    {
        return new CPMapAnnotation(source, (byte) 0);
    }

    @Override
    public CPMapAnnotation[] newArray(int size)
    {
        return new CPMapAnnotation[size];
    }
}
