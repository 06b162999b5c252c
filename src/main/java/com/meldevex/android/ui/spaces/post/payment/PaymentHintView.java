/*
 * A header item showing a fixed title from a string resource; it registers no listener, so unlike
 * the other payment views its content does not follow later model changes.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.content.Context;

import com.meldevex.android.ResourceIds2;
import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.ui.spaces.post.PriceModel;
import com.meldevex.android.ui.widget.WidgetHeader;

public final class PaymentHintView extends WidgetHeader implements FormItem {
    private Context context;
    private PriceModel viewModel;

    public PaymentHintView(Context context, PriceModel viewModel) {
        super(context);

        this.context = context;
        this.viewModel = viewModel;

        setTitle(this.context.getString(ResourceIds2.paymentHintTitle));
    }
}
