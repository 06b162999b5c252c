package com.meldevex.android.ui.spaces.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ui.BaseFragment;

/**
 * Login options screen with two buttons, each forwarded to the listener given at construction.
 */
public final class LoginFragment2 extends BaseFragment {

  LoginFragmentListener	listener;

  /**
   * The listener is held only in a field, not in arguments, so a fragment the framework recreates
   * gets a null listener and its clicks do nothing.
   */
  public LoginFragment2(LoginFragmentListener loginFragmentListener) {
    listener = loginFragmentListener;
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater,
      ViewGroup viewGroup, Bundle bundle) {
    View view = layoutInflater.inflate(AttrIds.loginOptionsLayout, viewGroup, false);
    Button button = (Button) view.findViewById(ResourceIds.firstButton);
    // Either button may be missing from the layout; a listener is attached only when the view is
    // found.
    if (button != null) {
      button.setOnClickListener(new FirstButtonClickListener(this));
    }
    Button button1 = (Button) view.findViewById(ResourceIds.secondButton);
    if (button1 != null) {
      button1.setOnClickListener(new SecondButtonClickListener(this));
    }
    return view;
  }
}
