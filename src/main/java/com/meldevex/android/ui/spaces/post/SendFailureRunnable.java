package com.meldevex.android.ui.spaces.post;

final class SendFailureRunnable
    implements Runnable
{
    
    final SendResultCallback callback;

    SendFailureRunnable(SendResultCallback sendresultcallback)
    {
        super();
        callback = sendresultcallback;
    }

    @Override
    public final void run()
    {
        // Drops the failed pricing of the route from the route cache before finishing, so the next
        // attempt asks the server again.
        callback.activity.liftParameters.getSeatMap().removeLifts(callback.results);
        callback.activity.finish();
    }
}
