/*
 * Shows the user's repetitive lifts in a list and keeps that list current. onCreateView builds a
 * RepetitionAdapter and wires the tap and long-press listeners. A tap opens
 * LiftRepetitionsActivity for the item, and a long press offers a cancel option that ends in
 * cancelLift. reloadLifts swaps in a fresh adapter when the fragment is resumed, or else sets
 * needsRefresh for onResume to consume; bus events, Observable updates and notification broadcasts
 * all lead there. As the adapter's DataStateListener, the fragment writes status text into
 * statusView.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.ResourceIds3;
import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.ui.BookingCancelHandler;
import com.meldevex.android.ui.DataState;
import com.meldevex.android.ui.LiftRepetitionsActivity;
import com.meldevex.android.ui.LiftRepetitionsActivity.API.Parameters;
import com.meldevex.android.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class RepetitionsFragment extends BaseFragment implements Observer {

	public static final String TAG = RepetitionsFragment.class.getCanonicalName();

	/**
	 * MessageHandler shows messages carrying a "text" entry as toasts; each RepetitionAdapter
	 * receives this instance.
	 */
	protected Handler handler = new MessageHandler(this);
		
    /**
     * Set when the list has to be reloaded on the next resume
     */
	private boolean needsRefresh;
	
	/**
	 * BookingCancelHandler receives two runnables: one shows the cancel-progress text, the other
	 * hides the progress indicator.
	 */
	final void cancelLift(String liftHash)
	{
		BookingCancelHandler cancelHandler = new BookingCancelHandler(
				getActivity(), 
				getActivity().getSupportFragmentManager(),
				new EmptyMessageRunnable(this),
				new RefreshRunnable(this)
				);
		cancelHandler.requestCancel(liftHash, -1, null, true);
	}
	
	final void reloadLifts()
	{
		// While the fragment is not resumed, the reload is only recorded, and onResume performs it
		// later.
		if (isFragmentResumed())
		{
			// reloading lifts
			if (adapter != null)
			{
				// The old adapter's page loader is released before a new adapter with an empty
				// list replaces it; refresh is called before the list view receives the new
				// adapter.
				adapter.releasePageLoader();
			}
			needsRefresh = false;
		
	        ArrayList<RepetitionItem> items = new ArrayList<RepetitionItem>();
			adapter = new RepetitionAdapter(getActivity(), items, handler, this);
			adapter.refresh();
			listView.setAdapter(adapter);	
		}
		else
			needsRefresh = true;
	}
	
	@Override
	public void update(Observable observable, Object data)
	{
		reloadLifts();
	}
	
	protected final void openRepetitions(int index)
	{
		if (adapter != null)
		{
			int count = adapter.getCount();
			// Indexes outside the adapter's count are ignored.
			if (index >= 0 && index < count)
			{
				RepetitionItem item = (RepetitionItem)adapter.getItem(index);
				
				Parameters parameters = 
						new Parameters(
									item.hashId, 
									item.dateSeconds, 
									item.type, 
									item.seats, 
									item.bookingActive,
									item.pendingCount, 
									item.bookedSeats);

				Intent intent = new Intent(getActivity(), LiftRepetitionsActivity.class);
				intent.putExtra("LiftRepetitionsActivity.EXTRA_PARAMETERS", parameters);
				startActivity(intent);
			}
		}

	}
	
	public final void onBroadcast(Intent intent)
	{
		String action = intent.getAction();
		
		// Only the notification broadcast action, matched ignoring case, with system_msg exactly
		// "0" triggers a reload.
		if(!com.google.common.base.Strings.isNullOrEmpty(action) && "com.meldevex.android.notification.BROADCAST".equalsIgnoreCase(action))
		{
			if(intent != null)
			{
			  	Bundle data = intent.getExtras();
			  	if(data != null)
			  	{
			  		if ("0".equals(data.getString("system_msg")))
			  		{
						reloadLifts();
			  		}
			  	}
			}
		}
	}
	
	@Override
	public final void onDataStateChanged(DataState state) {
		
	}
	
	protected final void showOptions(final int index)
    {
		if (adapter != null)
		{
			int count = adapter.getCount();
			if (index < 0 || index >= count)
				return;
			
			final RepetitionItem item = (RepetitionItem)adapter.getItem(index);
	
			// The dialog has a single entry, so OptionsClickListener does not need to check which
			// index was picked.
			CharSequence[] items =  { getText(ResourceIds2.cancelLiftOption) };
			
			AlertDialog.Builder builder = new AlertDialog.Builder(
					new ContextThemeWrapper(getActivity(), ResourceIds3.dialogTheme));
			builder.setItems(items, new OptionsClickListener(this, item));
			builder.create().show();
		}
    }
	

	private ListView  listView;
	
	private RepetitionAdapter  adapter;
	private TextView statusView;
	
	/**
	 * Empty text from the adapter clears any earlier message.
	 */
	@Override
	public final void onError2(String status) {
    	if (statusView != null)
		{
			statusView.setText(status);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
    	View rootView = 
    			inflater.inflate(AttrIds.fragmentRepetitions, container, false);
    
    	listView = (ListView)rootView.findViewById(ResourceIds.liftList);
    
    	statusView = (TextView)rootView.findViewById(ResourceIds.statusText); // status text view
		if (statusView != null)
		{
    			statusView.setText("");
		}
    	
    	if (listView != null)
    	{
    		
    		ArrayList<RepetitionItem> items = new ArrayList<RepetitionItem>();

        	adapter = new RepetitionAdapter(getActivity(), items, handler, this);
        	adapter.refresh();
    		listView.setAdapter(adapter);
    		listView.setOnItemClickListener(new ItemClickListener2(this));
    		listView.setOnItemLongClickListener(new ItemLongClickListener2(this));
    	}

    	getActivity().getIntent();
		
		return rootView;
    	}

    @Override
    public void onDestroyView() {
    		super.onDestroyView();
    	
    		// Once the adapter is released and set to null, openRepetitions and showOptions do
    		// nothing until onCreateView builds a new one.
    		if (adapter != null){
    			adapter.releasePageLoader();
    			adapter = null;
    		}
    }
	
	
    @com.google.common.eventbus.Subscribe public void onEvent(BusEvent event)
    {
	    	if (event == null)
	    		return;
	    	
	    	EventType type = event.getType();
	    	
	    	// Booking changes only mark the list as stale; it reloads on the next resume.
	    	if (EventType.BOOKING_CANCELED == type)
	    	{
	    		needsRefresh = true;
	    	}
	    	else if (EventType.BOOKING_CONFIRMED == type)
	    	{
	    		needsRefresh = true;
	    	}
	    	else if (EventType.USER_DATA == type)
	    	{
	    		// User data and repetitive lift changes reload through runOnUiThread, so the
	    		// adapter and list view are replaced on the UI thread.
	    		getActivity().runOnUiThread(new ReloadRunnable(this));
	    	}
	    	else if (EventType.LIFT_CHANGED_REPETITIVE == type)
	    	{
	    		getActivity().runOnUiThread(new ReloadOnChangeRunnable(this));
	    	}
    }

    
    @Override
    public void onPause()
    {
		super.onPause();
    }	
    
    @Override
    public void onResume()
    {
		super.onResume();
		
		// Runs a reload that was deferred while the fragment was not resumed, or that a booking
		// event requested.
		if (needsRefresh)
		{
			reloadLifts();
		}
    }
}
