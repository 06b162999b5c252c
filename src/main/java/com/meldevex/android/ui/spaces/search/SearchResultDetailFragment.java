/*
 * Shows one search result in full. onCreateView reads the hash id, timestamp, type and seats
 * extras, starts the booking panel's request, and queues two loads: the detail HTML and the
 * contact actions. onResult renders the HTML in a WebView whose links go to DetailWebViewClient.
 * It also uses the contact actions to fill details and to enable the book button, whose clicks
 * reach updateBooking through DetailClickListener. Booking bus events, and resuming with an active
 * panel, rerun both loads through restartTasks.
 */
package com.meldevex.android.ui.spaces.search;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.R;
import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.api2.LiftContactActionsRequest;
import com.meldevex.android.api2.LiftShowRequest;
import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.model.BookingDetails;
import com.meldevex.android.model.LiftType;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.BaseFragment;
import com.meldevex.android.ui.action.core.ActionController;
import com.meldevex.android.ui.spaces.user.profile.UserProfileActivity;
import com.google.common.base.Strings;
import com.google.common.eventbus.Subscribe;

public class SearchResultDetailFragment extends BaseFragment {

	static final String TAG = SearchResultDetailFragment.class
			.getCanonicalName();

	/**
	 * Builds the booking request and decides whether the book button acts and what it says; it
	 * receives the contact actions result as its details.
	 */
	private ActionController bookingPanel = null;
	private Button bookButton = null;
	private String detailHtml = "";
	private String notesHtml = "";
	private String hashId = "";
	private String timestamp = "";
	private int seats = 0;
	private LiftType liftType;
	private LiftShowRequest htmlLoader = null;
	private WebView webView = null;
	private ProgressDialog progressDialog = null;
	/**
	 * Parsed contact actions, read by DetailWebViewClient for the departure and destination links;
	 * null until token 1 arrives or when parsing fails.
	 */
	BookingDetails details = null;

	@Override
	public View onCreateView(LayoutInflater inflator,
			ViewGroup container,
			Bundle savedInstance) {
		super.onCreateView(inflator, container, savedInstance);
	
		bookingPanel = new ActionController(getActivity(), getFragmentManager());

		hashId = getActivity().getIntent().getStringExtra(
				"com.meldevex.android.searchresultdetailfragment.extra.EXTRA_HASHID");

		timestamp = getActivity().getIntent().getStringExtra(
				"com.meldevex.android.searchresultdetailfragment.extra.EXTRA_TIMESTAMP");

		bookingPanel.getRequest().setHashId(hashId);
		bookingPanel.getRequest().setTimestamp(timestamp);
		bookingPanel.getRequest().load();

		String typeStr = getActivity().getIntent().getStringExtra(
				"com.meldevex.android.searchresultdetailfragment.extra.EXTRA_TYPE");

		// Any type other than the bid value is treated as a search.
		if (typeStr.equalsIgnoreCase(LiftType.enLiftTypeBid.getValue())) {
			liftType = LiftType.enLiftTypeBid;
		} else {
			liftType = LiftType.enLiftTypeSearch;
		}

		seats = getActivity().getIntent().getIntExtra(
				"com.meldevex.android.searchresultdetailfragment.extra.EXTRA_SEATS", 0);

		// view
		View view = inflator.inflate(
				R.layout.fragment_search_result_detail, container, false);

		// webview
		if (!TextUtils.isEmpty(hashId) && !TextUtils.isEmpty(timestamp)) {
			webView = (WebView) view.findViewById(R.id.search_detail_webview);
			webView.setBackgroundColor(Color.TRANSPARENT);
			webView.setScrollbarFadingEnabled(true);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			webView.setWebViewClient(new DetailWebViewClient(this));
		}

		bookButton = (Button) view.findViewById(R.id.search_detail_request);
		// The button starts disabled with no text until the contact actions arrive in onResult.
		if (bookButton != null) {
			bookButton.setText("");
			bookButton.setEnabled(false);
			bookButton.setOnClickListener(new DetailClickListener(this));
		}

		htmlLoader = new LiftShowRequest(hashId, timestamp);
		detailHtml = htmlLoader.getUrl();
		// Task id 0 loads the detail HTML and task 1 loads the contact actions; onResult
		// switches on these ids.
		addTask(detailHtml, 0, true);

		LiftContactActionsRequest actionsLoader = new LiftContactActionsRequest(
				hashId, timestamp);
		notesHtml = actionsLoader.getUrl();
		addTask(notesHtml, 1, true);

		return view;
	}

	@Override
	public final void onResult(String result, int token, boolean upToDate) {
		// For token 0, a stale result shows a cancellable spinner, created only once, and an
		// up-to-date one dismisses it; cancelling the spinner finishes the activity through
		// DialogCancelListener.
		if (0 == token) {
			if (upToDate) {
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
			} else if (progressDialog == null) {
				progressDialog = new ProgressDialog(getActivity());

				progressDialog.setCancelable(true);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setMessage(getString(R.string.loading));
				progressDialog.setOnCancelListener(new DialogCancelListener(
						this));
				try {
					progressDialog.show();
				} catch (Exception e) {
					// A failure to show the dialog is recorded instead of propagated.
					RegistrationStatus.markError();
				}
			}

			if (upToDate) {
				if (!TextUtils.isEmpty(result)) {
					if (htmlLoader != null) {
						// Loading with the request's base URL lets relative links and resources in
						// the HTML resolve against it.
						String url = LiftShowRequest.getBaseUrl();
						webView.loadDataWithBaseURL(url, result, "text/html",
								null, url);
					}
				}
			}
		} else if (1 == token) {
			if (upToDate) {
				try {
					details = BookingDetails.parse(result);
				} catch (Exception e) {
					details = null;
				}

				// The panel gets the raw result even when BookingDetails parsing failed, and the
				// button's state and label both come from the panel.
				bookingPanel.setDetails(result);	

				bookButton.setEnabled(bookingPanel.isBookable());
				bookButton.setText(bookingPanel.getButtonText());
			}
		}		
	}

	/**
	 * Does nothing until the panel exists and reports a bookable state.
	 */
	final void updateBooking() {
		if (bookingPanel != null) {
			if (bookingPanel.isBookable()) {
				bookingPanel.performAction();
			}
		}
	}

	final void openUserProfile(String hashid) {
		// Ignores a null or empty hash id.
		if (!Strings.isNullOrEmpty(hashid)) {
			UserProfileActivity.API.Parameters params = new UserProfileActivity.API.Parameters(
					hashid);
			Intent intent = new Intent(getActivity(), UserProfileActivity.class);
			intent.putExtra("UserProfileActivity.EXTRA_PARAMETERS", params);
			startActivity(intent);
		}
	}
	
	@Subscribe
	public void onEvent(BusEvent event) {
		EventType type = null;
		
		if (event != null) {
			type = event.getType();
			
			// A booking request disables the button until the reloaded contact actions re-enable
			// it in onResult; a cancellation just reloads.
			if (EventType.BOOKING_REQUEST == type) {
				bookButton.setEnabled(false);
				restartTasks();
			} 
			
			if (EventType.BOOKING_CANCELED == type) {
				restartTasks();
			} 				
		}
    }


	@Override
	public void onPause() {
		super.onPause();
		// The dialog is dismissed and dropped so that a later onResult creates a new one instead
		// of reusing one tied to the paused screen.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public void onResume() {
		UserProfile profile = null;

		super.onResume();						
		
		if (bookingPanel != null) {
			// Reloading happens only when the panel reports itself active, and the profile reload
			// is further limited to users whose mobile number is not validated.
			if (bookingPanel.isActive()) {
				restartTasks();
				profile = new UserProfile();

				// refresh the session while the mobile number is not validated
				if (!profile.isMobileValidated()) {
					CarpoolingApplication.getUserSession().loadProfileAsync();
				}
			}
		}
	}
}
