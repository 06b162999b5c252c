/*
 * Performs one authenticated HTTP GET on its own thread and hands the outcome to a ResultReceiver
 * as a RESTMethodResult in a Bundle. run builds the request with language, Basic authorization and
 * client-version headers, reads the cache lifetime from Cache-Control, and keeps the body only for
 * status 200. It pads the run to at least 500 ms before sending. Any exception yields enFailed
 * with status 0 and a null body, and a 401 response also resets the stored credentials.
 */
package com.meldevex.android.rest;

import android.content.ContentResolver;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.model.UserSession;
import com.meldevex.android.util.DateHelper;
import com.meldevex.android.util.HttpClientFactory;
import com.meldevex.android.util.HttpHelper;

import java.io.IOException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class RESTRequestTask implements Runnable {

	private static final String TAG = RESTRequestTask.class.getCanonicalName();

	private String uri = "";
	private RequestCallback callback = null;
	private ResultReceiver receiver = null;
	@SuppressWarnings("unused")
	private ContentResolver resolver;

	public RESTRequestTask(String uri, RequestCallback callback,
			ContentResolver resolver, ResultReceiver receiver) {
		this.uri = uri;
		this.callback = callback;
		this.resolver = resolver;
		this.receiver = receiver;
	}

	/**
	 * Invokes the specified HTTP task in a separate thread.
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		// Start time for the minimum-duration padding further down.
		long requestStartTimeMillis = System.currentTimeMillis();

		String httpEntity = "";
		RESTResultCode requestResult = RESTResultCode.enUndefined;
		String requestUri = this.uri;
		int httpStatusCode = 0;
		String httpStatusMessage = null;
		int maxAge = 0;
		long timestamp = 0;

		// Credentials for the Basic authorization header.
		new UserSession();
		String userName = UserSession.getLogin();
		String password = UserSession.getPassword();
		HttpGet httpGet = new HttpGet(this.uri);
		httpGet.setHeader("Accept-Language", CarpoolingApplication.getAppContext().getResources().getString(ResourceIds2.accept_language));
		httpGet.addHeader("Authorization", "Basic " + HttpHelper.basicAuth(userName, password));
		httpGet.addHeader("X-API-Client-Version", HttpHelper.getAppVersion());
		
		DefaultHttpClient httpClientLocal = HttpClientFactory.createHttpClient();
		ResponseHandler<String> responseHandler = new BasicResponseHandler();

		try {
			HttpResponse response = null;

			response = httpClientLocal.execute(httpGet);

			// Read max-age from the Cache-Control header.
			Header header = response.getFirstHeader("Cache-Control");
			String cacheControlHeader = (header != null) ? header.getValue()
					: "";

			// matches() needs the whole header to be max-age followed by digits: "max-age=300"
			// gives 300, while "public, max-age=300" does not match, so maxAge stays 0.
			Pattern p = Pattern.compile("max-age=[0-9]+");
			Matcher m = p.matcher(cacheControlHeader);
			if (m.matches()) {
				String[] parts = cacheControlHeader.split("=");
				if (2 == parts.length) {
					try {
						// A digit string too large for an int, such as max-age=99999999999, throws
						// here and leaves maxAge at 0.
						maxAge = Integer.parseInt(parts[1]);
					} catch (Exception ex) {
						maxAge = 0;
						ex.getMessage();
						RegistrationStatus.markError();
					}
				}
			}

			httpStatusCode = response.getStatusLine().getStatusCode();
			httpStatusMessage = response.getStatusLine().getReasonPhrase();

			// Only a 200 response keeps its body; any other status still counts as enOK with an
			// empty entity, so only the HTTP status code tells the two apart.
			if (HttpStatus.SC_OK == httpStatusCode) {
				httpEntity = responseHandler.handleResponse(response);
				if (httpEntity == null) {
					httpEntity = "";
				}
			}

			// enOK means only that a response arrived; the timestamp is the response time passed
			// through DateHelper.toSeconds.
			requestResult = RESTResultCode.enOK;
			timestamp = DateHelper.toSeconds(new Date().getTime());
		} catch (ClientProtocolException ex) {
			requestResult = RESTResultCode.enFailed;
			RegistrationStatus.markError();
			ex.getMessage();
			RegistrationStatus.markError();
			// On failure the body, message and status are cleared, so the result carries no
			// partial response data.
			httpEntity = null;
			httpStatusMessage = null;
			httpStatusCode = 0;
			ex.printStackTrace();
		} catch (IOException ex) {
			requestResult = RESTResultCode.enFailed;
			RegistrationStatus.markError();
			ex.getMessage();
			RegistrationStatus.markError();
			httpEntity = null;
			httpStatusMessage = null;
			httpStatusCode = 0;
		} catch (Exception ex) {
			requestResult = RESTResultCode.enFailed;
			RegistrationStatus.markError();
			ex.getMessage();
			RegistrationStatus.markError();
			httpEntity = null;
			httpStatusMessage = null;
			httpStatusCode = 0;
		}

		RESTMethodResult httpResult = new RESTMethodResult(requestResult,
				httpStatusCode, requestUri, httpStatusMessage, httpEntity,
				maxAge, timestamp);
		Bundle b = new Bundle();
		b.putParcelable(RESTMethodResult.EXTRA_KEY, httpResult);

		// Let every request take at least 500 ms.
		long requestReturnTimeMillis = System.currentTimeMillis();
		long requestElapsedTimeMillis = requestReturnTimeMillis
				- requestStartTimeMillis;
		// Example: a request that returns after 120 ms sleeps another 380 ms, while one that took
		// 500 ms or more goes on at once. An interrupt cuts the wait short.
		if (requestElapsedTimeMillis < 500) {
			try {
				Thread.sleep(500 - requestElapsedTimeMillis);
			} catch (InterruptedException e) {
				// ignore
			}
		}

		if (this.callback != null) {
			switch (requestResult) {
			default:
			case enUndefined:
			case enFailed:
				// The outcome reaches the service through the receiver below.
				break;
			}
		}
		// Always report the outcome to the service.
		if (this.receiver != null) {
			// The result code is fixed at 0; the outcome itself lives in the parcelled
			// RESTMethodResult.
			this.receiver.send(0, b);
		}

		// The credential reset runs after the result has been handed to the receiver.
		if (HttpStatus.SC_UNAUTHORIZED == httpStatusCode) {
			UserSession.resetInvalidCredentials();
		}

	}
}
