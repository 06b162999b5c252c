/*
 * Counter widget showing a number with minus and plus buttons, plus a label chosen by a plural
 * flag. The button handlers, WidgetCounterMinusListener and WidgetCounterPlusListener, change
 * value directly and keep it between minValue and 9. They then notify minusListener or
 * plusListener and changeListener, and finally call refreshCount to show the number. setValue and
 * getValue let callers set and read the number without those bounds.
 */
package com.meldevex.android.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.StringIds;
import com.meldevex.android.controls.ControlMarker;
import com.meldevex.android.controls.ControlState;
import com.meldevex.android.ui.ViewEnabler;

public final class WidgetCounter extends WidgetBase
  implements ControlMarker
{
  /**
   * Starts at 0, which may be below minValue; the first minus click lifts it to minValue.
   */
  int value = 0;
  int minValue = 1;
  private final int maxValue = 9;
  private boolean plural = false;
  TextView labelView;
  TextView countView;
  Button minusButton;
  Button plusButton;
  View.OnClickListener changeListener = null;
  View.OnClickListener minusListener = null;
  View.OnClickListener plusListener = null;

  public WidgetCounter(Context paramContext, boolean paramBoolean, int paramInt)
  {
    super(paramContext, AttrIds.widgetCounter);
    this.plural = paramBoolean;
    // Lower bound used by the minus button. With 1, for example, the buttons cannot take the
    // counter below 1.
    this.minValue = paramInt;
    // The label and count use the platform ids text1 and text2 inside the widget's layout.
    this.labelView = ((TextView)findViewById(android.R.id.text1));
    if (this.labelView != null)
    {
      if (this.plural)
        this.labelView.setText(paramContext.getString(StringIds.counterLabelPlural));
      else
        this.labelView.setText(paramContext.getString(StringIds.counterLabelSingular));
    }
    this.countView = ((TextView)findViewById(android.R.id.text2));
    this.minusButton = ((Button)findViewById(ResourceIds.counterMinus));
    if (this.minusButton != null)
    {
      this.minusButton.setOnClickListener(new WidgetCounterMinusListener(this));
      // The plus button is looked up and wired only when the minus button exists; otherwise
      // plusButton stays null.
      this.plusButton = ((Button)findViewById(ResourceIds.counterPlus));
      if (this.plusButton != null)
        this.plusButton.setOnClickListener(new WidgetCounterPlusListener(this));
    }
  }

  final void refreshCount()
  {
    if (this.countView != null)
      this.countView.setText(String.valueOf(this.value));
  }

  public final int getValue()
  {
    return this.value;
  }

  public final void setControlState(ControlState paramControlState)
  {
    // Other states, including null, change nothing.
    if (ControlState.enControlState_Disabled == paramControlState)
    {
      ViewEnabler.Disable(this);
      this.countView.setTextColor(getResources().getColor(ViewEnabler.disabledTextColor));
      // 4 is View.INVISIBLE: the buttons disappear but keep their space.
      this.minusButton.setVisibility(4);
      this.plusButton.setVisibility(4);
    }
    else if (ControlState.enControlState_Enabled == paramControlState)
    {
      ViewEnabler.Enable(this);
      this.countView.setTextColor(getResources().getColor(ViewEnabler.enabledTextColor));
      this.minusButton.setVisibility(0);
      this.plusButton.setVisibility(0);
    }
  }

  @Override
  public final void setOnClickListener(View.OnClickListener paramOnClickListener)
  {
    // Stored as the change listener that both button handlers call with the counter after each
    // press.
    this.changeListener = paramOnClickListener;
  }

  public final void setValue(int paramInt)
  {
    // No clamping here: the minValue and 9 bounds apply only in the button handlers.
    this.value = paramInt;
    refreshCount();
  }
}
