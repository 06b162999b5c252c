/*
 * Tri-state option stored as an int: -1 undefined, 0 false, 1 true; SearchPreferences maps any
 * other stored int back to undefined.
 */
package com.meldevex.android.model;

public enum OptionValue
{
    enOptionValueUndefined(-1)
    ,enOptionValueFalse(0)
    ,enOptionValueTrue(1)
    ;
    private final int value;
    OptionValue(int value)
    {
        this.value = value;
    }
    public int getValue()
    {
        return this.value;
    }
}
