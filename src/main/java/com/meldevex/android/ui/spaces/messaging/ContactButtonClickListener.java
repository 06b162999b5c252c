/*
 * Forwards a click on the action bar's contact name to the given button via callOnClick. That runs
 * the button's own click listener, the profile opener set in onCreate.
 */
package com.meldevex.android.ui.spaces.messaging;

import android.view.View;
import android.widget.Button;

final class ContactButtonClickListener implements View.OnClickListener {
  final MessageListActivity owner;
  final Button button;

  ContactButtonClickListener(MessageListActivity messagelistactivity, Button button) {
    owner = messagelistactivity;
    this.button = button;
  }

  @Override
  public final void onClick(View view) {
    button.callOnClick();
  }
}
