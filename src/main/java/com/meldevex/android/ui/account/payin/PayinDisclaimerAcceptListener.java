/*
 * The accept button of the payin disclaimer sets RESULT_OK on the hosting activity and finishes
 * it. PayinBankAccountActivity then resubmits with the user's confirmation.
 */
package com.meldevex.android.ui.account.payin;

import android.app.Activity;
import android.view.View;

final class PayinDisclaimerAcceptListener implements View.OnClickListener {

    final PayinDisclaimerFragment fragment;

    PayinDisclaimerAcceptListener(PayinDisclaimerFragment f) {
        fragment = f;
    }

    @Override
    public final void onClick(View v) {

        // getActivity() can be null once the fragment is detached, and in that case the tap is
        // ignored.
        Activity activity = fragment.getActivity();

        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, null);
            activity.finish();
        }
    }
}
