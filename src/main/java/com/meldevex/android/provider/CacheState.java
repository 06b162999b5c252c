/*
 * Two states with explicit integer codes, 0 for in progress and 1 for up to date, returned by
 * getValue.
 */
package com.meldevex.android.provider;

public enum CacheState {
    enInProgress(0),
    enUpToDate(1);

    private final int value;

    CacheState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
