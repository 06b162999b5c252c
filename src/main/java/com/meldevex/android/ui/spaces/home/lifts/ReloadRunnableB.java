package com.meldevex.android.ui.spaces.home.lifts;

/**
 * Reloads the fragment's lifts when a single lift is changed.
 */
final class ReloadRunnableB implements Runnable {
   final LiftListFragment owner;

   ReloadRunnableB(final LiftListFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Same reload as the A and C runnables; only the trigger differs.
      owner.reload();
   }
}
