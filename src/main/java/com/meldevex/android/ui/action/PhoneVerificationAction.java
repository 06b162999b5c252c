/*
 * Opens the phone validation screen for the phone_number param and tells it whether a validation
 * SMS has already been sent.
 */
package com.meldevex.android.ui.action;

import android.app.Activity;
import android.content.Intent;

import com.meldevex.android.ui.action.core.Action;
import com.meldevex.android.ui.action.core.ActionContext;
import com.meldevex.android.ui.spaces.phonevalidation.PhoneValidationActivity;
import com.google.common.base.Strings;

public final class PhoneVerificationAction extends Action {
	public PhoneVerificationAction() {
		super("action_phone_verification");
	}

	@Override
	public final boolean isVisible() {
        // Unlike the base class, this action always reports itself as visible.
        return true;
	}

	@Override
	protected final void perform(ActionContext actionContext) {
		Activity activity = actionContext.getActivity();
		// phone is passed on as-is, so a missing param reaches the screen as null.
		String phone = (String) getParam("phone_number");
		String validationSMSSent = (String) this.getParam("validation_sms_sent");
		// A missing or empty param gives false. Boolean.parseBoolean accepts "true" in any case
		// and turns every other value, such as "yes", into false.
		boolean sent = Strings.isNullOrEmpty(validationSMSSent) ? false : Boolean.parseBoolean(validationSMSSent);
        PhoneValidationActivity.API.Parameters param = new PhoneValidationActivity.API.Parameters(phone, sent);
		Intent intent = new Intent(activity, PhoneValidationActivity.class);
		intent.putExtra("PhoneValidationActivity.EXTRA_PARAMETERS", param);
		activity.startActivity(intent);
	}
}
