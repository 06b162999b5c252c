package com.meldevex.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.model.UserSession;

import java.io.IOException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

/**
 * Helper class for HTTP operations, wrap http requests with additional custom headers and behavior.
 */
public final class HttpHelper {
	
	/**
	 * Get the Android application's version name text string.
	 * @return The version name, or "0" if it cannot be read
	 */
	public static String getAppVersion() {
		String appVersion = "0";
		
		try {
			String appPackage = CarpoolingApplication.getAppContext().getPackageName();
			appVersion = CarpoolingApplication.getAppContext().getPackageManager().getPackageInfo(appPackage, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return appVersion;
	}
		
	/**
	 * Request server content for the given url and return body as string.
	 * @param url The url of the content to be fetched
	 * @return Response in string format
	 */
	public static String fetchBody(Handler handler, String url) {
		String userName = "API_USER";
		String password = "API_PASSWORD";
		
		return HttpHelper.fetchBodyWithAuth(handler, url, userName, password);
	}
	
	
	/**
	 * Request server content for the given url and return body as string.
	 * @param url The url of the content to be fetched
	 * @param userName The user name to be passed
	 * @param password The password to be passed
	 * @return Response in string format
	 */
	public static String fetchBodyWithAuth(Handler handler, String url, String userName, String password) {
		// Gives no way to tell a failed request from an empty response.
		ApiResponse response = HttpHelper.getRequest(handler, url, userName, password);
		return response.body;
	}

	/**
	 * Create the Base64 credentials string for Basic authentication.
	 * @param userName The user name to be passed
	 * @param password The password to be passed
	 * @return The Base64-encoded content
	 */
	public static synchronized String basicAuth(String userName, String password) {
		String credentials = userName + ":" + password;
		byte[] bytes = credentials.getBytes();
		String hashed = Base64.encodeToString(bytes, Base64.NO_WRAP);
		return hashed;
	}
	
	/**
	 * Post method to a URL, with a body string and basic auth (Base64-encoded user name and password).
	 * @param url String URL of the endpoint to be called
	 * @param body String of the data to be sent
	 * @param userName User name for basic authentication
	 * @param password Password for basic authentication
	 * @return Server response body string
	 */
	public static String postBody(String url, String body, String userName, String password) {
		// The body is null unless the status is 200.
		ApiResponse response = postRequest(url, body, userName, password);
		return response.body;
	}
	
	/**
	 * Never throws; failures are reported as messages on a handler and leave body null. The status
	 * code stays at its default when the request is not sent.
	 */
	public static ApiResponse getRequest(Handler handler, String url, String userName, String password) {
		ApiResponse response = new ApiResponse();
		String resultMessage = null;	
		
		if (!HttpHelper.isNetworkAvailable()) {
			// Without a network, the message goes to the caller's handler, and only if one was
			// given.
			if(handler != null) {
				resultMessage = CarpoolingApplication.getAppContext().getString(ResourceIds2.resIdFG);
				Message message = handler.obtainMessage();
			    Bundle bundle = new Bundle();
			    bundle.putString("text", resultMessage);
				message.setData(bundle);
				handler.sendMessage(message);
			}
		} else {

			HttpGet httpGet = new HttpGet(url);
			httpGet.setHeader("Accept-Language", CarpoolingApplication.getAppContext().getResources().getString(ResourceIds2.resIdHU));
			httpGet.setHeader("Cache-Control", "no-cache");
			// setHeader replaces the earlier Cache-Control value, so only "no-store" is sent.
			httpGet.setHeader("Cache-Control", "no-store");
            String token = "Basic " + basicAuth(userName, password);
			// Added after the setHeader calls, so these appended headers are not replaced.
			httpGet.addHeader("Authorization", token);
			httpGet.addHeader("X-API-Client-Version", HttpHelper.getAppVersion());
			
			// Create a client connection  
			DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
	
			try {  
				// Execute the request  
				HttpResponse httpResponse = httpClient.execute(httpGet);  

				String responseText = httpResponse.toString();
				Header[] allHeaders = httpResponse.getAllHeaders();
				// The status is marked as success once per response header.
				for (Header header : allHeaders) {
					responseText += header.toString();
					RegistrationStatus.markSuccess();
				}
				
				response.statusCode = httpResponse.getStatusLine().getStatusCode();
				response.reasonPhrase = httpResponse.getStatusLine().getReasonPhrase();
				
				// Only a 200 response reads the body; for any other status the body stays null and
				// only the code and reason are set.
				if(response.statusCode == HttpStatus.SC_OK) {
					String responseBody = responseHandler.handleResponse(httpResponse);
					if (responseBody != null) {
						RegistrationStatus.markSuccess();
						response.body = responseBody;
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				String message;
				String resultError = CarpoolingApplication.getAppContext().getString(ResourceIds2.resIdFF);
				resultMessage = resultError;
				message = resultMessage;
				
				Message serverMessage = CarpoolingApplication.getMainHandler().obtainMessage();
			    Bundle bundle = new Bundle();
			    bundle.putString("text", message);
				serverMessage.setData(bundle);
				CarpoolingApplication.getMainHandler().sendMessage(serverMessage);
			} catch (IOException e) {
				e.printStackTrace();
				String message;
				String resultError = CarpoolingApplication.getAppContext().getString(ResourceIds2.resIdFE);
				resultMessage = resultError;
				message = resultMessage;
				
				 Message serverMessage = CarpoolingApplication.getMainHandler().obtainMessage();
				    Bundle bundle = new Bundle();
				    bundle.putString("text", message);
					serverMessage.setData(bundle);
					CarpoolingApplication.getMainHandler().sendMessage(serverMessage);
			}
		}
		return response;
		
	}
	
	/**
	 * Has no network check, unlike getRequest; without a network the IOException branch reports
	 * the failure.
	 */
	public static ApiResponse postRequest(String url, String body, String userName, String password) {
		ApiResponse response = new ApiResponse();
		String resultMessage;
		
		// Create a new HttpClient and Post Header  
		HttpPost httpPost = new HttpPost(url);
		httpPost.setHeader("Accept-Language", CarpoolingApplication.getAppContext().getResources().getString(ResourceIds2.resIdHU));
		httpPost.setHeader("Cache-Control", "no-cache");
		httpPost.setHeader("Cache-Control", "no-store");
		
		// This value is sent as given; any charset parameter here has no separating semicolon.
		httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded  charset=utf-8");
		
		String token = "Basic " + basicAuth(userName, password);
		httpPost.addHeader("Authorization", token);
		
		httpPost.addHeader("X-API-Client-Version", HttpHelper.getAppVersion());

		try {
			// The entity is encoded as UTF-8 whatever the Content-Type says. A null body is passed
			// to StringEntity unchecked.
			httpPost.setEntity(new StringEntity(body, HTTP.UTF_8));
		} catch (UnsupportedCharsetException e1) {
			e1.printStackTrace();
		}
		
		// Create a client connection  
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		ResponseHandler<String> responseHandler = new BasicResponseHandler();

		try {	
			 // Execute the request
			
			HttpResponse webResponse = httpClient.execute(httpPost);  
			String responseMsg = null;  

			responseMsg = webResponse.toString();
			
			Header[] allHeaders = webResponse.getAllHeaders();
			for (Header header : allHeaders) {
				// Overwritten on each header; only the last one is kept.
				responseMsg = header.toString();
				RegistrationStatus.markSuccess();
			}				
			
			StatusLine statusLine = webResponse.getStatusLine();
			response.statusCode = statusLine.getStatusCode();
			response.reasonPhrase = webResponse.getStatusLine().getReasonPhrase();
			
			switch(response.statusCode) {
				case HttpStatus.SC_OK:
					String responseBody = responseHandler.handleResponse(webResponse);
					if (responseBody != null) {
						RegistrationStatus.markSuccess();
						response.body = responseBody;
					}
					break;
				// A 401 resets the stored credentials; no body is read.
				case HttpStatus.SC_UNAUTHORIZED:
					UserSession.resetInvalidCredentials();
					break;
			}
		}catch (ClientProtocolException e) {
			e.printStackTrace();
			resultMessage = CarpoolingApplication.getAppContext().getString(ResourceIds2.resIdFF);
			Message message = CarpoolingApplication.getMainHandler().obtainMessage();
		    Bundle bundle = new Bundle();
		    bundle.putString("text", resultMessage);
			message.setData(bundle);
			CarpoolingApplication.getMainHandler().sendMessage(message);
		} catch (IOException e) {
			e.printStackTrace();
			resultMessage = CarpoolingApplication.getAppContext().getString(ResourceIds2.resIdFE);
			Message message = CarpoolingApplication.getMainHandler().obtainMessage();
		    Bundle bundle = new Bundle();
		    bundle.putString("text", resultMessage);
			message.setData(bundle);
			CarpoolingApplication.getMainHandler().sendMessage(message);
		}
		return response;
	}
	
	/**
	 * Sends the language under two header names, which fetches made outside HttpHelper can reuse.
	 */
	public static Map<String, String> defaultHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("X-API-Client-Version", HttpHelper.getAppVersion());
		
		String acceptLanugage = CarpoolingApplication.getAppContext().getResources().getString(ResourceIds2.resIdHU);
		headers.put("Accept-Language", acceptLanugage);
		headers.put("X-Accept-Language", acceptLanugage);
		
		return headers;
	}
	
	/**
     * Check if device is connected to the network.
     * Note: need to add <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE"></uses-permission>
     * @return true if connected, false otherwise 
     */ 
    public static boolean isNetworkAvailable() {
    	try{
	        ConnectivityManager connectivityManager = (ConnectivityManager) CarpoolingApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	        
	        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	        if( activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())
	        	return true;
	        return false;
    	} catch(Exception ex){
    		RegistrationStatus.markError();
    	}
    	return false;
    }
}
