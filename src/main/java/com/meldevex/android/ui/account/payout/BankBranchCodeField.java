/*
 * Capitalized text input shown under the branch-code label; onTextEntered stores the entered text
 * on the shared BankAccount through setBankName, so that is the property the save request carries
 * for this field.
 */
package com.meldevex.android.ui.account.payout;

import android.support.v4.app.FragmentActivity;
import android.text.InputType;

import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.ui.widget.WidgetEditText;

public final class BankBranchCodeField extends WidgetEditText  implements FormItem {
	
	private PayoutAccountHolder holder;
	
	public BankBranchCodeField(FragmentActivity activity,PayoutAccountHolder holder){
		super(activity);
		this.holder = holder;
		setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);		
		setRequired(false);
	}

	@Override
	protected final void onTextEntered(String text) {
		// Nothing is stored when the holder or its account is null.
		if (holder != null) 
		{
			if (holder.getAccount()!=null) 
			{
				holder.getAccount().setBankName(text);
			}			
		}
	}
}
