/*
 * Navigation callbacks the welcome screen's buttons invoke on the host activity.
 */
package com.meldevex.android.ui.spaces.startup;

public interface WelcomeActions {

  public void openLogin();
  public void openRegistration();
  public void openHome();

}
