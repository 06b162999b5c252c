/*
 * Plus-button handler. It raises value by one while below 9, then notifies plusListener and
 * changeListener and redraws the count.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class WidgetCounterPlusListener
  implements View.OnClickListener
{
  final WidgetCounter counter;

  WidgetCounterPlusListener(WidgetCounter paramWidgetCounter)
  {
    this.counter = paramWidgetCounter;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The counter stops at 9.
    if (this.counter.value < 9)
      this.counter.value = (1 + this.counter.value);
    // Listeners are called even when value was already 9 and did not change.
    if (this.counter.plusListener != null)
      this.counter.plusListener.onClick(this.counter);
    if (this.counter.changeListener != null)
      this.counter.changeListener.onClick(this.counter);
    this.counter.refreshCount();
  }
}
