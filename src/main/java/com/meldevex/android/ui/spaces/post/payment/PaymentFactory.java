/*
 * Builds the payment-section views of a posting form, each from the same activity and the same
 * PriceModel, so every view created here reads and writes one shared model. Each create method
 * returns a new instance per call; the shown row and group classes register a model listener in
 * their constructor, so calling one of those methods twice leaves two listeners on the model. Only
 * the booking checkbox, the payment method group and the OptionsDialog also receive the
 * BookingPolicy. createPaymentHint additionally hides the hint's divider before returning it.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.support.v4.app.FragmentActivity;

import com.meldevex.android.model.BookingPolicy;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.spaces.post.PriceModel;

public final class PaymentFactory {
    private FragmentActivity activity;
    private PriceModel viewModel;
    private UserProfile account;
    private BookingPolicy lift;

    public PaymentFactory(FragmentActivity activity, PriceModel viewModel, UserProfile account,
    BookingPolicy lift) {
        this.activity = activity;

        this.viewModel = viewModel;
        this.account = account;
        this.lift = lift;
    }

    public BookingSystemCheckbox createPricing() {
        return new BookingSystemCheckbox(this.activity, this.viewModel, this.lift);
    }

    public PriceLabel createPaymentRow() {
        return new PriceLabel(this.activity, this.viewModel);
    }

    public PaymentMethodSummary createPaymentSummary() {
        return new PaymentMethodSummary(this.activity, this.viewModel);
    }

    public PaymentMethodGroup createPaymentMethods() {
        return new PaymentMethodGroup(this.activity, this.viewModel, this.lift);
    }

    public OptionsDialog createLiftPayment() {
        return new OptionsDialog(this.activity, this.viewModel, this.lift);
    }

    public FeeDialog createAccountInfo() {
        return new FeeDialog(this.activity, this.viewModel);
    }

    public PriceInfoDialog createPayoutInfo() {
        return new PriceInfoDialog(this.activity, this.viewModel);
    }

    public EarningsDialog createPayoutRow() {
        return new EarningsDialog(this.activity, this.viewModel);
    }

    public PayinBankAccountRow createPayinBankRow() {
        return new PayinBankAccountRow(this.activity, this.viewModel);
    }

    public PayoutOptionsRow createPayoutOptionsRow() {
        return new PayoutOptionsRow(this.activity, this.viewModel);
    }

    public AdacAccountRow createAdacAccountRow() {
        return new AdacAccountRow(this.activity, this.viewModel);
    }

    public PaymentHintView createPaymentHint() {
        PaymentHintView paymentHintView = new PaymentHintView(this.activity, this.viewModel);
        paymentHintView.hideDivider();
        return paymentHintView;
    }
}
