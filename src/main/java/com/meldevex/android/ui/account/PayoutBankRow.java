package com.meldevex.android.ui.account;

import android.support.v4.app.FragmentActivity;

import com.meldevex.android.R;
import com.meldevex.android.ui.widget.WidgetActionButton;

/**
 * Payout bank row. Tapping it opens the bank account screen, and a long press can offer the account
 * as the preferred payout.
 */
public final class PayoutBankRow extends WidgetActionButton {
    FragmentActivity activity;
    AccountModel model;
    PaymentMessageListener messageListener;
    public PayoutBankRow(final FragmentActivity activityArg, final AccountModel modelArg, final PaymentMessageListener messageListener) {
        super(activityArg);
        this.activity = activityArg;
        this.model = modelArg;
        this.messageListener = messageListener;
        
        setTitle(activity.getString(R.string.payout_bank_title));
        setSubtitle("");
        setIconResource(R.drawable.shape_circle_gray);
        
        // The subtitle, icon, visibility and clickability are all driven by PayoutBankRowListener.
        model.addChangeListener(new PayoutBankRowListener(this));
        setOnClickListener(new PayoutBankClickListener(this));
        setOnLongClickListener(new PayoutBankLongClickListener(this));
    }
}
