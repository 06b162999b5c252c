/*
 * Header in the payout section whose title is the dynamic text for the payout_description key, set
 * once at construction; it registers no model listener, so account updates never change it.
 */
package com.meldevex.android.ui.account;

import android.content.Context;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.ui.widget.WidgetHeader;

public final class PayoutDescriptionView extends WidgetHeader implements FormItem {
    private AccountModel accountModel;
    private Context context;
    
    public PayoutDescriptionView(final Context contextArg, final AccountModel accountModel) {
        super(contextArg);
        this.context = contextArg;
        this.accountModel = accountModel;
        setTitle(CarpoolingApplication.getDynamicConfig().getDynamicText("payout_description"));
    }
}
