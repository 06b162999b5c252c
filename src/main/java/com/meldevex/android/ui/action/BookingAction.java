/*
 * Opens the booking request screen for the space and request held in the action context, and
 * passes along an optional alert payload.
 */
package com.meldevex.android.ui.action;

import android.app.Activity;
import android.content.Intent;

import com.meldevex.android.ui.action.core.Action;
import com.meldevex.android.ui.action.core.ActionContext;
import com.meldevex.android.ui.spaces.booking.request.BookingRequestActivity;
import com.google.common.base.Strings;

public final class BookingAction extends Action {
    public BookingAction() {
		super("action_booking");
	}

	@Override
	public final boolean isVisible() {
		// Visible only while a pre_action is still attached in front of this booking.
		return (parent != null);
	}

	@Override
	protected final void perform(ActionContext actionContext) {
		Activity activity = actionContext.getActivity();
		Intent intent = new Intent(activity, BookingRequestActivity.class);
		
		String ejson = (String) getParam("alert");
		// alert is 1 whenever the alert param is non-empty. A missing param gives 0 and passes a
		// null payload string.
		boolean alert = !Strings.isNullOrEmpty(ejson);
		intent.putExtra("BookingRequestActivity.EXTRA_PARAMETERS", new BookingRequestActivity.API.Parameters(actionContext.getSpaceId(), actionContext.getRequestId(), alert ? 1 : 0, ejson));
		actionContext.getActivity().startActivity(intent);
	}
}
