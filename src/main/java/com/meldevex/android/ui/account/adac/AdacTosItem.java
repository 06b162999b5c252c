/*
 * A header row shows the text looked up under adac_tos_description in the dynamic configuration,
 * with its divider hidden. AdacAccountActivity places it as the last row of the payout form, just
 * above the submit button.
 */
package com.meldevex.android.ui.account.adac;

import android.support.v4.app.FragmentActivity;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.ui.widget.WidgetHeader;

//=== Code for form descriptions

public final class AdacTosItem extends WidgetHeader implements FormItem {

    public AdacTosItem(FragmentActivity activity) {
        super(activity);
        String disc = CarpoolingApplication.getDynamicConfig().getDynamicText("adac_tos_description");
        this.setTitle(disc);
        this.setDividerVisible(false);
    }

}
