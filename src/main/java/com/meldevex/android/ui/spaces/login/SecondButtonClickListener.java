/*
 * Click listener for LoginFragment2's second button that forwards each click to the fragment's
 * listener when one is set.
 */
package com.meldevex.android.ui.spaces.login;

import android.view.View;

final class SecondButtonClickListener implements View.OnClickListener {

  final com.meldevex.android.ui.spaces.login.LoginFragment2 owner;

  SecondButtonClickListener(com.meldevex.android.ui.spaces.login.LoginFragment2 loginfragment2) {
    this.owner = loginfragment2;
  }

  @Override
  public final void onClick(View view) {
    if (this.owner.listener != null) {
      this.owner.listener.onSecondButtonClicked();
    }
  }
}
