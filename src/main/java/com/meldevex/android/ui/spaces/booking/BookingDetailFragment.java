/*
 * Shows one booking's detail page in a WebView and drives the actions offered from that page.
 * onCreateView picks a LiftBookingsRequest or a TicketRequest from useAlternate, uses its URL as
 * the task key and registers it with addTask; onResultReady then receives progress and results,
 * rendering either raw HTML or the html field of a JSON reply. BookingWebViewClient and
 * ContactItemClickListener call back into onSuccess and onFailure with an action key, leading to a
 * confirmation dialog for a cancel or to a fetch whose ConfirmBookingCallback reloads the page.
 * Bus events for cancelled or confirmed bookings rerun the same task.
 */
package com.meldevex.android.ui.spaces.booking;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.meldevex.android.Ids;
import com.meldevex.android.Layouts;
import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.Strings;
import com.meldevex.android.Styles;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.api2.LiftBookingsRequest;
import com.meldevex.android.api2.TicketRequest;
import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.model.CPBookingManager;
import com.meldevex.android.model.SessionListener;
import com.meldevex.android.ui.BaseFragment;
import com.meldevex.android.ui.DataState;
import com.google.common.base.Preconditions;
import com.google.common.eventbus.Subscribe;
import com.google.common.util.concurrent.Futures;

import org.json.JSONObject;

public class BookingDetailFragment
extends BaseFragment
implements SessionListener {
    private static final String TAG = BookingDetailFragment.class.getCanonicalName();

    /**
     * Request URL of the active renderer, used as the key of the task registered in onCreateView.
     */
    private String contentKey;
    private WebView webView = null;
    /**
     * Set in onCreateView; its class decides how onResultReady reads the result, and while it is
     * null the result is loaded as plain HTML.
     */
    private BaseRequest renderer = null;
    private String bookingId;
    private String userHashId;

    /**
     * Package-private so BookingWebViewClient can pass it to CPBookingContact; true selects the
     * LiftBookingsRequest renderer, false the TicketRequest one.
     */
    boolean useAlternate=false;

    public BookingDetailFragment(String bookingId, String userHashId, boolean useAlternate) {
        this.bookingId = bookingId;
        this.userHashId = userHashId;
        this.useAlternate = useAlternate;
    }

    /**
     * Used by the platform when it recreates the fragment; onCreate then restores the ids.
     */
    public BookingDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores what onSaveInstanceState wrote under the same keys.
        if (savedInstanceState != null) {
            bookingId = savedInstanceState.getString("bookingId");
            userHashId = savedInstanceState.getString("userHashId");
            useAlternate = savedInstanceState.getBoolean("useAlternate");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("bookingId", bookingId);
        outState.putString("userHashId", userHashId);
        outState.putBoolean("useAlternate", useAlternate);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onFailure(String key) {
        showProgress(getString(Strings.loading));
        Futures.addCallback(new CPBookingManager().fetchBookings(key), new ConfirmBookingCallback(this));
    }

    @Override
    public final void onSuccess(String key, String msg) {
        // Asks the user to confirm msg; Yes hands the key to ConfirmClickListener, which starts
        // the cancel flow through BookingActionHelper, while Cancel only closes the dialog.
        new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), Styles.dialog_theme))
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.yes, new ConfirmClickListener(this, key))
            .setMessage(msg)
            .create()
            .show();
    }

    @Override
    public final void onResultReady(String result, boolean cached, boolean inProgress) {
        // A true inProgress means the result is not final, so only the spinner is shown and the
        // data state is left unchanged.
        if(!inProgress) {
            if (!TextUtils.isEmpty(result)) {
                if (renderer != null) {
                    // The lift renderer's result is used as HTML directly, while any other
                    // renderer's result is parsed as JSON below.
                    if (renderer.getClass() == LiftBookingsRequest.class) {
                        if (getActivity().getClass() == BookingDetailActivity.class) {
                            ((BookingDetailActivity) getActivity()).showStatus(getString(Strings.lift_booking_title));
                        }
                        String baseUrl = BaseRequest.getBaseUrl();
                        // Loading with the API base URL lets relative links and resources in the
                        // returned HTML resolve against the server; the same URL serves as history
                        // URL.
                        webView.loadDataWithBaseURL(baseUrl, result, "text/html", null, baseUrl);
                    } else {
                        try {
                            JSONObject json = new JSONObject(result);
                            String html = "";

                            // A type of 1 selects the alternate ticket title; a missing type reads
                            // as 0 and gets the default title.
                            if (json.optInt("type")==1) {
                                ((BookingDetailActivity) getActivity()).showStatus(getString(Strings.ticket_type_one_title));
                            } else {
                                ((BookingDetailActivity) getActivity()).showStatus(getString(Strings.ticket_title));
                            }

                            html = json.optString("html");

                            String baseUrl = BaseRequest.getBaseUrl();
                            webView.loadDataWithBaseURL(baseUrl, html, "text/html", null, baseUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Without a renderer there is no base URL, so relative links in the HTML do
                    // not resolve against the server.
                    webView.loadData(result, "text/html", null);
                }


            }
            // Also reached for an empty result, so a finished request with no content still clears
            // the spinner and reports its data state.
            hideProgress();
            if (cached) {
                onDataStateChanged(DataState.enDataState_Cached);
            } else {
                onDataStateChanged(DataState.enDataState_Fresh);
            }
        } else {
            try {
                // While the request is in progress the spinner stays up; if the fragment is detached,
                // getString throws and the error is recorded instead.
                showProgress(getString(Strings.loading));
            } catch (Exception ex) {
                RegistrationStatus.markError();
            }
        }
    }

    @Override
    public final void onReset(String result) {}

    /**
     * Entry point for ReloadRunnable and ConfirmSuccessRunnable; it hands off to restartTasks, as
     * the bus handler does.
     */
    public final void reload() {
        restartTasks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Both ids are required; checkNotNull is expected to reject null before any view or request is
        // built.
        Preconditions.checkNotNull(bookingId);
        Preconditions.checkNotNull(userHashId);

        View view = inflater.inflate(Layouts.fragment_booking_detail, container, false);

        // The WebView is only set up when both ids are non-empty; with an empty id webView stays
        // null while the request is still built and registered.
        if (!TextUtils.isEmpty(bookingId) && !TextUtils.isEmpty(userHashId)) {
            webView = (WebView) view.findViewById(Ids.booking_web_view);
            // Color 0 is fully transparent, so the fragment's background shows behind the page.
            webView.setBackgroundColor(0);
            webView.setScrollbarFadingEnabled(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            // BookingWebViewClient takes over every link tapped in the rendered page.
            webView.setWebViewClient(new BookingWebViewClient(this));
        }

        if (useAlternate) {
            renderer = new LiftBookingsRequest(bookingId, userHashId);
        } else {
            renderer = new TicketRequest(bookingId, userHashId);

        }
        // The request URL doubles as the task key, so the same booking and mode always map to the
        // same task.
        contentKey = renderer.getUrl();
        addTask(contentKey, 200, true);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Events from the event bus

    @Subscribe
    public void onEvent(BusEvent event) {
        if (event != null) {
            EventType eventType = event.getType();
            // Both a cancellation and a confirmation rerun the detail request so the page shows
            // the new booking state; null events and other types are ignored.
            if (EventType.BOOKING_CANCELED == eventType) {
                restartTasks();
            } else if (EventType.BOOKING_CONFIRMED == eventType) {
                restartTasks();
            }
        }
    }

}
