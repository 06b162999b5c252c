package com.meldevex.android.ui.account;

/**
 * Takes the id of a payout account and lets the user confirm it before it is sent on.
 */
public interface PaymentMessageListener {
    void confirmPreferredPayout(String accountId);
}
