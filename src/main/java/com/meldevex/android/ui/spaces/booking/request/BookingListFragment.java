/*
 * Lists the bookings already confirmed in this activity, marked active, followed by the pending
 * conflicting ones, all under a header and ending with a continue action. The activity supplies
 * the data through setBookings, which renders at once when the fragment is attached and otherwise
 * leaves the lists for onStart. Row actions and the continue click reach the host activity through
 * the BookingActions taken in onAttach.
 */
package com.meldevex.android.ui.spaces.booking.request;

import android.app.Activity;

import com.actionbarsherlock.R;
import com.meldevex.android.api2.booking.model.Booking;
import com.meldevex.android.controls.list.ItemListAdapter;
import com.meldevex.android.controls.list.ListAction;
import com.meldevex.android.controls.list.ListBuilder;
import com.meldevex.android.controls.list.ListItem;
import com.meldevex.android.controls.list.ListSection;
import com.meldevex.android.ui.base.BaseListFragment;

import java.util.List;

public final class BookingListFragment extends BaseListFragment {
	
	/**
	 * Kept so onStart can render again when the fragment returns; cleared in onDestroy.
	 */
	private List<Booking> bookings;
	private List<Booking> pendingBookings;
	BookingActions callbacks;
	
    /**
     * Every argument must be non-null; Preconditions throws NullPointerException otherwise.
     * callbacks is null after onDetach.
     */
    private void renderBookings(List<Booking> bookings, List<Booking> pendingBookings,
					BookingActions callbacks) {
        
        com.google.common.base.Preconditions.checkNotNull(bookings);
        com.google.common.base.Preconditions.checkNotNull(pendingBookings);
        com.google.common.base.Preconditions.checkNotNull(callbacks);

    	ListBuilder lb = new ListBuilder();        	
		
		ListSection s = lb.addSection("");
		s.addItem(new BookingHeader(getActivity()));
		if (bookings != null) {
			for (Booking booking : bookings) {
				BookingItem bookingItem = new BookingItem(getActivity(), booking, callbacks);
				// Only confirmed bookings are marked active; pending ones are added as plain rows.
				bookingItem.markActive();
				s.add(bookingItem);
			}
		}
		if (pendingBookings != null) {
			for (Booking booking : pendingBookings) {
				s.add(new BookingItem(getActivity(), booking, callbacks));
			}
		}
		// The continue action is always added and shown, whether pending bookings remain or not.
		// pendingBookings is dereferenced here, so it must not be null.
		final ListAction confirmAction = new ListAction(
				getString(R.string.booking_request_continue_booking), new ContinueClickListener(this)
		);
		// show() is called only while pending bookings remain.
		if (!pendingBookings.isEmpty()) {
			confirmAction.show();
		}
		s.add(confirmAction);
	    	
		List<ListItem> items = lb.build();
	    final ItemListAdapter adapter = new ItemListAdapter(getActivity(), 
	    		items.toArray(new ListItem[items.size()]));
	    
	    setListAdapter(adapter);
	    
	    setListShown(true);
	}
	
	public final void setBookings(List<Booking> bookings, List<Booking> pendingBookings) {
		this.bookings = bookings;
		this.pendingBookings = pendingBookings;
		// getActivity() and getString need an attached host, so before attachment rendering waits
		// for onStart.
		if (isAdded()) {
			renderBookings(this.bookings, this.pendingBookings, this.callbacks);
		}
	}
	
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	    try {
	    	// The host must implement BookingActions. The cast failure is rethrown with a message
	    	// naming the activity.
	    	callbacks = (BookingActions) activity;
	    } catch (ClassCastException e) {
	    	throw new ClassCastException(
	    			activity.toString() + " must implement BookingActions"
	    	);
	    }
	}
	
	@Override
	public final void onDestroy() {
		pendingBookings = null;
		bookings = null;
		super.onDestroy();
	}
	
	@Override
	public final void onDetach() {
		super.onDetach();
	    callbacks = null;
	}
	
    @Override
    public final void onStart() {
        super.onStart();
        // Renders only after both lists have been set.
        if (bookings != null && pendingBookings != null) {
        	renderBookings(this.bookings, this.pendingBookings, this.callbacks);
        }
    }
    
    @Override
    public final void onStop() {
    	super.onStop();
    }
}
