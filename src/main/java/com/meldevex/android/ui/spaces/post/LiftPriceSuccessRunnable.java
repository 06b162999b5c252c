/*
 * Runs on the UI thread after a price request succeeds. It dismisses the progress indicator and
 * then stores the result in the activity's price model, whose setPricing notifies its listeners.
 */
package com.meldevex.android.ui.spaces.post;

import com.meldevex.android.model.LiftInfo;

final class LiftPriceSuccessRunnable
    implements Runnable
{
    
    final LiftPriceCallback parent;
    final LiftInfo result;

    LiftPriceSuccessRunnable(LiftPriceCallback liftpricecallback, LiftInfo liftinfo)
    {
        super();
        parent = liftpricecallback;
        result = liftinfo;
    }

    @Override
    public final void run()
    {
        parent.activity.dismissProgress();
        parent.activity.priceModel.setPricing(result);
    }
}
