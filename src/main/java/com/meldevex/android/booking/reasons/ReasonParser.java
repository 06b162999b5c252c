/*
 * Parses the reasons response into BookingReasons: non-empty texts are collected into a map keyed
 * by index, and the map's values are then copied into a list. Text that is not valid JSON throws
 * JSONException, and the method returns null.
 */
package com.meldevex.android.booking.reasons;

import android.text.TextUtils;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReasonParser {	
	public static BookingReasons parse( String text){
		final BookingReasons reasons;
		
		try{
			final JSONObject json = new JSONObject(text);
			
			// "reasons" comes either as an array or as an object keyed by numeric index
			final JSONArray array = json.optJSONArray("reasons");
			final JSONObject object = json.optJSONObject("reasons");
			
			boolean reasonsPresent = false;
			final Map<Integer, String> map = Maps.newHashMap();
			
			
			if(array != null ){
				for (int i = 0; i < array.length(); i++){
					final String reason = array.optString(i);
					
					// Empty entries are dropped but leave a gap in the indexes; for ["a","","b"]
					// the map holds 0→a and 2→b.
					if(!TextUtils.isEmpty(reason)){
						map.put(i, reason);
					}
				}
			}else if(object != null){
				final Iterator<String> iterator = object.keys();
				while(iterator.hasNext()){
					final String key = iterator.next();
					final String reason = object.optString(key);
					if(!TextUtils.isEmpty(reason)){
						try{
							// A key that is not an integer, such as "x", throws here, and only
							// that entry is skipped.
							final Integer ikey = new Integer(key);
							map.put(ikey, reason);
						}catch (NumberFormatException e){}
					}
				}
			}

			if(map.isEmpty()){
				reasonsPresent = json.has("reasons");
			}
			
			final ArrayList<String> texts = new ArrayList<String>();
			for(final Integer ikey : map.keySet()){
				 texts.add(map.get(ikey));
			}

			reasons = new BookingReasons(texts, reasonsPresent);
		}catch(JSONException jex){
			return null;
		}

		return reasons;
	}	
}
