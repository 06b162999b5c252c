/*
 * Maps runtime class names to a string and to an enabled flag through two static maps, filled by
 * ActivityFlags and ActivityUrlMap. Keys are fully qualified names as returned by
 * getClass().getName(), so a nested class is looked up as Outer$Inner.
 */
package com.meldevex.android.model;

import com.google.common.base.Strings;

import java.util.Map;

public final class ClassFlags
{
    private static Map<String, Boolean> booleanByClassName = new ActivityFlags();
    private static Map<String, String> stringByClassName = new ActivityUrlMap();

    /**
     * Returns null for a null object or for a class with no entry.
     */
    public static String lookupByObject(Object object)
    {
        String result = null;

        if (object != null)
        {
            String className = object.getClass().getName();
            if (stringByClassName.containsKey(className))
            {
                String mappedValue = stringByClassName.get(className);
                result = mappedValue;
            }
        }

        return result;
    }

    /**
     * Same lookup, but by a name given directly; a null or empty name returns null without
     * touching the map.
     */
    public static String lookupByName(String className)
    {
        String result = null;

        if (!Strings.isNullOrEmpty(className))
        {
            if (stringByClassName.containsKey(className))
            {
                String mappedValue = stringByClassName.get(className);
                result = mappedValue;
            }
        }

        return result;
    }

    public static boolean isEnabled(Object object)
    {
        // Defaults to true, so a null object or an unlisted class counts as enabled; only an entry
        // mapped to false disables it.
        boolean result = true;

        if (object != null)
        {
            String className = object.getClass().getName();
            if (!Strings.isNullOrEmpty(className))
            {
                if (booleanByClassName.containsKey(className))
                {
                    boolean isEnabled = booleanByClassName.get(className);
                    result = isEnabled;
                }
            }
        }

        return result;
    }
}
