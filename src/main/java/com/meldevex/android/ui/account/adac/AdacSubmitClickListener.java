/*
 * Handles the payout submit button. It shows a progress indicator, sends the holder's
 * PayoutRequest through the data cache's submitPayout, and attaches an AdacSubmitCallback to the
 * returned future. Repeated taps each start their own request.
 */
package com.meldevex.android.ui.account.adac;

import android.view.View;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.R;
import com.meldevex.android.model.payment.PaymentAccountService;
import com.meldevex.android.model.payment.PayoutRequest;
import com.google.common.util.concurrent.Futures;

final class AdacSubmitClickListener implements View.OnClickListener {

    final AdacAccountActivity activity;

    AdacSubmitClickListener(AdacAccountActivity parent) {
        activity = parent;
    }

    @Override
    public final void onClick(View v) {
        PayoutRequest account = activity.holder.getAccount();
        // Progress is shown before the request starts, and both the success runnable and the
        // failure runnable dismiss it.
        activity.showProgress(activity.getString(R.string.message_generic_confirm));
        PaymentAccountService d = CarpoolingApplication.getDataCache();
        Futures.addCallback(d.submitPayout(activity.holder.getAccount()), new AdacSubmitCallback(this));
    }
}
