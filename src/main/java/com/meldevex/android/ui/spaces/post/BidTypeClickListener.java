/*
 * Handles the bid choice on the post type screen. It marks the draft lift as a bid, copies the
 * stored payment type into it and then opens the repetition step.
 */
package com.meldevex.android.ui.spaces.post;

import android.content.Intent;
import android.view.View;

import com.meldevex.android.model.CPLiftParameters;
import com.meldevex.android.model.LiftPayment;
import com.meldevex.android.model.LiftType2;

final class BidTypeClickListener implements android.view.View.OnClickListener
{
    
    final PostTypeActivity activity;

    BidTypeClickListener(PostTypeActivity posttypeactivity)
    {
        super();
        activity = posttypeactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.draftParameters.setLiftType(LiftType2.enLiftType_Bid);
        // The payment type is read with the activity as context and set on the draft before the
        // next screen starts.
        LiftPayment liftPayment = CPLiftParameters.loadPaymentType(activity);
        activity.draftParameters.setPayment(liftPayment);
        Intent intent = new Intent(activity, PostRepetitionActivity.class);
        activity.startActivity(intent);
    }
}
