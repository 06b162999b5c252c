/*
 * Read-only row titled with the code of the active pricing's first discount. It is shown only when
 * that code is non-empty and booking is on. PriceInfoDialogListener refreshes the title, value and
 * visibility on any form event, and the constructor sets no value of its own.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meldevex.android.model.LiftPayment;
import com.meldevex.android.model.PaymentOption;
import com.meldevex.android.model.PlaceDetails;
import com.meldevex.android.ui.ViewEnabler;
import com.meldevex.android.ui.spaces.post.PriceModel;
import com.meldevex.android.ui.widget.WidgetDialog;

public final class PriceInfoDialog extends com.meldevex.android.ui.widget.WidgetDialog {
	
	private Context context;
	PriceModel form;

	public PriceInfoDialog(Context context, PriceModel form) {
		super(context);
		this.context = context;
		this.form = form;
		
		PlaceDetails discount = null;
		// A missing active pricing surfaces here as an exception, which is swallowed and leaves
		// discount null, so the title is blank.
		try
		{
			PaymentOption active = this.form.getActivePricing();
			discount = active.getFirstDiscount();
		}
		catch (Exception e) {}
		
		setIconVisibility(View.GONE);
		applyStyle();
		
		if (discount != null)
			setTitle(discount.code);
		else
			setTitle("");
		
		showValue();
		setValueColor(android.R.color.black);
		
		ViewEnabler.Disable(this);
		updateVisibility();
		this.form.addPropertyChangeListener(new PriceInfoDialogListener(this));
	}
	
	
	final void updateVisibility()
	{
		boolean on = false;
		PlaceDetails discount = null;
		
		PaymentOption active = form.getActivePricing();
		// Unlike the constructor, this checks the active pricing for null instead of catching an
		// exception.
		if ((active != null) && ((discount = active.getFirstDiscount()) != null))
			on = !TextUtils.isEmpty(discount.code);
		
		on = on && (form.getPaymentType() != LiftPayment.enLiftPayment_Undefined);
		
		setVisibility(on ? View.VISIBLE : View.GONE);
	}
}
