/*
 * Runs on the UI thread after a failed price request and only dismisses the activity's progress
 * indicator; no error is shown.
 */
package com.meldevex.android.ui.spaces.post;

final class LiftPriceFailureRunnable
    implements Runnable
{
    
    final LiftPriceCallback parent;

    LiftPriceFailureRunnable(LiftPriceCallback liftpricecallback)
    {
        super();
        parent = liftpricecallback;
    }

    @Override
    public final void run()
    {
        parent.activity.dismissProgress();
    }
}
