/*
 * Non-required header for the PayPal payout form; its title is the dynamic-config text stored
 * under the key payout_paypal_description, looked up once when the item is built.
 */
package com.meldevex.android.ui.account.payout;

import android.content.Context;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.ui.widget.WidgetHeader;

public final class PaypalDescriptionItem extends WidgetHeader implements FormItem  {
	
	private PaypalPayoutHolder holder;
	private Context context;
	
	public PaypalDescriptionItem(Context context, PaypalPayoutHolder holder){
		super(context);
		this.context = context;
		this.holder = holder;
		setRequired(false);
		String  htmDescription = CarpoolingApplication.getDynamicConfig().getDynamicText("payout_paypal_description");
		setTitle(htmDescription);
	}

}
