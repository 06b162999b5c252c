/*
 * Fragment that shows two login option buttons from the options layout. Each button's click
 * listener forwards to the listener field. That field comes from the constructor or, failing that,
 * from a host activity that implements LoginFragmentListener, picked up in onAttach.
 */
package com.meldevex.android.ui.spaces.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ui.BaseFragment;

public final class LoginFragment2 extends BaseFragment {

  /**
   * Package-private so the two click listeners can read it at click time. It may stay null, and
   * then clicks are dropped.
   */
  LoginFragmentListener	listener;

  /**
   * The listener is held only in a field, not in arguments; a fragment the framework recreates
   * takes its host activity as the listener in onAttach.
   */
  public LoginFragment2() {
  }

  public LoginFragment2(LoginFragmentListener loginFragmentListener) {
    listener = loginFragmentListener;
  }

  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // A listener given to the constructor wins over the host activity; a host that does not
    // implement the interface leaves the field null.
    if (listener == null && activity instanceof LoginFragmentListener) {
      listener = (LoginFragmentListener) activity;
    }
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater,
      ViewGroup viewGroup, Bundle bundle) {
    View view = layoutInflater.inflate(AttrIds.loginOptionsLayout, viewGroup, false);
    Button button = (Button) view.findViewById(ResourceIds.firstButton);
    // A layout that lacks either button is tolerated, and that button just gets no listener.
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
