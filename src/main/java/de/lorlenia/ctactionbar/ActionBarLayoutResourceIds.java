/*
 * Holds twelve consecutive integer values, 2131558400 through 2131558411, as public static fields
 * that other code reads by name; the class has no methods.
 */
package de.lorlenia.ctactionbar;

public final class ActionBarLayoutResourceIds {
    /**
     * These fields are static but not final, so any code can reassign them at runtime. Each one
     * starts equal to the number in its name.
     */
    public static int resId2131558400 = 2131558400;
    public static int resId2131558401 = 2131558401;
    public static int resId2131558402 = 2131558402;
    public static int resId2131558403 = 2131558403;
    public static int resId2131558404 = 2131558404;
    public static int resId2131558405 = 2131558405;
    public static int resId2131558406 = 2131558406;
    public static int resId2131558407 = 2131558407;
    public static int resId2131558408 = 2131558408;
    public static int resId2131558409 = 2131558409;
    public static int resId2131558410 = 2131558410;
    public static int resId2131558411 = 2131558411;
}
