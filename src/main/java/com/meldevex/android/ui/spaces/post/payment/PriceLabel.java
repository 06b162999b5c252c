/*
 * Header shown when booking is off, carrying the description of the pricing's no-booking option.
 * It is the counterpart of the booking checkbox: visible only while the payment type is Undefined
 * and a cash or PayPal pricing exists. PriceLabelListener updates the title on "LiftPricing" and
 * the visibility on "BookingSystemActive".
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.model.LiftInfo;
import com.meldevex.android.model.LiftPayment;
import com.meldevex.android.ui.spaces.post.PriceModel;
import com.meldevex.android.ui.widget.WidgetHeader;

public final class PriceLabel extends com.meldevex.android.ui.widget.WidgetHeader implements FormItem {
	
	private FragmentActivity activity;
	private PriceModel form;

	public PriceLabel(FragmentActivity activity, PriceModel form) {
		super(activity);	
		this.activity = activity;
		this.form = form;
		
		updateLabel();
		updateVisibility();
		this.form.addPropertyChangeListener(new PriceLabelListener(this));
	}
	
	
	final void updateLabel()
	{
		LiftInfo pricing = form.getPricing();
		
		String text = "";
		// With no pricing or no no-booking option, the title is set to an empty string, which
		// clears any earlier text.
		if ((pricing != null) && (pricing.getNoBookingOption() != null))
			text = pricing.getNoBookingOption().description;
		
		setTitle(text);
	}
	
	final void updateVisibility()
	{
		boolean on = false;
		if (form != null)
		{
			boolean isCash = (form.getPaymentType() == LiftPayment.enLiftPayment_Undefined);
			on = isCash;

			boolean hasCash = form.getCashPricing() != null;
			boolean hasPaypal = form.getPaypalPricing() != null;
				
			on = on && (hasCash || hasPaypal);
		}
		
		setVisibility(on ? View.VISIBLE : View.GONE);
	}
}
