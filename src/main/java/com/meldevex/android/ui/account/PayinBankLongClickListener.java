/*
 * Consumes long presses on the pay-in bank row by returning true, with no other action.
 */
package com.meldevex.android.ui.account;

import android.view.View;

final class PayinBankLongClickListener implements View.OnLongClickListener {
    final PayinBankRow row;

    PayinBankLongClickListener(final PayinBankRow row) {
        this.row = row;
    }

    @Override
    public final boolean onLongClick(final View view) {
        return true;
    }
}
