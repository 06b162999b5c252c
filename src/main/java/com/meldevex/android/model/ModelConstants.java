/*
 * Final class with no members; it defines no constants.
 */
package com.meldevex.android.model;

public final class ModelConstants
{
}
