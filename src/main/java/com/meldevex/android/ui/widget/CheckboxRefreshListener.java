/*
 * Click handler that makes a WidgetCheckbox refresh its checked state and then notify its
 * listeners, without toggling anything itself.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class CheckboxRefreshListener
  implements View.OnClickListener
{
  final WidgetCheckbox checkbox;

  CheckboxRefreshListener(WidgetCheckbox paramWidgetCheckbox)
  {
    this.checkbox = paramWidgetCheckbox;
  }

  @Override
  public final void onClick(View paramView)
  {
    // State is refreshed before notifying, so listeners read the current checked value.
    this.checkbox.updateCheckedState();
    this.checkbox.notifyCheckedChanged();
  }
}
