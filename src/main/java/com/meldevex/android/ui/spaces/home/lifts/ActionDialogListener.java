package com.meldevex.android.ui.spaces.home.lifts;

import android.content.DialogInterface;

import com.meldevex.android.ui.RepetitionSettings;

import java.util.ArrayList;

/**
 * Runs the long-press menu entry chosen for a lift: delete cancels it (after a confirmation when
 * the lift takes bookings), cancel only closes the menu.
 */
final class ActionDialogListener implements DialogInterface.OnClickListener {
   final LiftListFragment owner;
   /**
    * The menu entries in the order shown, so which indexes them directly.
    */
   final ArrayList<RepetitionSettings> entries;
   final LiftItem item;

   ActionDialogListener(final LiftListFragment owner, final ArrayList<RepetitionSettings> entries, final LiftItem item) {
      this.owner = owner;
      this.entries = entries;
      this.item = item;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Action 1 is the fragment's delete entry.
      if (entries.get(which).action == 1) {
         // paymentEnabled decides whether a confirmation comes first.
         owner.confirmCancel(item.hashId, item.paymentEnabled);
      }
      // Dismissed for every entry, delete included.
      dialog.dismiss();
   }
}
