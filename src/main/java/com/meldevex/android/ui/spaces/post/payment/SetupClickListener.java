/*
 * On a click, calls the static OptionsDialog.showPriceOptions with the dialog this listener was
 * created for.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.view.View;

final class SetupClickListener implements View.OnClickListener {
    final OptionsDialog owner;

    SetupClickListener(OptionsDialog optionsDialog) {
        this.owner = optionsDialog;
    }

    @Override
    public final void onClick(View view) {
        OptionsDialog.showPriceOptions(this.owner);
    }
}
