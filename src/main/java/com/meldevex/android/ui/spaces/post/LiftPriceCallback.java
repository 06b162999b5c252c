/*
 * Receives the result of a price request and hands it to the send screen on the UI thread. A
 * success passes the LiftInfo on to the price model, and a failure only closes the progress
 * indicator.
 */
package com.meldevex.android.ui.spaces.post;

import com.meldevex.android.model.LiftInfo;
import com.google.common.util.concurrent.FutureCallback;

final class LiftPriceCallback
    implements FutureCallback
{
    
    final PostSendActivity activity;

    LiftPriceCallback(PostSendActivity postsendactivity)
    {
        super();
        activity = postsendactivity;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        // A result that is not a LiftInfo throws ClassCastException here, before anything reaches
        // the UI thread.
        obj = (LiftInfo)obj;
        activity.runOnUiThread(new LiftPriceSuccessRunnable(this, ((LiftInfo) (obj))));
    }

    @Override
    public final void onFailure(Throwable throwable)
    {
        activity.runOnUiThread(new LiftPriceFailureRunnable(this));
    }
}
