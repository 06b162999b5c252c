/*
 * Lenient string-to-number helpers for subclasses; they catch every exception, so bad input never
 * throws.
 */
package com.meldevex.android.model;

public abstract class ParseUtils
{
    protected static boolean parseBoolean(String szValue)
    {
        //  --- only a numeric 0 is false, anything else (even non-numeric text) is true
        boolean result = true;
        try
        {
            int test = Integer.parseInt(szValue);
            if (0 == test)
            {
                result = false;
            }
        }
        catch (Exception ignored)
        {
        }
        return result;
    }

    protected static int parseInt(String value)
    {
        // -1 doubles as the failure value, so decimal text falls through to the Double path: "3.7"
        // gives 3, "abc" or null stays -1, and a genuine "-1" is parsed again to the same value.
        int number = -1;
        try
        {
            number = Integer.parseInt(value);
        }
        catch (Exception ignored)
        {
        }
        if (-1 == number)
        {
            try
            {
                number = (int)Double.parseDouble(value);
            }
            catch (Exception ignored)
            {
            }
        }
        return number;
    }
}
