/*
 * Maps an authentication JSON object to AuthenticationInfo, or returns null when the object is
 * absent.
 */
package com.meldevex.android.network.model;

import org.json.JSONObject;

public final class AuthenticationParser {
    public static AuthenticationInfo parse(JSONObject jsonObject) {
        AuthenticationInfo authenticationInfo = null;
        if (jsonObject != null) {
            authenticationInfo = new AuthenticationInfo();
            authenticationInfo.mobileVerified = jsonObject.optBoolean("authentication_mobile");
            authenticationInfo.facebookVerified = jsonObject.optBoolean("authentication_facebook");
            authenticationInfo.passportVerified = jsonObject.optBoolean("authentication_passport");
            authenticationInfo.adacVerified = jsonObject.optBoolean("authentication_adac");
            // optBoolean gives false both for a missing key and for an explicit false. This
            // separate has check records whether the key was sent at all.
            authenticationInfo.adacKnown = jsonObject.has("authentication_adac");
        }
        return authenticationInfo;
    }
}
