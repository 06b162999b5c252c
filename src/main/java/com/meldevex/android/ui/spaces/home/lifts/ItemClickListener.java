/*
 * Passes only the tapped row's adapter position to the owner's openItem, which picks the lift; the
 * view and row id are ignored.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped lift.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
   final LiftListFragment owner;

   ItemClickListener(final LiftListFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
      owner.openItem(position);
   }
}
