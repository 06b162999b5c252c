package com.meldevex.android.model;

/**
 * Deprecated marker interface.
 */
@Deprecated
public interface LegacyMarker
{
}
