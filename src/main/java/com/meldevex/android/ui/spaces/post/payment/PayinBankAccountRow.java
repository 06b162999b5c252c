/*
 * A tappable row for the pay-in bank account, drawn without icon, trailing view or separator,
 * shown while the model's active pricing lists at least one pay-in account. updateVisibility runs
 * once in the constructor and then through PayinBankChangeListener on every model change, while
 * PayinBankClickListener opens the account screen.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meldevex.android.ResourceIds2;
import com.meldevex.android.model.PaymentOption;
import com.meldevex.android.ui.spaces.post.PriceModel;
import com.meldevex.android.ui.widget.WidgetActionButton;

public final class PayinBankAccountRow extends WidgetActionButton {
    FragmentActivity activity;
    private PriceModel viewModel;

    public PayinBankAccountRow(FragmentActivity activity, PriceModel viewModel) {
        super(activity);

        this.activity = activity;
        this.viewModel = viewModel;

        this.setTitle(this.activity.getString(ResourceIds2.payinBankAccountTitle));
        this.setSubtitle("");
        this.hideTrailingView();
        this.hideIcon();
        this.setShowSeparator(false);
        this.updateVisibility();

        this.setOnClickListener(new PayinBankClickListener(this));

        this.viewModel.addPropertyChangeListener(new PayinBankChangeListener(this));
    }

    /**
     * With a null model or null active pricing the visibility is left as it was rather than
     * hidden; an empty pay-in list gives GONE.
     */
    final void updateVisibility() {
        if (this.viewModel != null) {
            PaymentOption activePricing = this.viewModel.getActivePricing();
            if (activePricing != null) {
                this.setVisibility(activePricing.payinAccounts.size() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
