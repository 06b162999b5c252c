/*
 * Declares an empty final class with no fields or methods.
 */
package com.meldevex.android;

public final class NoopHolder {
}
