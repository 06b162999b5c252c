/*
 * Opens a message composer addressed to the number in the phone_number param.
 */
package com.meldevex.android.ui.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meldevex.android.ui.action.core.Action;
import com.meldevex.android.ui.action.core.ActionContext;
import com.google.common.base.Strings;

public final class PhoneSmsAction extends Action {
    public PhoneSmsAction() {
		super("action_phone_sms");
	}

	@Override
	protected final void perform(ActionContext actionContext) {
		Activity activity = actionContext.getActivity();
		String phoneNumber = (String) getParam("phone_number");

		// Nothing happens when there is no activity or the number is null or empty.
		if(activity != null && !Strings.isNullOrEmpty(phoneNumber)) {
			String value = (new StringBuilder("sms:")).append(phoneNumber).toString();
			// A VIEW intent on a URI such as sms:12345 opens a composer for that number rather
			// than sending anything.
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(value));
			activity.startActivity(intent);
		}
	}
}
