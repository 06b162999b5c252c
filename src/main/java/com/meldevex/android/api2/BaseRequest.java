package com.meldevex.android.api2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The base URL and secret are static, so they are shared by every request. The path is fixed at
 * construction, while query parameters are added when the URL is built.
 */
public class BaseRequest {

	private static String baseUrl = null;

	private static String secret = null;

	private String url;

	protected ArrayList<String> supportedParams = new ArrayList<String>();

	protected HashMap<String, String> params = new HashMap<String, String>();

	public BaseRequest(String baseUrl) {
		// Uses the static base URL at this moment. If it is null, the resulting path starts with
		// "null".
		url = BaseRequest.baseUrl + baseUrl;
	}

	public static String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * Affects only requests constructed after this call.
	 */
	public static void setBaseUrl(String url) {
		baseUrl = url;
	}

	/**
	 * Builds the url as String
	 * 
	 * @return the request url as string
	 */
	private String buildUrl() {
		// Requests supporting the signature parameters get signed
		if (supportedParams.contains("udid") && supportedParams.contains("udda")
				&& supportedParams.contains("udto")) {
			// A new signer on each build means a fresh timestamp and signature each time getUrl is
			// called.
			RequestSigner signString = new RequestSigner(secret);

			try {
				// These names are known to be supported, so the checked exceptions cannot fire
				// here.
				putParam("udda", signString.getTimestamp());
				putParam("udid", signString.getDeviceId());
				putParam("udto", signString.getSignature());
			}
			catch (Exception e) {

			}
		}
		// The parameter order follows the HashMap, so it is not stable between builds. Uri.Builder
		// encodes each key and value.
		Uri.Builder builder = Uri.parse(url).buildUpon();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), entry.getValue());
		}
		return builder.build().toString();
	}

	/**
	 * Set secret for signing
	 */
	public static void setSecret(String secretString) {
		secret = secretString;
	}

	/**
	 * Puts int parameter into the parameter hashmap
	 * 
	 * @throws Exception
	 *             if the parameter is not supported
	 */
	public final void putParam(String param, int value) throws Exception {
		// Unknown names are rejected, so a subclass must register a name before putting a value
		// for it.
		if (!supportedParams.contains(param)) {
			throw new Exception("The parameter '" + param + "' is not part of the supported parameters.");
		}

		params.put(param, String.valueOf(value));
	}

	/**
	 * Puts String parameter into the parameter hashmap
	 * 
	 * @throws Exception
	 *             if the parameter is not supported
	 */
	public final void putParam(String param, String value) throws Exception {
		if (!supportedParams.contains(param)) {
			throw new Exception("The parameter '" + param + "' is not part of the supported parameters.");
		}

		// Putting the same name again replaces the earlier value.
		params.put(param, value);
	}

	/**
	 * Gets the built url
	 * 
	 * @return Built url
	 */
	public final String getUrl() {
		// The URL is rebuilt on each call, which re-signs signed requests.
		return buildUrl();
	}

}
