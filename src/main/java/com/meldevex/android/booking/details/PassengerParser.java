/*
 * Builds a Passenger from JSON and accepts names either as an array or as a single string. A null
 * object gives null; otherwise names is never null.
 */
package com.meldevex.android.booking.details;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PassengerParser {
	public static Passenger parse(final JSONObject object){
		Passenger passenger = null;
		
		if(object != null){
			passenger = new Passenger();
			passenger.status = object.optInt("status");
			
			final ArrayList<String> names = new ArrayList<String>();
			
			// Array entries are kept even when empty, but a single string is added only if it is
			// not empty, so a missing field gives an empty list.
			final JSONArray array = object.optJSONArray("names");
			if(array != null){
				for(int i = 0; i < array.length(); i++){
					names.add(array.optString(i));
				}
			}else{
				final String name = object.optString("names");
				if(!TextUtils.isEmpty(name)){
					names.add(name);
				}
			}
			
			passenger.names = names;
			passenger.information = object.optString("information");
		}
		
		return passenger;
	}
}
