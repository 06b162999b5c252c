/*
 * Minus-button handler. It steps value down by one while above minValue, otherwise sets it to
 * minValue, then notifies listeners and redraws.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class WidgetCounterMinusListener
  implements View.OnClickListener
{
  final WidgetCounter counter;

  WidgetCounterMinusListener(WidgetCounter paramWidgetCounter)
  {
    this.counter = paramWidgetCounter;
  }

  @Override
  public final void onClick(View paramView)
  {
    // With minValue 1: 3 becomes 2, 1 stays 1, and the initial 0 becomes 1.
    if (this.counter.minValue < this.counter.value)
      this.counter.value = (-1 + this.counter.value);
    else
      this.counter.value = this.counter.minValue;
    // Listeners run before refreshCount, so the display still shows the old number.
    if (this.counter.minusListener != null)
      this.counter.minusListener.onClick(this.counter);
    if (this.counter.changeListener != null)
      this.counter.changeListener.onClick(this.counter);
    this.counter.refreshCount();
  }
}
