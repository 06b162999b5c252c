/*
 * Subclass of the spaces startup activity that declares no members of its own.
 */
package com.meldevex.android.ch.ui;

public class StartupActivity extends com.meldevex.android.ui.spaces.startup.StartupActivity {

}
