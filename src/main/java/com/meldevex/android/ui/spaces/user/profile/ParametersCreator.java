/*
 * Parcelable creator for UserProfileActivity.API.Parameters, rebuilding one through its Parcel
 * constructor and allocating typed arrays of the requested size.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class ParametersCreator implements Parcelable.Creator<UserProfileActivity.API.Parameters> {

  @Override
  public final UserProfileActivity.API.Parameters createFromParcel(Parcel in) {
    return new UserProfileActivity.API.Parameters(in);
  }

  @Override
  public final UserProfileActivity.API.Parameters[] newArray(int size) {
    return new UserProfileActivity.API.Parameters[size];
  }

}
