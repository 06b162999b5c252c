/*
 * Read-only row showing the fee text and titled with the code of the active pricing's first
 * commission. Visibility follows the same rule as the earnings row: a non-empty commission code
 * and a payment type other than Undefined. FeeDialogListener refreshes it on "FeeDisplay" or
 * booking events.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meldevex.android.model.LiftPayment;
import com.meldevex.android.model.PaymentOption;
import com.meldevex.android.model.PlaceInfo;
import com.meldevex.android.ui.ViewEnabler;
import com.meldevex.android.ui.spaces.post.PriceModel;
import com.meldevex.android.ui.widget.WidgetDialog;

public final class FeeDialog extends com.meldevex.android.ui.widget.WidgetDialog {
	
	private Context context;
	private PriceModel form;

	public FeeDialog(Context context, PriceModel form) {
		super(context);
		this.context = context;
		this.form = form;
		
		setIconVisibility(View.GONE);
		applyStyle();
		ViewEnabler.Disable(this);
		showValue();
		setValueColor(android.R.color.black);
		updateContent();
		updateVisibility();
		this.form.addPropertyChangeListener(new FeeDialogListener(this));
	}
	
	final void updateContent()
	{
		if (form != null)
		{
			PlaceInfo commission = null;
			
			PaymentOption active = form.getActivePricing();
			// With no active pricing or no commission, the title keeps whatever it last showed,
			// while the value is still refreshed.
			if ((active != null) && ((commission = active.getFirstCommission()) != null))
				setTitle(commission.code);
			
			setValue(form.getFeeText());
		}
	}
	
	final void updateVisibility()
	{
		boolean on = false;
		PlaceInfo commission = null;
		
		PaymentOption active = form.getActivePricing();
		if ((active != null) && ((commission = active.getFirstCommission()) != null))
		{
			on = !TextUtils.isEmpty(commission.code);
		}
		
		// For example, a commission code that is set while booking is off still hides the fee.
		on = on && (form.getPaymentType() != LiftPayment.enLiftPayment_Undefined);
			
		setVisibility(on ? View.VISIBLE : View.GONE);
	}
}
