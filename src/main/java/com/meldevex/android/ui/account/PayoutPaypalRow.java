/*
 * Row for the PayPal payout: it starts gray with an empty subtitle, then a model listener sets the
 * username, icon, visibility and long-press flag. A tap opens the PayPal account screen, and a
 * long press can request PayPal as the preferred payout.
 */
package com.meldevex.android.ui.account;

import android.support.v4.app.FragmentActivity;

import com.meldevex.android.R;
import com.meldevex.android.ui.widget.WidgetActionButton;

public final class PayoutPaypalRow extends WidgetActionButton {
    FragmentActivity activity;
    AccountModel model;
    /**
     * Read by the long-click listener; when it is null, long presses do nothing.
     */
    PaymentMessageListener messageListener;
    public PayoutPaypalRow(final FragmentActivity activityArg, final AccountModel modelArg, PaymentMessageListener messageListener) {
        super(activityArg);
        this.activity = activityArg;
        this.model = modelArg;
        this.messageListener = messageListener;
        
        setTitle(activity.getString(R.string.payout_paypal_title));
        setSubtitle("");
        setIconResource(R.drawable.shape_circle_gray);
        
        model.addChangeListener(new PayoutPaypalRowListener(this));
        setOnClickListener(new PayoutPaypalClickListener(this));
        setOnLongClickListener(new PayoutPaypalLongClickListener(this));
    }
}
