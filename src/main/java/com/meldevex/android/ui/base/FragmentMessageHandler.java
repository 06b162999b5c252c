/*
 * Shows a long toast with the "text" string from each message's data bundle, using the fragment's
 * activity at the time the message is handled.
 */
package com.meldevex.android.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class FragmentMessageHandler extends Handler {
	final BaseFragment fragment;

	FragmentMessageHandler(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void handleMessage(Message message) {
        Bundle bundle = message.getData();
        String text = bundle.getString("text");
        Toast.makeText(fragment.getActivity(), text, 1).show();
    }
}
