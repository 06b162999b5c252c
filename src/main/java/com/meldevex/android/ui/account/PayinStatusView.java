/*
 * Header placed under the payout rows, titled from a string resource with its divider hidden; its
 * listener reads the package-private model field and toggles visibility on each model change.
 */
package com.meldevex.android.ui.account;

import android.content.Context;

import com.meldevex.android.R;
import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.ui.widget.WidgetHeader;

public final class PayinStatusView extends WidgetHeader implements FormItem {
    AccountModel accountModel;
    private Context context;
    
    public PayinStatusView(final Context contextArg, final AccountModel accountModel) {
        super(contextArg);
        this.context = contextArg;
        this.accountModel = accountModel;
        setTitle(context.getString(R.string.payin_status_title));
        setDividerVisible(false);
        accountModel.addChangeListener(new PayinStatusListener(this));
    }
}
