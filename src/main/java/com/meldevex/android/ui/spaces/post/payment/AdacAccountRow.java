/*
 * A tappable row, titled from a string resource with an empty subtitle and no icon or trailing
 * view, shown only while the model has an account number and its pricing allows the membership.
 * The constructor sets the initial visibility, AdacAccountChangeListener repeats that check on
 * each model change, and AdacAccountClickListener opens the account screen.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meldevex.android.ResourceIds2;
import com.meldevex.android.ui.spaces.post.PriceModel;
import com.meldevex.android.ui.widget.WidgetActionButton;

public final class AdacAccountRow extends WidgetActionButton {
    FragmentActivity activity;
    private PriceModel viewModel;

    public AdacAccountRow(FragmentActivity activity, PriceModel viewModel) {
        super(activity);

        this.activity = activity;
        this.viewModel = viewModel;

        this.setTitle(this.activity.getString(ResourceIds2.adacAccountTitle));
        this.setSubtitle("");
        this.hideTrailingView();
        this.hideIcon();
        this.updateVisibility();

        this.setOnClickListener(new AdacAccountClickListener(this));

        this.viewModel.addPropertyChangeListener(new AdacAccountChangeListener(this));
    }

    /**
     * Stays GONE unless both checks pass; a null model or null pricing also gives GONE, e.g. an
     * account number present but getPricing() null hides the row.
     */
    final void updateVisibility() {
        boolean visible = false;
        if (this.viewModel != null) {
            boolean hasAccountNumber = this.viewModel.hasAccountNumber();
            if (this.viewModel.getPricing() != null) {
                boolean adacAllowed = this.viewModel.getPricing().isAdacMembershipAllowed();
                visible = hasAccountNumber && adacAllowed;
            }
        }
        this.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
