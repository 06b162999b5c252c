/*
 * A header row shows the text looked up under adac_account_description in the dynamic
 * configuration, with its divider hidden. AdacAccountActivity places it as the first row of the
 * payout form.
 */
package com.meldevex.android.ui.account.adac;

import android.support.v4.app.FragmentActivity;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.ui.widget.WidgetHeader;

public final class AdacAccountDescriptionItem extends WidgetHeader implements FormItem {

    public AdacAccountDescriptionItem(FragmentActivity activity) {
        super(activity);
        String disc = CarpoolingApplication.getDynamicConfig().getDynamicText("adac_account_description");
        this.setTitle(disc);
        this.setDividerVisible(false);
    }

}
