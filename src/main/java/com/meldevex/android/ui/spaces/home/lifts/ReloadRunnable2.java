/*
 * Runnable that, when run, hides the owning LiftListFragment's progress display.
 */
package com.meldevex.android.ui.spaces.home.lifts;

final class ReloadRunnable2 implements Runnable {
   final LiftListFragment owner;
   
   ReloadRunnable2(final LiftListFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      owner.hideProgress();
   }
}
