/*
 * Final class with no members, so it offers nothing to call.
 */
package com.meldevex.android.controls;

public final class ControlUtils {
}
