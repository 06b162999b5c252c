/*
 * Refreshes the PayPal payout row on each model change: the username as subtitle, a filled icon
 * when PayPal is preferred and gray otherwise, visibility from hasPayoutPaypal, and long presses
 * only for a non-preferred PayPal beside a bank.
 */
package com.meldevex.android.ui.account;

import android.view.View;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import com.meldevex.android.R;
import com.meldevex.android.model.payment.PaymentAccounts;
import com.meldevex.android.model.payment.PaypalAccount;

final class PayoutPaypalRowListener implements PropertyChangeListener {
    final PayoutPaypalRow row;

    PayoutPaypalRowListener(final PayoutPaypalRow row) {
        this.row = row;
    }

    @Override
    public final void propertyChange(final PropertyChangeEvent event) {
        boolean hasBank = false;
        boolean isActive = false;

        PaymentAccounts accounts = row.model.getAccountInfo();
        if(accounts != null) {
            PaypalAccount paypal = accounts.getPayoutPaypal();
            if(paypal != null) {
                // Switching needs a bank as the other payout option.
                hasBank = accounts.getPayoutBank() != null;

                row.setSubtitle(paypal.getUsername());
                if(paypal.isPreferred()) {
                    row.setIconResource(R.drawable.shape_circle);
                    isActive = true;
                } else {
                    row.setIconResource(R.drawable.shape_circle_gray);
                }
            }
            // Visibility uses hasPayoutPaypal rather than the null check above, and stays
            // unchanged when accounts are null.
            row.setVisibility(accounts.hasPayoutPaypal() ? View.VISIBLE : View.GONE);
        }
        // For example, a non-preferred PayPal with a bank gives true; a preferred PayPal, a
        // missing bank or null accounts give false. The short-click flag is not set here.
        row.setButtonLongClickable(hasBank && !isActive);
    }
}
