/*
 * Posted to show the owner's progress indicator with the text of the cancelProgress resource, read
 * from the owner when it runs.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import com.meldevex.android.ResourceIds2;

final class ShowMessageRunnable implements Runnable {
   final LiftListFragment owner;

   ShowMessageRunnable(final LiftListFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      owner.showProgress(owner.getText(ResourceIds2.cancelProgress).toString());
   }
}
