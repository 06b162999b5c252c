/*
 * On a click of the payout row, lists the active pricing's payout account kinds in a themed dialog
 * and hands the pick to PayoutOptionClickListener. Nothing is shown when there is no active
 * pricing or its list is empty.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.meldevex.android.ResourceIds2;
import com.meldevex.android.ResourceIds3;
import com.meldevex.android.model.PaymentOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class PayoutOptionsClickListener implements View.OnClickListener {
    final PayoutOptionsRow owner;

    PayoutOptionsClickListener(PayoutOptionsRow payoutOptionsRow) {
        this.owner = payoutOptionsRow;
    }

    @Override
    public final void onClick(View view) {
        PaymentOption activePricing = this.owner.viewModel.getActivePricing();
        if (activePricing != null && activePricing.payoutAccounts.size() > 0) {
            // One label per entry in list order, e.g. ["bank", "paypal", "iban"] becomes the bank
            // string resource, the PayPal string resource and "iban".
            List labels = new ArrayList();
            Iterator it = activePricing.payoutAccounts.iterator();
            // Matching is case-sensitive here, and kinds other than "bank" or "paypal" are
            // labelled with their raw value.
            while (it.hasNext()) {
                String str = (String) it.next();
                if ("bank".equals(str)) {
                    labels.add(this.owner.activity.getString(ResourceIds2.payoutOptionBank));
                } else {
                    if ("paypal".equals(str)) {
                        labels.add(this.owner.activity.getString(ResourceIds2.payoutOptionPaypal));
                    } else {
                        labels.add(str);
                    }
                }
            }
            // toArray with a zero-length CharSequence array returns a correctly sized array of
            // that type, the form setItems takes.
            CharSequence[] items = (CharSequence[]) labels.toArray(new CharSequence[0]);
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this.owner.activity, ResourceIds3.dialogTheme));
            builder.setTitle(this.owner.activity.getString(ResourceIds2.payoutOptionsTitle));
            // The item listener indexes the unfiltered payoutAccounts list; every entry has a
            // label, so the positions match.
            builder.setItems(items, new PayoutOptionClickListener(this,
                    activePricing));
            builder.create().show();
        }
    }
}
