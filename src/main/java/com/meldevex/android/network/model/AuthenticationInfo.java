/*
 * Holds a driver's verification flags, filled in by AuthenticationParser.
 */
package com.meldevex.android.network.model;

public final class AuthenticationInfo {
    boolean mobileVerified;
    boolean facebookVerified;
    boolean passportVerified;
    boolean adacVerified;
    boolean adacKnown;
}
