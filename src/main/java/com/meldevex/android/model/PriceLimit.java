package com.meldevex.android.model;

/**
 * The int values are what PaymentOptions uses as defaults, e.g. -1 for a missing price.
 */
public enum PriceLimit
{
    /**
     * Constants for Price levels, e.g. to specify a desired maximum price
     */
    enLiftPrice_Undefined(-1)
    ,enLiftPrice_Negotiable(0)
    ,enLiftPrice_Max(100)
    ;

    private final int value;
    PriceLimit(int value)
    {
        this.value = value;
    }
    public int getValue()
    {
        return this.value;
    }

}
