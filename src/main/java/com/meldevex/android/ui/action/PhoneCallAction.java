/*
 * Starts a phone call to the number in the phone_number param through the platform.
 */
package com.meldevex.android.ui.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meldevex.android.ui.action.core.Action;
import com.meldevex.android.ui.action.core.ActionContext;
import com.google.common.base.Strings;

public final class PhoneCallAction extends Action {
    public PhoneCallAction() {
		super("action_phone_call");
	}

	public static void call(Context context, String phoneNumber) {
		// A null context or an empty number makes the call a no-op. Otherwise a number such as
		// 12345 becomes the URI tel:12345.
		if(context != null && !Strings.isNullOrEmpty(phoneNumber)) {
			String value = (new StringBuilder("tel:")).append(phoneNumber).toString();
			// ACTION_CALL dials at once and needs the CALL_PHONE permission; without it,
			// startActivity throws a SecurityException.
			Intent intent = new Intent("android.intent.action.CALL", Uri.parse(value));

			context.startActivity(intent);
		}
	}

	@Override
	protected final void perform(ActionContext actionContext) {
		String phoneNumber = (String) getParam("phone_number");
		Context context = actionContext.getActivity();
		call(context, phoneNumber);
	}
}
