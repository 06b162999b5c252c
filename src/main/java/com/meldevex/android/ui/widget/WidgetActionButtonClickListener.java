/*
 * Click handler on a WidgetActionButton's inner Button that calls the widget's fireClick, so the
 * stored listener receives the widget.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class WidgetActionButtonClickListener
  implements View.OnClickListener
{
  final WidgetActionButton owner;

  WidgetActionButtonClickListener(WidgetActionButton paramWidgetActionButton)
  {
    this.owner = paramWidgetActionButton;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.fireClick();
  }
}
