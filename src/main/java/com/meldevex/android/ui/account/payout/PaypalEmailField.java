/*
 * Email input for the PayPal form: it is prefilled from the account's current username through the
 * holder and pushes each entered text back into the holder's email, which the save listener reads.
 */
package com.meldevex.android.ui.account.payout;

import android.content.Context;
import android.text.InputType;

import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.ui.widget.WidgetEditText;

public final class PaypalEmailField extends WidgetEditText implements FormItem {

    private PaypalPayoutHolder holder;
    private Context context;

    public PaypalEmailField(Context context, PaypalPayoutHolder holder){
            super(context);
            this.context = context;
            this.holder = holder;
            // Suggestions are turned off so the keyboard does not alter the typed address.
            setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            setText(this.holder.getAccountEmail());
            setRequired(false);
    }

    @Override
    protected final void onTextEntered(String text) {
            if (holder != null) 
            	{
	            holder.setEmail(text);
            	}
    }
}
