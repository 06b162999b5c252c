/*
 * Welcome screen with login, register and skip buttons, added by ConfigLoadTask for users who are
 * not logged in. On attach it casts the host activity to WelcomeActions and keeps it in actions.
 * Each button's listener reads that field at click time and calls the matching navigation method.
 */
package com.meldevex.android.ui.spaces.startup;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;

public final class WelcomeFragment extends Fragment {

  private final static int ID_LOGIN_BUTTON = ResourceIds.welcomeLoginButton;
  private final static int ID_REGISTER_BUTTON = ResourceIds.welcomeRegisterButton;
  private final static int ID_SKIP_BUTTON = ResourceIds.welcomeSkipButton;

  /**
   * Package-visible so the click listeners can read it; it stays null until onAttach runs.
   */
  WelcomeActions actions;

  public WelcomeFragment() {
  }

  // Fragment

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    try {
      // A host that does not implement WelcomeActions fails here on attach, not on the first
      // click.
      this.actions = (WelcomeActions)this.getActivity();
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement WelcomeFragmentActions");
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View result = inflater.inflate(AttrIds.fragmentWelcome, container, false);

    // login
    Button loginButton = (Button)result.findViewById(WelcomeFragment.ID_LOGIN_BUTTON);
    // A button missing from the layout is left unwired instead of failing.
    if (loginButton != null) {
      loginButton.setOnClickListener(new LoginClickListener(this));
    }

    // registration
    Button registerButton = (Button)result.findViewById(WelcomeFragment.ID_REGISTER_BUTTON);
    if (registerButton != null) {
      registerButton.setOnClickListener(new RegisterClickListener(this));
    }

    // skip
    Button skipButton = (Button)result.findViewById(WelcomeFragment.ID_SKIP_BUTTON);
    if (skipButton != null) {
      skipButton.setOnClickListener(new SkipClickListener(this));
    }

    return result;
  }

}
