/*
 * Click handler that passes a click on to a WidgetButton's stored clickListener, if one is set. It
 * hands the listener the widget's inner button view rather than the clicked view.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class ForwardingClickListener
  implements View.OnClickListener
{
  final WidgetButton button;

  ForwardingClickListener(WidgetButton paramWidgetButton)
  {
    this.button = paramWidgetButton;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (((WidgetButton)this.button).clickListener != null)
      ((WidgetButton)this.button).clickListener.onClick(((WidgetButton)this.button).button);
  }
}
