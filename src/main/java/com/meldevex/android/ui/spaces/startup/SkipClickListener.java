/*
 * Skip button handler: calls openHome on the fragment's actions, or does nothing when none are
 * attached.
 */
package com.meldevex.android.ui.spaces.startup;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {

  final WelcomeFragment fragment;

  SkipClickListener(WelcomeFragment fragment) {
    this.fragment = fragment;
  }

  // View.OnClickListener

  @Override
  public final void onClick(View v) {
    if (this.fragment.actions != null) {
      this.fragment.actions.openHome();
    }
  }

}
