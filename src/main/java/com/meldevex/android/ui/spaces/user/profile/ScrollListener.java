/*
 * Callback ObservableScrollView fires when its content reaches exactly the bottom.
 */
package com.meldevex.android.ui.spaces.user.profile;

public interface ScrollListener {

  public void onBottomReached();

}
