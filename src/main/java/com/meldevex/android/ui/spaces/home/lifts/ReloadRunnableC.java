package com.meldevex.android.ui.spaces.home.lifts;

/**
 * Reloads the fragment's lifts when a message comes in.
 */
final class ReloadRunnableC implements Runnable {
   final LiftListFragment owner;

   ReloadRunnableC(final LiftListFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Same reload as the A and B runnables; only the trigger differs.
      owner.reload();
   }
}
