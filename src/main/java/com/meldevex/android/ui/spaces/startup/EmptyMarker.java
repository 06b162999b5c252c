package com.meldevex.android.ui.spaces.startup;

/**
 * Has no state or behaviour; creating one has no effect.
 */
public final class EmptyMarker {

  /**
   * Creates a new {@link EmptyMarker} class instance.
   */
  public EmptyMarker() {
  }

}
