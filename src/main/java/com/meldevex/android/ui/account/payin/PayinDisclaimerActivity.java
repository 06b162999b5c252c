/*
 * Hosts the payin disclaimer screen: it inflates activity_payin_disclaimer and sets its title. The
 * disclaimer content and the accept button are handled by PayinDisclaimerFragment.
 */
package com.meldevex.android.ui.account.payin;

import android.os.Bundle;

import com.meldevex.android.R;
import com.meldevex.android.ui.BaseActivity;

public class PayinDisclaimerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payin_disclaimer);
        getTitleBar().setTitle(getString(R.string.message_confirm_payin_title));
    }
}
