/*
 * Long-click handler on a WidgetActionButton's inner Button. It calls fireLongClick and always
 * returns true, consuming the event even when no listener is stored.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class WidgetActionButtonLongClickListener
  implements View.OnLongClickListener
{
  final WidgetActionButton owner;

  WidgetActionButtonLongClickListener(WidgetActionButton paramWidgetActionButton)
  {
    this.owner = paramWidgetActionButton;
  }

  @Override
  public final boolean onLongClick(View paramView)
  {
    this.owner.fireLongClick();
    return true;
  }
}
