/*
 * Text input that copies whatever the user enters into the account holder of the shared
 * PayoutAccountHolder's BankAccount, so the bank form's save step sends the typed name.
 */
package com.meldevex.android.ui.account.payout;

import android.support.v4.app.FragmentActivity;
import android.text.InputType;

import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.ui.widget.WidgetEditText;

public final class BankAccountHolderField extends WidgetEditText implements FormItem {
	
	private PayoutAccountHolder holder;
	private FragmentActivity activity;


	public BankAccountHolderField(FragmentActivity activity,PayoutAccountHolder holder){
		super(activity);
		this.activity = activity;
		this.holder = holder;
		setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		setRequired(false);
	}

	@Override
	protected final void onTextEntered(String text) {
		// With a null holder or a null account the entered text is dropped without an error.
		if (holder != null) 
		{
			if (holder.getAccount()!=null) 
			{
				holder.getAccount().setAccountHolder(text);
			}			
		}
	}
	
}
