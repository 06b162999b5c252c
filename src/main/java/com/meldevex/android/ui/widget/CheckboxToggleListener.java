/*
 * Click handler that flips the WidgetCheckbox's inner CheckBox, then refreshes the widget's state
 * and notifies its listeners, in that order.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class CheckboxToggleListener
  implements View.OnClickListener
{
  final WidgetCheckbox checkbox;

  CheckboxToggleListener(WidgetCheckbox paramWidgetCheckbox)
  {
    this.checkbox = paramWidgetCheckbox;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The toggle comes first, so the refresh and the notification both see the new checked value.
    this.checkbox.checkBox.setChecked(!this.checkbox.checkBox.isChecked());
    this.checkbox.updateCheckedState();
    this.checkbox.notifyCheckedChanged();
  }
}
