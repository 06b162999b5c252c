/*
 * Non-required header row for the bank payout form; its title is the dynamic-config text stored
 * under the key payout_bank_account_description, looked up once when the item is built.
 */
package com.meldevex.android.ui.account.payout;

import android.support.v4.app.FragmentActivity;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.ui.widget.WidgetHeader;

public final class BankAccountDescriptionItem extends WidgetHeader implements FormItem {

	public BankAccountDescriptionItem(FragmentActivity activity){
		super(activity);
		setTitle(CarpoolingApplication.getDynamicConfig().getDynamicText("payout_bank_account_description"));
		setRequired(false);
	}
}
