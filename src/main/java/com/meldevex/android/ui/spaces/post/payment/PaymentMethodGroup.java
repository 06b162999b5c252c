/*
 * A radio group offering cash or PayPal that mirrors the model's payment type in both directions.
 * The constructor adds the two buttons with a separator after each, attaches
 * PaymentMethodCheckListener to push user choices into the model and PaymentMethodListener to pull
 * model changes back, then syncs the check and visibility once. checkSelectedMethod and
 * updateVisibility are the two steps that both the constructor and the model listener run.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import com.meldevex.android.ResourceIds2;
import com.meldevex.android.controls.ControlState;
import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.model.BookingPolicy;
import com.meldevex.android.model.LiftPayment;
import com.meldevex.android.ui.spaces.post.PriceModel;
import com.meldevex.android.ui.widget.WidgetRadioButton;
import com.meldevex.android.ui.widget.WidgetSeparator;

public final class PaymentMethodGroup extends RadioGroup implements FormItem {
    PriceModel viewModel;
    private WidgetRadioButton cashButton;
    private WidgetRadioButton paypalButton;
    private Context context;
    /**
     * These ids must stay equal to the literals PaymentMethodCheckListener compares against, or
     * user choices would stop reaching the model.
     */
    private final int cashId;
    private final int paypalId;
    private BookingPolicy lift;


    public PaymentMethodGroup(Context context, PriceModel viewModel, BookingPolicy lift) {
        super(context);

        this.cashId = 111;
        this.paypalId = 222;
        this.context = context;
        this.viewModel = viewModel;
        this.lift = lift;

        Context context2 = this.context;
        PriceModel priceModel = this.viewModel;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of its children.
        this.setLayoutParams(new LayoutParams(-1, -2));

        this.cashButton = new WidgetRadioButton(context2);
        this.cashButton.setId(this.cashId);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.cashButton.setText(this.context.getString(ResourceIds2.paymentMethodCash));

        this.paypalButton = new WidgetRadioButton(context2);
        this.paypalButton.setId(this.paypalId);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.paypalButton.setText(this.context.getString(ResourceIds2.paymentMethodPaypal));

        this.addView(this.cashButton, 0, layoutParams);
        this.addView(new WidgetSeparator(this.context), 1);
        this.addView(this.paypalButton, 2, layoutParams2);
        this.addView(new WidgetSeparator(this.context), 3);

        // The check listener is attached before checkSelectedMethod, so the initial check() call
        // also fires it and writes the current type back into the model.
        this.setOnCheckedChangeListener(new PaymentMethodCheckListener(this));
        priceModel.addPropertyChangeListener(new PaymentMethodListener(this));
        this.checkSelectedMethod();
        this.updateVisibility();
        if (this.lift != null) {
            if (this.lift.isPaymentEditable()) {
                ControlState enControlState_Enabled = ControlState.enControlState_Enabled;
            } else {
                ControlState enControlState_Disabled = ControlState.enControlState_Disabled;
            }
        }
    }

    /**
     * Only cash and PayPal select a button; for any other type, such as undefined, the current
     * check is left as is.
     */
    final void checkSelectedMethod() {
        if (this.viewModel.getPaymentType() == LiftPayment.enLiftPayment_Cash) {
            this.check(this.cashId);
        } else if (this.viewModel.getPaymentType() == LiftPayment.enLiftPayment_Paypal) {
            this.check(this.paypalId);
        }
    }

    /**
     * Shown only when a type is set and the pricing offers both a cash and an online option, since
     * with one option there is nothing to choose. An undefined type short-circuits the && before
     * getPricing() is called, so pricing is only read once a type is set.
     */
    final void updateVisibility() {
        boolean onlineAvailable = this.viewModel.getPaymentType() != LiftPayment.enLiftPayment_Undefined
                && this.viewModel.getPricing().getBookingCashOption() != null && this.viewModel.getPricing().getBookingOnlineOption() != null;
        this.setVisibility(onlineAvailable ? View.VISIBLE : View.GONE);
    }
}
