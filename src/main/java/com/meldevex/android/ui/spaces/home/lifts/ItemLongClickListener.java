package com.meldevex.android.ui.spaces.home.lifts;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the menu of a long-pressed lift and consumes the event.
 */
final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
   final LiftListFragment owner;

   ItemLongClickListener(final LiftListFragment owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
      owner.showItemMenu(position);
      // True consumes the press, so no click follows the long press.
      return true;
   }
}
