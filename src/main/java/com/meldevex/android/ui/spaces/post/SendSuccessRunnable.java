/*
 * Finishes a successful pricing load on the UI thread. It calls PostSendActivity.onPricingLoaded
 * for the activity and then enables a button looked up by resource id.
 */
package com.meldevex.android.ui.spaces.post;

import android.widget.Button;

import com.meldevex.android.ResourceIds;

final class SendSuccessRunnable
    implements Runnable
{
    
    final SendResultCallback callback;

    SendSuccessRunnable(SendResultCallback sendresultcallback)
    {
        super();
        callback = sendresultcallback;
    }

    @Override
    public final void run()
    {
        PostSendActivity.onPricingLoaded(callback.activity);
        ((Button)callback.activity.findViewById(ResourceIds.resource2131230872)).setEnabled(true);
    }
}
