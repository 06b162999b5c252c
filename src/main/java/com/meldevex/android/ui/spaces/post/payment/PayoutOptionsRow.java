/*
 * A tappable payout-account row, without icon, trailing view or separator, shown while the active
 * pricing lists at least one payout account kind. The constructor sets the initial visibility,
 * PayoutOptionsChangeListener keeps it current and PayoutOptionsClickListener opens the kind
 * chooser.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meldevex.android.ResourceIds2;
import com.meldevex.android.model.PaymentOption;
import com.meldevex.android.ui.spaces.post.PriceModel;
import com.meldevex.android.ui.widget.WidgetActionButton;

public final class PayoutOptionsRow extends WidgetActionButton {
    /**
     * Package-private so the click listeners can reach the activity and the model.
     */
    FragmentActivity activity;
    PriceModel viewModel;

    public PayoutOptionsRow(FragmentActivity activity, PriceModel priceModel) {
        super(activity);

        this.activity = activity;
        this.viewModel = priceModel;

        this.setTitle(this.activity.getString(ResourceIds2.payoutAccountTitle));
        this.setSubtitle("");
        this.hideTrailingView();
        this.hideIcon();
        this.setShowSeparator(false);
        this.updateVisibility();

        this.setOnClickListener(new PayoutOptionsClickListener(this));

        this.viewModel.addPropertyChangeListener(new PayoutOptionsChangeListener(this));
    }

    /**
     * A null model or null active pricing hides the row, unlike the pay-in row, which leaves its
     * state unchanged in that case.
     */
    final void updateVisibility() {
        boolean visible = false;
        if (this.viewModel != null) {
            PaymentOption activePricing = this.viewModel.getActivePricing();
            if (activePricing != null) {
                visible = activePricing.payoutAccounts.size() > 0;
            } else {
                visible = false;
            }
        } else {
            visible = false;
        }
        this.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
