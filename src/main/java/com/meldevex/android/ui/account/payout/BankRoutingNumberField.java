/*
 * Numeric input whose entered text becomes the shared BankAccount's bank identifier, which is the
 * value sent for the routing-number field when the bank form is saved.
 */
package com.meldevex.android.ui.account.payout;

import android.support.v4.app.FragmentActivity;
import android.text.InputType;

import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.ui.widget.WidgetEditText;

public final class BankRoutingNumberField extends WidgetEditText implements FormItem {
	private PayoutAccountHolder holder;
	
	public BankRoutingNumberField(FragmentActivity activity,PayoutAccountHolder holder){
		super(activity);
		this.holder = holder;
		setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		setRequired(false);
	}

	@Override
	protected final void onTextEntered(String text) {
		// The entry is skipped without error when the holder or its account is null.
		if (holder != null) 
		{
			if (holder.getAccount()!=null) 
			{
				holder.getAccount().setBankIdentifier(text);
			}
		}
	}
	
}
