/*
 * Row for the pay-in bank account: it starts gray with an empty subtitle and both button flags
 * off, then takes its subtitle, icon and visibility from model change events. Tapping it opens the
 * pay-in bank screen.
 */
package com.meldevex.android.ui.account;

import android.support.v4.app.FragmentActivity;

import com.meldevex.android.R;
import com.meldevex.android.ui.widget.WidgetActionButton;

public final class PayinBankRow extends WidgetActionButton {
    FragmentActivity activity;
    AccountModel model;
    private PaymentMessageListener messageListener;

    public PayinBankRow(final FragmentActivity activityArg, final AccountModel modelArg, PaymentMessageListener messageListener) {
        super(activityArg);
        this.activity = activityArg;
        this.model = modelArg;
        this.messageListener = messageListener;
        
        setTitle(activity.getString(R.string.payin_title));
        setSubtitle("");
        setIconResource(R.drawable.shape_circle_gray);
        setButtonClickable(false);
        setButtonLongClickable(false);
        
        // Built inside populateViews before the model is first set, so this listener receives the
        // initial accounts.
        model.addChangeListener(new PayinBankRowListener(this));
        setOnClickListener(new PayinBankClickListener(this));
        setOnLongClickListener(new PayinBankLongClickListener(this));
    }
}
