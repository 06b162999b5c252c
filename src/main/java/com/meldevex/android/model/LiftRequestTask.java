/*
 * Runs on LiftManager's executor and posts one request to the DeleteLiftRequest URL, using the
 * stored login and password. code and reason pick the body. Code -1 with an empty reason sends the
 * plain body. Code -1 with a reason, or any code of 0 or more, sends the body with a reason. Any
 * code below -1 sends nothing and returns null.
 */
package com.meldevex.android.model;

import com.meldevex.android.api2.DeleteLiftRequest;
import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.HttpHelper;
import com.google.common.base.Strings;

import java.util.concurrent.Callable;

final class LiftRequestTask implements Callable {
	final LiftManager owner;
    final int code;
    final String reason;
	final String locId;
	
	LiftRequestTask(final LiftManager owner, final int code,
 final String reason, final String locId) {
		this.owner = owner;
		this.code = code;
		this.reason = reason;
		this.locId = locId;
	}

    @Override
    public final Object call() {
    	ApiResponse ret = null;
		final String url = new DeleteLiftRequest().getUrl();
		// Read on the worker thread through CPSettings. A missing value becomes an empty string.
		String name = CPSettings.getPreference("user_login");
		String password = CPSettings.getPreference("user_password");
		if (-1 == code && Strings.isNullOrEmpty(reason)) {
			final String params = DeleteLiftRequest.buildDeleteBody(locId);
			ret = HttpHelper.postRequest(url, params, name, password);
		} else if (-1 == code && !Strings.isNullOrEmpty(reason)
				|| code >= 0) {
			final String params = DeleteLiftRequest.buildDeleteWithReasonBody(locId, code, reason);
			ret = HttpHelper.postRequest(url, params, name, password);
		}
		return ret;
	}
}
