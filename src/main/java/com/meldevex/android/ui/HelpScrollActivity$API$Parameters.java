/*
 * Parcelable holder of the help pages' string list. writeToParcel writes the list, and the Parcel
 * constructor reads it back into the field's initial empty list; CREATOR delegates to
 * HelpParametersCreator.
 */
package com.meldevex.android.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HelpScrollActivity$API$Parameters implements Parcelable {
	public static final Parcelable.Creator<HelpScrollActivity$API$Parameters> CREATOR = new HelpParametersCreator();
	
	List<String> items = new ArrayList<String>();
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringList(items);
	}
	public HelpScrollActivity$API$Parameters(List<String> items) {
		super();
		this.items = items;
	}
	public HelpScrollActivity$API$Parameters(Parcel parcel) {
		// Fills the list created by the field initialiser, in the order writeStringList wrote it.
		parcel.readStringList(items);
	}

}
