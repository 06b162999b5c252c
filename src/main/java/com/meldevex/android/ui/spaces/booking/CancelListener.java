/*
 * Receives the chosen reason index, -1 when none was checked, and the typed text.
 */
package com.meldevex.android.ui.spaces.booking;

public interface CancelListener
{

    public abstract void onCancel(int i, String s);
}
