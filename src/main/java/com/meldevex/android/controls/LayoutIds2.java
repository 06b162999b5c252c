/*
 * Holds five layout resource ids as non-final public static ints, so any code can reassign them.
 */
package com.meldevex.android.controls;

/** Generated layout resource ids. */
public final class LayoutIds2
{
  /**
   * Not ordered by value: this first field holds the largest of the five ids.
   */
  public static int layoutId1 = 2131492868;
  public static int layoutId2 = 2131492864;
  public static int layoutId3 = 2131492865;
  public static int layoutId4 = 2131492866;
  public static int layoutId5 = 2131492867;
}
