/*
 * Holds one PayoutRequest, created with the holder, which the payout fields fill and the submit
 * listener sends.
 */
package com.meldevex.android.ui.account.adac;

import com.meldevex.android.model.payment.PayoutRequest;

public final class AdacAccountHolder {

    private PayoutRequest account = new PayoutRequest();

    public final PayoutRequest getAccount() {
        return account;
    }

}
