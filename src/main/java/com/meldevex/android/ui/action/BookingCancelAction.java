/*
 * Asks the user to confirm cancelling a booking. On confirmation, BookingCancelListener receives
 * the booking's hash id plus the fragment manager and callbacks from the context.
 */
package com.meldevex.android.ui.action;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ContextThemeWrapper;

import com.meldevex.android.ResourceIds2;
import com.meldevex.android.ResourceIds3;
import com.meldevex.android.ui.action.core.Action;
import com.meldevex.android.ui.action.core.ActionContext;
import com.google.common.base.Strings;

public final class BookingCancelAction extends Action {
    public BookingCancelAction() {
		super("action_booking_cancel");
	}

	@Override
	protected final void perform(ActionContext context) {
		String hashId = (String) getParam("booking_hash_id");
		// Without a context or a non-empty booking_hash_id param, no dialog is shown and the
		// action does nothing.
		if(context != null && !Strings.isNullOrEmpty(hashId)) {
            Activity activity = context.getActivity();
			// The cancel button has no listener and only dismisses the dialog; only the yes button
			// goes on to cancel the booking.
			AlertDialog alertdialog = (new AlertDialog.Builder(new ContextThemeWrapper(activity, ResourceIds3.resourceId14))).setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.yes, new BookingCancelListener(this, activity, context.getFragmentManager(), context.getErrorCallback(), context.getCompleteCallback(), hashId)).setMessage(activity.getString(ResourceIds2.resIdCc)).create();
			alertdialog.show();
		}
	}
}
