/*
 * Declares an empty final class with no fields or methods.
 */
package com.meldevex.android.ui;

public final class HelpScrollActivity$API {
}
