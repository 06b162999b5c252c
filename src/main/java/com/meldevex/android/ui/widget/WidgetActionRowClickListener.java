package com.meldevex.android.ui.widget;

import android.view.View;

final class WidgetActionRowClickListener
  implements View.OnClickListener
{
  final WidgetActionRow row;

  WidgetActionRowClickListener(WidgetActionRow paramWidgetActionRow)
  {
    this.row = paramWidgetActionRow;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.row.fireClick();
  }
}
