/*
 * Shows the string stored under "text" in each message's data bundle as a long toast in the
 * fragment's activity; RepetitionsFragment owns one and passes it to its adapters.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class MessageHandler extends Handler
{

	final RepetitionsFragment fragment;
	
	MessageHandler(RepetitionsFragment repetitionsFragment) {
		fragment = repetitionsFragment;
	}

	@Override
	public final void handleMessage(Message message)
    {
		Toast.makeText(
    			fragment.getActivity(), 
    			message.getData().getString("text"), 
    			Toast.LENGTH_LONG
    			).show();
    }	

}
