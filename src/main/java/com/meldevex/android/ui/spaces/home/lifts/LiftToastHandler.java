/*
 * Shows, as a long toast over the owning LiftListFragment's activity, the "text" string carried in
 * each message's data Bundle.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class LiftToastHandler extends Handler {
   final LiftListFragment owner;

   LiftToastHandler(final LiftListFragment owner) {
      this.owner = owner;
   }

   // Display a toast for the information passed in the message
   @Override
   public final void handleMessage(Message msg) {
      final Bundle b = msg.getData();
      String text = b.getString("text");

      Toast.makeText(
            owner.getActivity(), text,
            Toast.LENGTH_LONG).show();
   }
}
