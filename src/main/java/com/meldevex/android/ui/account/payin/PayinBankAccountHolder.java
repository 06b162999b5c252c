/*
 * Holds one BankAccount, created with the holder, which the payin fields fill and submit sends.
 */
package com.meldevex.android.ui.account.payin;

import com.meldevex.android.model.payment.BankAccount;

public final class PayinBankAccountHolder {

    private BankAccount account = new BankAccount();

    public final BankAccount getAccount() {
        return account;
    }

}
