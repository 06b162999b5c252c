/*
 * Passes each new price reported to this listener straight to the owning OptionsDialog's form
 * through setPrice, unchanged.
 */
package com.meldevex.android.ui.spaces.post.payment;

import com.meldevex.android.ui.widget.OnPriceChangedListener;

final class ValueChangeListener implements OnPriceChangedListener {
    final OptionsDialog owner;

    ValueChangeListener(OptionsDialog optionsDialog) {
        this.owner = optionsDialog;
    }

    @Override
    public final void onPriceChanged(int newPrice) {
        this.owner.form.setPrice(newPrice);
    }
}
