/*
 * A header that shows the description of the pricing option matching the chosen payment type,
 * visible only once a type is chosen. Text and visibility are computed once in the constructor and
 * afterwards through PaymentMethodSummaryListener, which is registered last.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.model.LiftInfo;
import com.meldevex.android.model.LiftPayment;
import com.meldevex.android.ui.spaces.post.PriceModel;
import com.meldevex.android.ui.widget.WidgetHeader;

public final class PaymentMethodSummary extends WidgetHeader implements FormItem {
    private FragmentActivity activity;
    private PriceModel viewModel;

    public PaymentMethodSummary(FragmentActivity activity, PriceModel viewModel) {
        super(activity);

        this.activity = activity;
        this.viewModel = viewModel;

        this.updateText();
        this.updateVisibility();
        this.viewModel.addPropertyChangeListener(new PaymentMethodSummaryListener(this));
    }

    /**
     * Null pricing clears the title. With pricing present but no matching option, e.g. type cash
     * while getBookingCashOption() is null, or an undefined type, the title keeps its previous
     * value.
     */
    final void updateText() {
        LiftInfo liftInfo = this.viewModel.getPricing();
        if (liftInfo != null) {
            if (liftInfo.getBookingCashOption() != null && this.viewModel.getPaymentType() == LiftPayment.enLiftPayment_Cash) {
                this.setTitle(liftInfo.getBookingCashOption().description);
            } else if (liftInfo.getBookingOnlineOption() != null && this.viewModel.getPaymentType() == LiftPayment.enLiftPayment_Paypal) {
                this.setTitle(liftInfo.getBookingOnlineOption().description);
            }
        } else {
            this.setTitle("");
        }
    }

    final void updateVisibility() {
        this.setVisibility(this.viewModel.getPaymentType() != LiftPayment.enLiftPayment_Undefined ? View.VISIBLE : View.GONE);
    }
}
