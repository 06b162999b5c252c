/*
 * Contract for objects exposing a display title through getTitle.
 */
package com.meldevex.android.ui.spaces.user.profile;

public interface Titled {

  public String getTitle();

}
