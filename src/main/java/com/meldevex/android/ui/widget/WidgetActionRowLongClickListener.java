package com.meldevex.android.ui.widget;

import android.view.View;

/**
 * Always returns true, so the long press is consumed and no normal click follows it.
 */
final class WidgetActionRowLongClickListener
  implements View.OnLongClickListener
{
  final WidgetActionRow row;

  WidgetActionRowLongClickListener(WidgetActionRow paramWidgetActionRow)
  {
    this.row = paramWidgetActionRow;
  }

  @Override
  public final boolean onLongClick(View paramView)
  {
    this.row.fireLongClick();
    return true;
  }
}
