/*
 * Loads a lift's full parameters off the UI thread and opens PostDetailActivity in edit mode. The
 * first execute argument is the lift id, and the body is fetched with the saved login credentials
 * and parsed into CPLiftParameters. Back on the UI thread, the progress shown in onPreExecute is
 * dismissed and the parameters are handed over through LiftManager, not the intent.
 */
package com.meldevex.android.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.meldevex.android.R;
import com.meldevex.android.api2.GetLiftRequest;
import com.meldevex.android.model.BookingState;
import com.meldevex.android.model.CPLiftParameters;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.LiftManager;
import com.meldevex.android.model.LiftParametersCodec;
import com.meldevex.android.ui.spaces.post.PostDetailActivity;
import com.meldevex.android.util.HttpHelper;

final class LiftEditTask
	extends AsyncTask {
	final LiftDetailActivity activity;

	LiftEditTask(LiftDetailActivity liftdetailactivity){
		super();
		activity = liftdetailactivity;
	}

	@Override
	protected final Object doInBackground(Object aobj[]) {
		String aobj_[] = (String[])aobj;
		Object obj = null;
		GetLiftRequest req = new GetLiftRequest(aobj_[0]);
		String resp = HttpHelper.fetchBodyWithAuth(((Handler) (null)), req.getUrl(),
				CPSettings.getPreference("user_login"), CPSettings.getPreference("user_password"));
		// A null or empty body yields null, and onPostExecute then only dismisses the progress
		// without opening the editor.
		if(!TextUtils.isEmpty(resp)){
			obj = LiftParametersCodec.parseLiftParameters(resp);
		}
		return obj;
	}

	@Override
	protected final void onPostExecute(Object obj){
		CPLiftParameters cplp = null;
		cplp = (CPLiftParameters)obj;
		activity.dismissProgress();
		if(cplp != null){
			// Booking state comes from the activity's liftInfo counts, not from the fetched data:
			// a reserved or confirmed count above zero marks the lift as reserved or confirmed.
			boolean liftReserved = activity.liftInfo.reservedCount > 0;
			boolean liftConfirmed = activity.liftInfo.confirmedCount > 0;
			cplp.setBookingState(new BookingState(liftReserved, liftConfirmed, cplp.getPayment()));
			LiftManager.getInstance().setOfferParams(cplp);
			Intent intent = new Intent(activity, PostDetailActivity.class);
			intent.putExtra("post_detail_type", "edit");
			activity.startActivity(intent);
		}
	}

	@Override
	protected final void onPreExecute(){
		LiftDetailActivity liftdetailactivity = activity;
		String string = activity.getString(R.string.res_0x7f0800e6_k_lift_edit_loading);
		liftdetailactivity.showProgress(string);
	}
}
