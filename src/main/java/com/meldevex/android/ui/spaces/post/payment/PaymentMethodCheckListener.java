/*
 * Writes the user's radio choice back into the model: the cash id sets the cash payment type, the
 * PayPal id sets the PayPal type, and any other id, such as -1 after the group is cleared, leaves
 * the model unchanged. It reads the group's checked id instead of the checkedId argument.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.widget.RadioGroup;

import com.meldevex.android.model.LiftPayment;

final class PaymentMethodCheckListener implements RadioGroup.OnCheckedChangeListener {
    final PaymentMethodGroup owner;

    PaymentMethodCheckListener(PaymentMethodGroup paymentMethodGroup) {
        this.owner = paymentMethodGroup;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // 111 and 222 are the ids given to the cash and PayPal buttons
        if (this.owner.getCheckedRadioButtonId() == 111) {
            this.owner.viewModel.setPaymentType(LiftPayment.enLiftPayment_Cash);
        } else {
            if (this.owner.getCheckedRadioButtonId() == 222) {
                this.owner.viewModel.setPaymentType(LiftPayment.enLiftPayment_Paypal);
            }
        }
    }
}
