/*
 * Builds, once at construction, the fixed set of HTTP headers sent with API requests from the
 * client and device details passed in.
 */
package com.meldevex.android.api;

import java.util.HashMap;
import java.util.Map;

public final class RequestHeaders {
	private String userAgent = null;
	private Map<String, String> headers = null;
	private Map<String, String> headerCopy = null;
	
	public RequestHeaders(String clientApplicationName, String clientApplicationVersion, 
			String language, String androidVersion, int androidVersionCode, String deviceModel, String deviceManufacturer) { 
		// The manufacturer comes before the Android version despite the parameter order; e.g.
		// ("App","1.2","en","4.4",19,"M1","Maker") gives "App 1.2 (Maker; Android 4.4 - 19; M1)".
		this.userAgent = String.format("%s %s (%s; Android %s - %d; %s)", clientApplicationName, clientApplicationVersion, deviceManufacturer, androidVersion, androidVersionCode, deviceModel);
		
		this.headers = new HashMap<String, String>();
		this.headers.put("User-Agent", this.userAgent);
		this.headers.put("Accept-Language", language);
		// The same language value goes out under both header names.
		this.headers.put("X-Accept-Language", language);
		this.headers.put("X-API-Client-Version", clientApplicationVersion);
		// A separate map filled at construction, so later changes made through getHeaders do not
		// appear in it.
		this.headerCopy = new HashMap<String, String>(this.headers);
	}
	
	public final Map<String, String> getHeaders() {
		return this.headers;
	}
	
	public final Map<String, String> getHeaderCopy() {
		return this.headerCopy;
	}
}
