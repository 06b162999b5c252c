/*
 * Hosts the booking request flow. onCreate reads the Parameters extra and loads the request
 * through BookingLoadSubscriber, which shows either the details preview or the list of confirmed
 * and conflicting bookings. From the list, confirming goes through BookingConfirmClickListener and
 * BookingCheckSubscriber, then possibly a cancel-reason dialog with BookingCancelCallback and
 * BookingRefreshSubscriber. Each successful step reloads the request. bookingSubscription tracks
 * the current load and cancelSubscription the current confirm or cancel call; both are dropped in
 * onDestroy.
 */
package com.meldevex.android.ui.spaces.booking.request;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.ContextThemeWrapper;

import com.actionbarsherlock.app.ActionBar;
import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.R;
import com.meldevex.android.ResIds;
import com.meldevex.android.api2.booking.model.Booking;
import com.meldevex.android.booking.model.BookingDetails;
import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.ui.action.PhoneCallAction;
import com.meldevex.android.ui.base.CPFragmentActivity;
import com.meldevex.android.ui.spaces.booking.BookingActionHelper;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;

import rx.Subscription;

public class BookingRequestActivity extends CPFragmentActivity implements BookingActions {
	
    private API.Parameters parameters;
	
	/**
	 * Created by the first load that needs the list and reused afterwards.
	 */
	BookingListFragment bookingList = null;
	Subscription bookingSubscription = null;
	Subscription cancelSubscription = null;
	/**
	 * The last loaded details; showBookingList opens the preview with them.
	 */
	BookingDetails booking = null;
	/**
	 * Bookings confirmed in this activity. The confirm dialog adds to the list and each load
	 * prunes it.
	 */
	ArrayList<Booking> bookings = new ArrayList<Booking>();
	
    private BookingActionHelper bookingHelper = null;
    
    /**
     * Shows progress and starts the load for the spaceId and requestId from the launching
     * Parameters, so onCreate must have run first. The caller stores the returned subscription in
     * bookingSubscription.
     */
    final Subscription loadBookingRequest() {
    	showProgress(getString(ResIds.ERROR_LOADING_DATA));
    	
        return CarpoolingApplication.getInstance()
        		.getApiClient().getBookingManager()
                .fetchBookingRequest(parameters.spaceId, parameters.requestId)
                .subscribe(new BookingLoadSubscriber(this));
    }

    @Override
	public final void showConfirmDialog(Booking booking) {
		// A null booking shows no dialog.
		if (booking != null) {
			(new AlertDialog.Builder(new ContextThemeWrapper(this, 
		    				  R.style.Theme_Sherlock_Light_Dialog))
		            .setNegativeButton(android.R.string.cancel, null)
		            .setPositiveButton(android.R.string.yes,
		            		new BookingConfirmClickListener(this, booking)
		            ).setMessage(getString(ResIds.BOOKING_CONFIRM_QUESTION))
		            .create()
		    ).show();
    	}
	}
	
	/**
	 * The number goes to PhoneCallAction.call unchanged.
	 */
	@Override
	public final void callPhone(String phoneNumber) {
        final PhoneCallAction phoneCallAction = new PhoneCallAction();
        phoneCallAction.call(this, phoneNumber);
	}
	
	@Override
	public final void showBookingList() {
		// Replace contents with final preview
		getSupportActionBar().setTitle(getString(ResIds.CONFIRM_BOOKING));
		
        // Replaces whatever fills contentLayout with the preview for the last loaded booking, so
        // the list fragment is removed.
        Fragment fragment = BookingDetailsFragment.newInstance(booking);
        
    	FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
    	tr.replace(R.id.contentLayout, fragment);
    	tr.commit();        	
	}
	
    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        
        final Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras holding EXTRA_PARAMETERS, because
        // loadBookingRequest reads parameters directly.
        parameters = extras.getParcelable(EXTRA_PARAMETERS);
        
        setContentView(R.layout.activity_content);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
        	ab.setTitle(getString(ResIds.CONFIRM_BOOKING));
        	ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);  
        }

        // The load starts in onCreate; onDestroy unsubscribes it if the activity closes first.
        bookingSubscription = loadBookingRequest();
    }
    
    @Override
    protected void onDestroy() {
    	if (bookingSubscription != null) {
    		bookingSubscription.unsubscribe();
    		bookingSubscription = null;
    	}
    	if (cancelSubscription != null) {
    		cancelSubscription.unsubscribe();
    		cancelSubscription = null;
    	}
    	super.onDestroy();
    }
    
    @Subscribe
    public void onEvent(BusEvent event) {
    	if (event != null) {
    		final EventType type = event.getType();
    		if (EventType.BOOKING_CANCELED == type) {
        		if (bookingSubscription != null) {
        			bookingSubscription.unsubscribe();
        			bookingSubscription = null;
        		}
        		bookingSubscription = loadBookingRequest();
    		}
    	}
    }
    
    public final static String EXTRA_PARAMETERS = "BookingRequestActivity.EXTRA_PARAMETERS";

    public static final class API {

        /**
         * The parcel order is spaceId, requestId, confirmed as an int, then message. The Parcel
         * constructor reads in the same order that writeToParcel writes, so the two must change
         * together.
         */
        public static class Parameters implements Parcelable {
            String spaceId;
            String requestId;
            private boolean confirmed;
            private String message;
            
            /**
             * Android finds this public static CREATOR field when rebuilding Parameters from a
             * parcel.
             */
            public static final Parcelable.Creator<Parameters> CREATOR 
            		= new ParametersCreator();

            public Parameters(Parcel data) {
                spaceId = data.readString();
                requestId = data.readString();
                confirmed = data.readInt() != 0;
                message = data.readString();
            }
            
            public Parameters(String spaceId, String requestId, int lified, String message) {
            	this.spaceId = spaceId;
            	this.requestId = requestId;
            	// Any non-zero value counts as confirmed; for example, 2 gives true.
            	this.confirmed = lified != 0 ? true : false;
            	this.message = message;
            }

        	@Override
        	public int describeContents() {
        		return 0;
        	}

        	@Override
        	public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(spaceId);
                dest.writeString(requestId);
                dest.writeInt(confirmed ? 1 : 0);
                dest.writeString(message);
        	}
        }
    }
}
