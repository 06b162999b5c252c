/*
 * A map point with coordinates, a type, a name and a comment. It can be built from a URI query,
 * from a JSON object or from a Parcel, and writeToParcel writes the same five fields in a fixed
 * order. The E6 getters turn the coordinates into whole microdegrees.
 */
package com.meldevex.android.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class CPMapAnnotation implements Parcelable {
	public double latitude;
	public double longitude;
	public int type;
	public String name;
	public String comment;

	/**
	 * The read order must match writeToParcel field for field, or the values end up in the wrong
	 * fields.
	 */
	private CPMapAnnotation(Parcel in) {
		latitude = in.readDouble();
		longitude = in.readDouble();
		type = in.readInt();
		name = in.readString();
		comment = in.readString();
	}

	CPMapAnnotation(Parcel in, byte ignored) {
		this(in);
	}
	
	/**
	 * Parsing stops at the first failure. Example: no "type" parameter leaves latitude and
	 * longitude parsed but type at 0 and name and comment null.
	 */
	public CPMapAnnotation(String args) {
		try {
			final Uri uri = Uri.parse(args);
			latitude = Double.parseDouble(uri.getQueryParameter("lat"));
			longitude = Double.parseDouble(uri.getQueryParameter("long"));
			type = Integer.parseInt(uri.getQueryParameter("type"));
			name = uri.getQueryParameter("name");
			comment = uri.getQueryParameter("comment");
			
		} catch(Exception e){}
	}
	
	/**
	 * Missing numbers become -1. For missing text, org.json's optString returns an empty string,
	 * not null.
	 */
	public CPMapAnnotation(JSONObject itemObj) {
		latitude = itemObj.optDouble("latitude", -1.0);
		longitude = itemObj.optDouble("longitude", -1.0);
		type = itemObj.optInt("location_type", -1);

		name = itemObj.optString("location_name");
		comment = itemObj.optString("location_comment");
	}

	@Override
	public int describeContents() { return 0; }	
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeDouble(latitude);
		out.writeDouble(longitude);
		out.writeInt(type);
		out.writeString(name);
		out.writeString(comment);
	}
	
	public final int getLongitudeE6() {
		// Truncates toward zero: 52.5200001 gives 52520000, and -13.4049999 gives -13404999.
		return (int)(longitude * 1e6);
	}

	public final int getLatitudeE6() {
		return (int)(latitude * 1e6);
	}

	public final static Creator<CPMapAnnotation> CREATOR = new MapAnnotationCreator();
}
