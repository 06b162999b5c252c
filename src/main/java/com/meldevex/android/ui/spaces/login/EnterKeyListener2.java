/*
 * Key listener for a LoginFragment that returns true, marking the event consumed, only when the
 * action is 0 and the key code is 66. It does nothing else with that event, and every other event
 * returns false.
 */
package com.meldevex.android.ui.spaces.login;

import android.view.KeyEvent;
import android.view.View;

final class EnterKeyListener2 implements View.OnKeyListener {

  final com.meldevex.android.ui.spaces.login.LoginFragment owner;

  EnterKeyListener2(com.meldevex.android.ui.spaces.login.LoginFragment fragment) {
    this.owner = fragment;
  }

  @Override
  public final boolean onKey(View view, int keycode, KeyEvent event) {
    boolean keyDownAndEnter = false;
    if (event.getAction() == 0) {
      if (66 == keycode) {
        keyDownAndEnter = true;
      }
    }
    return keyDownAndEnter;
  }
}
