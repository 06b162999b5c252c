/*
 * Parses a JSON reply into help link hrefs, a name-to-href map of dynamic URLs and a name-to-text
 * map of dynamic texts, all filled once by the constructor. The two map getters return an empty
 * string for absent keys. A static feature table shared by every instance answers isFeatureEnabled
 * and takes disableFeature calls.
 */
package com.meldevex.android.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * parses the help links, dynamic urls and dynamic texts from a json reply
 */

public final class HelpConfig implements Serializable
{
	private List<String>	     links       = new ArrayList<String>();
	private Map<String, String>  dynamicText = new HashMap<String, String>();	
	private Map<String, String>  dynamicUrls = new HashMap<String, String>();
			
	/**
	 * Changes the static table, so the switch holds for every caller until the process ends; no
	 * method here sets a feature back to true.
	 */
	public static void disableFeature(Feature feature)
	{
		features.put(feature, false);
	}
	
	/**
	 * A feature missing from the table counts as enabled; FeatureFlags starts all three as true.
	 */
	public static boolean isFeatureEnabled(Feature feature)
	{
		if (!features.containsKey(feature))
			return true;		
		
		return features.get(feature); 
	}			
	
	public HelpConfig(String html)
	{
		parseConfig(html);
	}
	
	/**
	 * Returns the internal list itself, so a caller's changes show up in this object.
	 */
	public List<String> getHelpLinks()
	{
		return this.links;
	}
	
	public String getDynamicUrl(String key)
	{
		String subject = "";
		if ((null != dynamicUrls) && dynamicUrls.containsKey(key))
		{
			subject = dynamicUrls.get(key);
		}
		return subject;
	}
		
	/**
	 * Texts are stored even when empty, so an empty result does not tell an absent key from an
	 * empty text.
	 */
	public String getDynamicText(String key)
	{
		String subject = "";
		if ((null != dynamicText) && dynamicText.containsKey(key))
		{
			subject = dynamicText.get(key);
		}
		return subject;
	}
		
	private void parseConfig(String content)
	{
		boolean contentIsValid = !TextUtils.isEmpty(content);
		
		try
		{			
			if (contentIsValid)
			{
				// Only this constructor can throw JSONException here, since every later read uses
				// opt methods; malformed content leaves all three collections empty.
				JSONObject jObj      = new JSONObject(content);
				
				// parse HELP links
				JSONObject jsonHelp  = jObj.optJSONObject("help");
				if (null != jsonHelp)
				{					
					JSONArray  links = jsonHelp.optJSONArray("links");
					if (null != links)
					{
						for (int i = 0; i < links.length(); i++)
						{
							JSONObject obj = links.optJSONObject(i);
							if (null != obj)
							{							
								String href = obj.optString("href");
								if (!TextUtils.isEmpty(href))
								{
									this.links.add(href);
								}
							}
						}
					}
				}
				
				// parse DYNAMIC links
				JSONObject dynLinks = jObj.optJSONObject("dynamic_url");
				if (null != dynLinks)
				{										
					Iterator<String> iter = dynLinks.keys();
					while (iter.hasNext())
					{ 					
						String key = iter.next();   					
						// Each value must be an object with a non-empty href: {"faq":{"href":"u"}}
						// stores faq to u, while a bare string value is skipped.
						JSONObject obj = dynLinks.optJSONObject(key);
						if (null != obj)
						{
							String href = obj.optString("href");

							if (!TextUtils.isEmpty(href))
							{
								dynamicUrls.put(key, href);
							}
						} 
					}					
				}
				
				// parse DYNAMIC TEXT
				JSONObject dynText = jObj.optJSONObject("dynamic_text");
				if (null != dynText)
				{										
					Iterator<String> iter = dynText.keys();
					while (iter.hasNext())
					{ 					
						String key = iter.next();
						// optString turns non-string values into text, so a number 5 is stored as
						// "5".
						String text = dynText.optString(key);
						dynamicText.put(key, text);
					}					
				}		
			}			
		}
		catch (JSONException e)
		{		
		}
	}
	/**
	 * Static, so it is shared by all instances and is not part of the serialized form.
	 */
	private static Map<Feature, Boolean> features = new FeatureFlags();				 
}
