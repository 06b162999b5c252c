/*
 * Loads a lift by hash id off the UI thread for LiftScrollActivity and parses it. It attaches a
 * booking state, stores the lift in LiftManager, then starts PostDetailActivity with the edit
 * detail type. The activity's progress dialog opens in onPreExecute and closes in onPostExecute.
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

final class LiftScrollEditLoadTask extends AsyncTask<String, Void, CPLiftParameters> {
	final LiftScrollActivity owner;

	LiftScrollEditLoadTask(LiftScrollActivity liftScrollActivity) {
		owner = liftScrollActivity;
	}

	@Override
	protected CPLiftParameters doInBackground(String... params) {
		// The hash id must be the first argument passed to execute(); without it this access
		// throws.
		String hashId = params[0];
		
		GetLiftRequest request = new GetLiftRequest(hashId);
		String response = HttpHelper.fetchBodyWithAuth((Handler) null, request.getUrl(), CPSettings.getPreference("user_login"), CPSettings.getPreference("user_password"));

		CPLiftParameters result = null;
		// An empty or missing body returns null, so no editor is opened.
		if (!TextUtils.isEmpty(response)) {
			result = LiftParametersCodec.parseLiftParameters(response);
		}

		return result;
	}

	@Override
	protected void onPostExecute(CPLiftParameters result) {
		// dismiss progress
		owner.dismissProgress();

		// Progress is already dismissed at this point, so a null result just ends the task
		// quietly.
		if (result != null) {
			//-check if user has booked seats
			final boolean hasBookedSeats = owner.parameters.bookedSeats > 0;
			final boolean hasPendingSeats = owner.parameters.pendingBookings > 0;
			// The booked and pending flags are true only for counts above 0 in the activity's
			// parameters. The payment is taken from the fetched lift.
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
