/*
 * Click handler that calls fireClick on its WidgetDialog.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class WidgetDialogClickListener
  implements View.OnClickListener
{
  final WidgetDialog dialog;

  WidgetDialogClickListener(WidgetDialog paramWidgetDialog)
  {
    this.dialog = paramWidgetDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.dialog.fireClick();
  }
}
