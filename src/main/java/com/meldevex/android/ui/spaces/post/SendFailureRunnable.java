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
        // Restores the saved seat map before finishing, so the activity closes with the earlier
        // seat state.
        callback.activity.liftParameters.getSeatMap().restore(callback.results);
        callback.activity.finish();
    }
}
