/*
 * TextWatcher held for a LoginFragment. Its before-change and on-change callbacks are empty, and
 * afterTextChanged only converts the edited text to a string, keeping nothing and never touching
 * the fragment.
 */
package com.meldevex.android.ui.spaces.login;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginTextWatcher implements TextWatcher {

  final com.meldevex.android.ui.spaces.login.LoginFragment owner;

  LoginTextWatcher(com.meldevex.android.ui.spaces.login.LoginFragment fragment) {
    this.owner = fragment;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    editable.toString();
  }

  @Override
  public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

  }

  @Override
  public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {

  }
}
