/*
 * Checkbox row that shows whether booking is on for a price form and lets the user toggle it.
 * Checked means the form's payment type is anything but Undefined. The row is shown only when
 * pricing is available and a cash or PayPal pricing exists. The constructor wires three things: a
 * click listener that writes the payment type back, a listener that re-reads the type on
 * "BookingSystemActive", and a listener that re-checks visibility on every form event.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meldevex.android.R;
import com.meldevex.android.controls.ControlState;
import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.model.BookingPolicy;
import com.meldevex.android.model.LiftPayment;
import com.meldevex.android.ui.spaces.post.PriceModel;
import com.meldevex.android.ui.widget.WidgetCheckbox;

public final class BookingSystemCheckbox extends WidgetCheckbox implements FormItem {
	
	FragmentActivity activity;
	PriceModel form;
	private BookingPolicy lift;

	public BookingSystemCheckbox(FragmentActivity activity, PriceModel form, BookingPolicy liftParametrs) {
		super(activity);	
		this.activity = activity;
		this.form = form;
		this.lift = liftParametrs;

		FragmentActivity context = this.activity;
		form = this.form;
		
		setIconResource(0);
		
		setTitle(context.getString(R.string.booking_system));
		
		updateChecked();
		updateVisibility();		
		setOnClickListener(new BookingCheckboxClickListener(this));
		form.addPropertyChangeListener(new BookingActiveListener(this));
		
		// Without a policy the control state is left at the widget's default.
		if (lift != null)
			setControlState(lift.isBookingEditable() ? ControlState.enControlState_Enabled : ControlState.enControlState_Disabled);
		this.form.addPropertyChangeListener(new CheckboxUpdateListener(this));
	}
	
	final void updateChecked()
	{
		boolean value = form.getPaymentType() != LiftPayment.enLiftPayment_Undefined;
		setChecked(value);
	}
	
	final void updateVisibility()
	{
		boolean on = false;
		if (form != null)
		{
			on = !form.isPricingUnavailable();
			
			boolean hasCash = form.getCashPricing() != null;
			boolean hasPaypal = form.getPaypalPricing() != null;
			
			on = on && (hasCash || hasPaypal);
		}
		
		setVisibility(on ? View.VISIBLE : View.GONE);
	}
	
}
