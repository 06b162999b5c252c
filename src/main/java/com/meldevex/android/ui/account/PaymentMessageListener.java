package com.meldevex.android.ui.account;

/**
 * Takes a removal message and lets the user confirm it before it is sent on.
 */
public interface PaymentMessageListener {
    void showMessage(String message);
}
