/*
 * Outcome callbacks for a login attempt: a coded error with a message, success, or failure.
 */
package com.meldevex.android.ui.spaces.login;

public interface LoginCallbacks {

  public abstract void showError(int i, String s);

  public abstract void onLoginSucceeded();

  public abstract void onLoginFailed();
}
