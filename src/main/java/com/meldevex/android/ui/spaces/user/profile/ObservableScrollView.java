/*
 * ScrollView that notifies a registered ScrollListener when the content is scrolled exactly to the
 * bottom.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

  private final static String TAG = ObservableScrollView.class.getCanonicalName();

  private ScrollListener scrollListener = null;

  public ObservableScrollView(Context context) {
    super(context);
  }

  public ObservableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public final void setScrollListener(ScrollListener listener) {
    this.scrollListener = listener;
  }

  // works only for vertical bottom scroll detection
  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    // diff is the last child's bottom minus the visible bottom edge. A child ending at 1500 in a
    // 500-tall view scrolled to 1000 gives 0, which fires the listener on every scroll change
    // landing there; a null listener is skipped.
    View view = getChildAt(getChildCount() - 1);
    int diff = (view.getBottom() - (getHeight() + getScrollY()));
    if (diff == 0 && this.scrollListener != null) {
      this.scrollListener.onBottomReached();
    }
    super.onScrollChanged(l, t, oldl, oldt);
  }


}
