/*
 * Search or lift kind, each carrying the short code that SearchPreferences stores and compares;
 * the undefined kind uses an empty code.
 */
package com.meldevex.android.model;

public enum LiftType {

    /**
     * Constants for Lift and Search type
     */
    enLiftTypeUndefined("")
    ,enLiftTypeBid("b")
    ,enLiftTypeSearch("s")
    ;

    private final String value;
    LiftType(String value)
    {
        this.value = value;
    }
    public String getValue()
    {
        return value;
    }

}
