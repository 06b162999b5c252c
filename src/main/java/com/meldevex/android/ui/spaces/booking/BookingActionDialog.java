/*
 * Dialog that asks for a reason, picked or typed, before cancelling a booking or deleting a single
 * or repetitive lift. Factory methods put the reasons, hash id and action code into the arguments
 * Bundle, and onCreate reads them back. onCreateDialog adds a radio button per reason, or shows a
 * free-text box when there are none. Clicks on the positive button reach PositiveClickListener
 * through DialogShowListener. While registered on the event bus, booking-cancelled and
 * lift-changed events close the dialog.
 */
package com.meldevex.android.ui.spaces.booking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.ResourceIds3;
import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventBus;
import com.meldevex.android.bus.EventType;
import com.google.common.base.Preconditions;
import com.google.common.eventbus.Subscribe;

public class BookingActionDialog extends DialogFragment {

	private static final String TAG = BookingActionDialog.class.getCanonicalName();
	private ProgressDialog progressDialog;
	/**
	 * Held only in this field, not in the Bundle; when it is null, PositiveClickListener cancels
	 * through BookingActionHelper.
	 */
	CancelListener cancelListener;
	DeleteListener deleteListener;
	ActionType actionType;
	RadioGroup reasonGroup;
	/**
	 * Reason choices; an empty array switches the dialog to free-text input.
	 */
	String[] reasons;
	/**
	 * newCancelInstance stores an empty string here, so the null check in onCreate still passes.
	 */
	String hashId;
	private TextView reasonLabel;
	private EditText reasonInput;

	public BookingActionDialog() {
		progressDialog = null;
	}

	private BookingActionDialog(CancelListener cancelListener) {
		progressDialog = null;
		this.cancelListener = cancelListener;
	}

	private BookingActionDialog(DeleteListener deleteListener) {
		progressDialog = null;
		this.deleteListener = deleteListener;
	}

	/**
	 * Cancel variant with an empty hash id; the chosen reason goes to the given listener instead
	 * of a request.
	 */
	public static BookingActionDialog newCancelInstance(String[] itemList,
			CancelListener cancelListener) {
		BookingActionDialog bookingActionDialog = new BookingActionDialog(
				cancelListener);
		Bundle bundle = new Bundle();
		bundle.putStringArray("EXTRA_REASONS", itemList);
		bundle.putString("EXTRA_HASH_ID", "");
		bundle.putInt("EXTRA_ACTION_TYPE",
				ActionType.enActionType_CancelBooking.getCode());
		bookingActionDialog.setArguments(bundle);
		return bookingActionDialog;
	}

	/**
	 * Sets no listener; for the cancel action, PositiveClickListener then cancels through
	 * BookingActionHelper using hashId.
	 */
	public static BookingActionDialog newInstance(String[] itemList,
			String hashId, ActionType actionType) {
		BookingActionDialog bookingActionDialog = new BookingActionDialog();
		Bundle bundle = new Bundle();
		bundle.putStringArray("EXTRA_REASONS", itemList);
		bundle.putString("EXTRA_HASH_ID", hashId);
		bundle.putInt("EXTRA_ACTION_TYPE", actionType.getCode());
		bookingActionDialog.setArguments(bundle);
		return bookingActionDialog;
	}

	public static BookingActionDialog newDeleteInstance(String[] itemList,
			String hashId, ActionType actionType, DeleteListener deleteListener) {
		BookingActionDialog bookingActionDialog = new BookingActionDialog(deleteListener);
		Bundle bundle = new Bundle();
		bundle.putStringArray("EXTRA_REASONS", itemList);
		bundle.putString("EXTRA_HASH_ID", hashId);
		bundle.putInt("EXTRA_ACTION_TYPE", actionType.getCode());
		bookingActionDialog.setArguments(bundle);
		return bookingActionDialog;
	}

	/**
	 * Typed reason, or null until onCreateDialog has found the text field.
	 */
	final String getReasonText() {
		String reasonText = null;
		if (reasonInput != null) {
			reasonText = reasonInput.getText().toString();
		}
		return reasonText;
	}

	/**
	 * If cancel throws IllegalArgumentException, the reference is dropped so that showProgress
	 * builds a fresh dialog.
	 */
	protected final void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.cancel();
			} catch (IllegalArgumentException illegalargumentexception) {
				progressDialog = null;
			}
		}
	}

	/**
	 * Reuses one spinner dialog; nothing changes while it is already showing, and a failure to
	 * show is swallowed.
	 */
	protected final void showProgress(String s) {
		Activity activity = getActivity();
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);
		}

		boolean flag = false;
		if (progressDialog != null && !progressDialog.isShowing()) {
			flag = true;
		}

		if (flag){
			progressDialog.setCancelable(true);
			progressDialog.setProgressStyle(0);
			progressDialog.setMessage(s);
			try {
				progressDialog.show();
			} catch (Exception exception) {
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before any dialog exists so that events can dismiss it; onDestroyView
		// unregisters.
		EventBus.getInstance().register(this);

		Bundle bundle = getArguments();
		reasons = bundle.getStringArray("EXTRA_REASONS");
		hashId = bundle.getString("EXTRA_HASH_ID");

		// Codes map back to the values that ActionType.getCode produced; any other code leaves
		// actionType null.
		switch (bundle.getInt("EXTRA_ACTION_TYPE")) {
		case 0:
			actionType = ActionType.enActionType_CancelBooking;
			break;
		case 1:
			actionType = ActionType.enActionType_DeleteSingleLift;
			break;
		case 2:
			actionType = ActionType.enActionType_DeleteRepetitiveLift;
			break;
		}

		// Throws NullPointerException right away if the arguments held no reasons or no hash id.
		Preconditions.checkNotNull(reasons);
		Preconditions.checkNotNull(hashId);
	}

	@Override
	public Dialog onCreateDialog(Bundle bundle) {
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(
				getActivity(), ResourceIds3.dialogTheme);
		View view = getActivity().getLayoutInflater().inflate(AttrIds.bookingActionDialog, null);
		setCancelable(true);

		if (view != null) {
			reasonInput = (EditText) view.findViewById(ResourceIds.reasonInput);
			reasonLabel = (TextView) view.findViewById(ResourceIds.reasonLabel);
			reasonGroup = (RadioGroup) view.findViewById(ResourceIds.reasonGroup);
		}

		if (reasonGroup != null) {
			// Visibility 0 is View.VISIBLE: with no reasons to choose from, the text box becomes
			// the input.
			if (reasons.length == 0) {
				reasonInput.setVisibility(0);
			} else {
				// Each button spans the full width (-1, MATCH_PARENT), wraps its height (-2,
				// WRAP_CONTENT) and has weight 1.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						-1, -2, 1.0F);

				for (int i = 0; i < reasons.length; i++) {
					RadioButton radioButton = new RadioButton(
							contextThemeWrapper);
					radioButton.setText(reasons[i]);
					radioButton.setTextSize(1, 14.0F);
					radioButton.setTextColor(getResources().getColor(
							android.R.color.white));
					reasonGroup.addView(radioButton, i, layoutParams);
				}
			}
		}

		Object obj;
		// Walks up to the outermost parent activity, so the alert is built on the top-level
		// activity when this one is embedded.
		for (obj = getActivity(); ((Activity) obj).getParent() != null;) {
			obj = ((Activity) obj).getParent();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper((Activity) obj,
				ResourceIds3.dialogTheme));
		builder.setTitle(getString(ResourceIds2.bookingActionTitle));
		builder.setView(view);
		// No listener is set here; DialogShowListener attaches one after the dialog shows, so a
		// failed check leaves the dialog open.
		builder.setPositiveButton(0x104000a, null);
		builder.setNegativeButton(0x1040000, null);
		AlertDialog alertDialog = builder.create();
		alertDialog
				.setOnShowListener(new DialogShowListener(this, alertDialog));
		return alertDialog;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Balances the register call made in onCreate.
		EventBus.getInstance().unregister(this);
	}

	@Subscribe
	public void onEvent(BusEvent busEvent) {
		// Any of three booking or lift change events closes the dialog; other events are ignored.
		if (busEvent != null) {
			EventType eventType = busEvent.getType();
			if (EventType.BOOKING_CANCELED == eventType) {
				dismiss();
			}

			if (EventType.LIFT_CHANGED_SINGLE == eventType) {
				dismiss();
			}

			if (EventType.LIFT_CHANGED_REPETITIVE == eventType) {
				dismiss();
			}
		}
	}
}
