/*
 * Value object for one bank account, filled either from a JSON object by fromJson or field by
 * field through setters, and read back through getters. The id and preferred flag have no setters,
 * so they come only from JSON; an instance built with setters alone keeps a null id and a false
 * preferred flag.
 */
package com.meldevex.android.model.payment;

import org.json.JSONObject;

public final class BankAccount {

    private String id;

    private String accountHolder;

    private String accountNumber;

    private String bankIdentifier;

    private String bankName;

    private boolean preferred;

    /**
     * Returns null for a null object. Each absent key falls back to an empty string, or to false
     * for preferred, so an empty object {} gives an account whose text fields are all empty rather
     * than null.
     */
    public static BankAccount fromJson(JSONObject input) {
        BankAccount account = null;
        if (null != input) {
            account = new BankAccount();
            account.id = input.optString("id", "");
            account.accountHolder = input.optString("account_holder", "");
            account.accountNumber = input.optString("account_number", "");
            account.bankIdentifier = input.optString("bank_identifier", "");
            account.bankName = input.optString("bank_name", "");
            account.preferred = input.optBoolean("preferred", false);
        }
        return account;
    }

    public final void setAccountHolder(String value) {
        accountHolder = value;
    }

    public final boolean isPreferred() {
        return preferred;
    }

    public final String getId() {
        return id;
    }

    public final void setAccountNumber(String value) {
        accountNumber = value;
    }

    public final String getAccountHolder() {
        return accountHolder;
    }

    public final void setBankIdentifier(String value) {
        bankIdentifier = value;
    }

    public final String getAccountNumber() {
        return accountNumber;
    }

    public final void setBankName(String value) {
        bankName = value;
    }

    public final String getBankIdentifier() {
        return bankIdentifier;
    }

    public final String getBankName() {
        return bankName;
    }
}
