/*
 * Empty marker type; HelpPagerAdapter passes the activity to each help page through it.
 */
package com.meldevex.android.ui;

public interface HelpFragmentListener {
}
