/*
 * Dialog button handler that, for any button it is set on, passes the stored lift hash id to the
 * owner's showErrorDialog.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import android.content.DialogInterface;

final class ConfirmCancelListener implements DialogInterface.OnClickListener {
   final LiftListFragment owner;
   final String hashId;

   ConfirmCancelListener(final LiftListFragment owner, final String hashId) {
      this.owner = owner;
      this.hashId = hashId;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      owner.showErrorDialog(hashId);
   }
}
