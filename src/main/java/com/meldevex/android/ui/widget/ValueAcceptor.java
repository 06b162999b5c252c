/*
 * Callback contract deciding whether an int or a String value is accepted.
 */
package com.meldevex.android.ui.widget;

public abstract interface ValueAcceptor
{
  public abstract boolean accept(int paramInt);

  public abstract boolean accept(String paramString);
}
