/*
 * Receives clicks from LoginFragment2's first and second option buttons.
 */
package com.meldevex.android.ui.spaces.login;

public interface LoginFragmentListener {

  public abstract void onFirstButtonClicked();

  public abstract void onSecondButtonClicked();
}
