/*
 * Runs on the background executor set up by AsyncRequestRunner. It posts the phone number from
 * query to the phone validation endpoint with the stored login and password. It returns the raw
 * ApiResponse, which RequestFutureCallback then handles.
 */
package com.meldevex.android.ui;

import com.meldevex.android.model.CPSettings;
import com.meldevex.android.api2.ValidatePhoneRequest;
import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.HttpHelper;

import java.util.concurrent.Callable;

final class RequestCallable implements Callable<ApiResponse> {
	final AsyncRequestRunner owner;
	final String query;

	RequestCallable(AsyncRequestRunner owner, String query) {
		this.owner = owner;
		this.query = query;
	}

	@Override
	public ApiResponse call() {
		String number;
		String login;
		String password;
		ValidatePhoneRequest requestObj;
		String requestBody;

		// Spaces are removed first, so "+49 170 1" becomes "+491701".
		number = query.replace(" ", "");
		
		//---request phone processing
		login = CPSettings.getPreference("user_login");
		password = CPSettings.getPreference("user_password");
		
		requestObj = new ValidatePhoneRequest();
		requestBody = ValidatePhoneRequest.buildPhoneBody(number);
		// A literal + would be read as a space in form data, so every + in the body is sent as
		// %2B.
		requestBody = requestBody.replace("+", "%2B");
		
		return HttpHelper.postRequest(requestObj.getUrl(), requestBody, login, password);
	}
}
