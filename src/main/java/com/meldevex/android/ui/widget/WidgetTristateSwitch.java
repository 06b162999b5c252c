/*
 * Switch with on, off and undefined states, shown by two ToggleButtons. Clicks are handled by
 * TristateOnClickListener and TristateOffClickListener. setState checks at most one toggle and
 * reports the state to the stored listener.
 */
package com.meldevex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.controls.ControlMarker;

public class WidgetTristateSwitch extends WidgetBase
  implements ControlMarker
{
  private OnTristateChangedListener listener;
  private ToggleButton onButton;
  private ToggleButton offButton;
  private Tristate state = Tristate.enUndefined;

  public WidgetTristateSwitch(Context paramContext)
  {
    super(paramContext, AttrIds.widgetTristateSwitch);
    // In a layout editor the buttons are not looked up or wired, so they stay null; setState
    // checks for that.
    if (!isInEditMode())
      bindButtons();
  }

  public WidgetTristateSwitch(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet, AttrIds.widgetTristateSwitch);
    if (!isInEditMode())
      bindButtons();
  }

  public WidgetTristateSwitch(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt, AttrIds.widgetTristateSwitch);
    if (!isInEditMode())
      bindButtons();
  }

  private void bindButtons()
  {
    this.onButton = ((ToggleButton)findViewById(ResourceIds.tristateOn));
    this.offButton = ((ToggleButton)findViewById(ResourceIds.tristateOff));
    this.onButton.setOnClickListener(new TristateOnClickListener(this));
    this.offButton.setOnClickListener(new TristateOffClickListener(this));
  }

  public final void setListener(OnTristateChangedListener paramOnTristateChangedListener)
  {
    this.listener = paramOnTristateChangedListener;
  }

  public final void setState(Tristate paramTristate)
  {
    this.state = paramTristate;
    if (this.onButton != null)
      this.onButton.setChecked(Tristate.enOn == this.state);
    if (this.offButton != null)
      this.offButton.setChecked(Tristate.enOff == this.state);
    // The listener is called on every setState, even when the state is unchanged.
    if (this.listener != null)
      this.listener.onStateChanged(this.state);
  }
}
