/*
 * Receives the hash id, reason index, typed text and whether the lift repeats.
 */
package com.meldevex.android.ui.spaces.booking;

public interface DeleteListener
{

    public abstract void onDelete(String hashId, int i, String s, boolean repetitive);
}
