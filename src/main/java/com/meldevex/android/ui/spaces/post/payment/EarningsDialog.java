/*
 * Read-only row showing the form's net earnings text. It is visible only when booking is on and
 * the active pricing has a first commission with a non-empty code. EarningsDialogListener re-runs
 * content and visibility on earnings or booking events.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meldevex.android.R;
import com.meldevex.android.model.LiftPayment;
import com.meldevex.android.model.PaymentOption;
import com.meldevex.android.model.PlaceInfo;
import com.meldevex.android.ui.ViewEnabler;
import com.meldevex.android.ui.spaces.post.PriceModel;
import com.meldevex.android.ui.widget.WidgetDialog;

public final class EarningsDialog extends com.meldevex.android.ui.widget.WidgetDialog {
	
	private Context context;
	private PriceModel form;

	public EarningsDialog(Context context, PriceModel form) {
		super(context);	
		this.context = context;
		this.form = form;
		
		setIconVisibility(View.GONE);
		applyStyle();
		setTitle(this.context.getString(R.string.earnings));
		showValue();
		setValueColor(android.R.color.black);
		ViewEnabler.Disable(this);
		updateContent();
		updateVisibility();			
		setArrowVisible(false);
		this.form.addPropertyChangeListener(new EarningsDialogListener(this));
	}
	
	final void updateContent()
	{
		if (form != null)
		{
			setValue(form.getNetText());
		}
	}
	
	final void updateVisibility()
	{
		boolean on = false;
		PlaceInfo commission = null;
		
		PaymentOption active = form.getActivePricing();
		// The assignment inside the condition fetches the commission only when an active pricing
		// exists; a commission whose code is "" still keeps the row hidden.
		if ((active != null) && ((commission = active.getFirstCommission()) != null))
			on = !TextUtils.isEmpty(commission.code);

		// Even with a commission code, an Undefined payment type (booking off) hides the row.
		on = on && (form.getPaymentType() != LiftPayment.enLiftPayment_Undefined);
		
		setVisibility(on ? View.VISIBLE : View.GONE);
	}
}
