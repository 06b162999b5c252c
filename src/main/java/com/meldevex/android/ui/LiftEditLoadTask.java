/*
 * Fetches one lift by its hash id in the background and parses it. On success it attaches a
 * booking state, hands the lift to LiftManager and opens PostDetailActivity in edit mode. The
 * owning activity's progress dialog covers the whole load: onPreExecute shows it and onPostExecute
 * dismisses it.
 */
package com.meldevex.android.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.meldevex.android.R;
import com.meldevex.android.model.BookingState;
import com.meldevex.android.model.CPLiftParameters;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.LiftManager;
import com.meldevex.android.model.LiftParametersCodec;
import com.meldevex.android.api2.GetLiftRequest;
import com.meldevex.android.ui.spaces.post.PostDetailActivity;
import com.meldevex.android.util.HttpHelper;

final class LiftEditLoadTask extends AsyncTask<String, Void, CPLiftParameters> {
	final LiftRepetitionsActivity owner;
	
	LiftEditLoadTask(LiftRepetitionsActivity liftRepetitionsActivity) {
		owner = liftRepetitionsActivity;
	}

	@Override
	protected CPLiftParameters doInBackground(String... params) {
		// Callers must pass the hash id as the first argument to execute(); with no argument this
		// access throws.
		String hashId = params[0];
		
		GetLiftRequest request = new GetLiftRequest(hashId);
		String response = HttpHelper.fetchBodyWithAuth((Handler) null, request.getUrl(), CPSettings.getPreference("user_login"), CPSettings.getPreference("user_password"));

		CPLiftParameters result = null;
		// A null or empty body leaves the result null, and onPostExecute then opens nothing.
		if (!TextUtils.isEmpty(response)) {
			result = LiftParametersCodec.parseLiftParameters(response);
		}

		return result;
	}

	@Override
	protected void onPostExecute(CPLiftParameters result) {
		// dismiss progress
		owner.dismissProgress();

		// The dialog is dismissed above whether or not this branch runs, so a failed load still
		// closes it.
		if (result != null) {
			//-check if user has booked seats
			final boolean hasBookedSeats = owner.parameters.bookedSeats > 0;
			final boolean hasPendingSeats = owner.parameters.pendingBookings > 0;
			// The booked and pending flags are true only for counts above 0 in the activity's list
			// parameters. The payment comes from the freshly fetched lift.
			final BookingState bookingState = new BookingState(hasBookedSeats, hasPendingSeats, result.getPayment());
			result.setBookingState(bookingState);
			//-set parameters to LiftManager
			LiftManager.getInstance().setOfferParams(result);

			//-show edit option
			Intent intentEdit = new Intent(owner, PostDetailActivity.class);
			intentEdit.putExtra("post_detail_type", "edit");
			owner.startActivity(intentEdit);
		}
	}

	@Override
	protected void onPreExecute() {
		owner.showProgress(owner.getString(R.string.msg_wait_load_details));
	}
}
