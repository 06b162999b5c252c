package com.meldevex.android.ui.spaces.home.lifts;

/**
 * Reloads the fragment's lifts when user data changes.
 */
final class ReloadRunnableA implements Runnable {
   final LiftListFragment owner;

   ReloadRunnableA(final LiftListFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Same reload as the B and C runnables; only the trigger differs.
      owner.reload();
   }
}
