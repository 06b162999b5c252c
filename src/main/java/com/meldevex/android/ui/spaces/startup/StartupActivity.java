/*
 * Entry screen that hides the title bar, shows the startup layout and starts ConfigLoadTask. That
 * task later either calls openHome or adds a WelcomeFragment, whose buttons call back into the
 * WelcomeActions methods here. Login and registration both start HomeActivity and then
 * LoginActivity with a different KEY_EXTRA_SHOW value. Every navigation method finishes this
 * activity afterwards.
 */
package com.meldevex.android.ui.spaces.startup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ui.spaces.home.HomeActivity;
import com.meldevex.android.ui.spaces.login.LoginActivity;

public class StartupActivity extends FragmentActivity implements WelcomeActions {

  private final String logTag;
  private final int windowFeature;

  public StartupActivity() {
    logTag = StartupActivity.class.getCanonicalName();
    windowFeature = Window.FEATURE_NO_TITLE;
  }

  // WelcomeActions

  @Override
  public final void openLogin() {
    Intent homeIntent = new Intent(this, HomeActivity.class);
    startActivity(homeIntent);
    Intent loginIntent = new Intent(this, LoginActivity.class);
    loginIntent.putExtra("next_activity", "current");
    loginIntent.putExtra("KEY_EXTRA_SHOW", "KEY_VALUE_SHOW_LOGIN");
    startActivity(loginIntent);
    finish();
  }

  @Override
  public final void openRegistration() {
    Intent homeIntent = new Intent(this, HomeActivity.class);
    startActivity(homeIntent);
    Intent registrationIntent = new Intent(this, LoginActivity.class);
    registrationIntent.putExtra("next_activity", "current");
    registrationIntent.putExtra("KEY_EXTRA_SHOW", "KEY_VALUE_SHOW_REGISTRATION");
    startActivity(registrationIntent);
    finish();
  }

  @Override
  public final void openHome() {
    Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
    startActivity(homeIntent);
    finish();
  }

  // Activity

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // requestWindowFeature has to precede setContentView, otherwise the platform throws.
    requestWindowFeature(windowFeature);
    super.onCreate(savedInstanceState);

    this.setContentView(AttrIds.activityStartup);

    final StartupActivity self = this;
    // Both arguments are this activity, once as the callback target and once as the context.
    ConfigLoadTask configLoader = new ConfigLoadTask(this, self);
    configLoader.execute();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

}
