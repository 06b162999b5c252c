/*
 * Parses the account summary reply into up to three accounts: a payout bank account, a payout
 * PayPal account and a payin bank account. Each has a flag that is true when its key exists in the
 * payout or payin object, and an account object that is set only when that key holds a JSON
 * object. So {"payout":{"paypal":null}} sets hasPayoutPaypal to true but leaves getPayoutPaypal
 * null.
 */
package com.meldevex.android.model.payment;

import android.text.TextUtils;

import com.google.common.collect.Iterators;

import org.json.JSONObject;

public final class PaymentAccounts {

    private boolean hasPayoutBank;

    private BankAccount payoutBank;

    private boolean hasPayoutPaypal;

    private PaypalAccount payoutPaypal;

    private boolean hasPayinBank;

    private BankAccount payinBank;

    /**
     * An empty or null payload leaves every flag false and every account null. A payload that
     * does not parse throws, so the fetch fails and the cached accounts stay.
     */
    public PaymentAccounts(String payload) {
        if (!TextUtils.isEmpty(payload)) {
            try {
                if (!TextUtils.isEmpty(payload)) {
                    JSONObject json = new JSONObject(payload);
                    JSONObject payout = json.optJSONObject("payout");
                    if (null != payout) {
                        // A fresh key iterator is taken for each flag because Iterators.any
                        // advances the iterator it scans.
                        hasPayoutBank = Iterators.any(payout.keys(), new PayoutBankKeyFilter(this));
                        JSONObject bankPayout = payout.optJSONObject("bank");
                        if (null != bankPayout) {
                            payoutBank = BankAccount.fromJson(bankPayout);
                        }
                        hasPayoutPaypal = Iterators.any(payout.keys(), new PayoutPaypalKeyFilter(this));
                        JSONObject paypalPayout = payout.optJSONObject("paypal");
                        if (null != paypalPayout) {
                            payoutPaypal = PaypalAccount.fromJson(paypalPayout);
                        }
                    }
                    JSONObject payin = json.optJSONObject("payin");
                    if (null != payin) {
                        hasPayinBank = Iterators.any(payin.keys(), new PayinBankKeyFilter(this));
                        JSONObject bankPayin = payin.optJSONObject("bank");
                        if (null != bankPayin) {
                            payinBank = BankAccount.fromJson(bankPayin);
                        }
                    }
                }
            }
            catch (Exception e) {
                // Any parse failure, a JSONException included, is rethrown unchecked, so callers
                // such as the tasks' call methods, which declare no checked exceptions, need no
                // try block.
                throw new IllegalArgumentException(e);
            }
        }
    }

    public final BankAccount getPayoutBank() {
        return payoutBank;
    }

    public final boolean hasPayoutBank() {
        return hasPayoutBank;
    }

    public final PaypalAccount getPayoutPaypal() {
        return payoutPaypal;
    }

    public final boolean hasPayoutPaypal() {
        return hasPayoutPaypal;
    }

    public final BankAccount getPayinBank() {
        return payinBank;
    }

    public final boolean hasPayinBank() {
        return hasPayinBank;
    }

    /**
     * Same value as hasPayinBank, since a bank account is the only payin kind parsed.
     */
    public final boolean hasPayin() {
        return hasPayinBank;
    }

    /**
     * True when either payout kind has its key present, even if its account object is null.
     */
    public final boolean hasPayout() {
        return (hasPayoutBank || hasPayoutPaypal);
    }
}
