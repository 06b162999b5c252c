/*
 * Value object for one PayPal account built from JSON; the username comes from the
 * "paypal_username" key and can be replaced by the setter, while id and preferred come only from
 * JSON.
 */
package com.meldevex.android.model.payment;

import org.json.JSONObject;

public final class PaypalAccount {

    private String id;

    private String username;

    private boolean preferred;

    /**
     * A null object gives null; absent keys give empty strings and false.
     */
    public static PaypalAccount fromJson(JSONObject input) {
        PaypalAccount result = null;
        if (null != input) {
            result = new PaypalAccount();
            result.id = input.optString("id", "");
            result.username = input.optString("paypal_username", "");
            result.preferred = input.optBoolean("preferred", false);
        }
        return result;
    }

    public final void setUsername(String value) {
        username = value;
    }

    public final boolean isPreferred() {
        return preferred;
    }

    public final String getUsername() {
        return username;
    }

    public final String getId() {
        return id;
    }
}
