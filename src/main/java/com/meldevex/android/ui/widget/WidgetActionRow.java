/*
 * Row widget with an icon, a title, a subtitle, a divider and an inner Button, built by inflating
 * its layout into this LinearLayout. The inner Button's click and long click go through two
 * listener classes to fireClick and fireLongClick. Those methods call the stored listeners with
 * the row as the view. An index can be kept on the row, and setControlState switches the row
 * between a disabled and an enabled look.
 */
package com.meldevex.android.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.controls.ControlMarker;
import com.meldevex.android.controls.ControlState;
import com.meldevex.android.ui.ViewEnabler;

public final class WidgetActionRow extends LinearLayout
  implements ControlMarker
{
  protected ImageView iconView;
  TextView subtitleView;
  TextView titleView;
  int index = -1;
  View divider;
  View.OnClickListener clickListener = null;
  View.OnLongClickListener longClickListener = null;

  public WidgetActionRow(Context paramContext)
  {
    super(paramContext);
    // Inflation has to come first: the findViewById calls below find nothing before it.
    View.inflate(paramContext, AttrIds.widgetActionRow, this);
    this.iconView = ((ImageView)findViewById(ResourceIds.actionRowIcon));
    this.titleView = ((TextView)findViewById(ResourceIds.actionRowTitle));
    this.subtitleView = ((TextView)findViewById(ResourceIds.actionRowSubtitle));
    Button localButton = (Button)findViewById(ResourceIds.actionRowButton);
    this.divider = findViewById(ResourceIds.actionRowDivider);
    if (localButton != null)
    {
      localButton.setOnClickListener(new WidgetActionRowClickListener(this));
      localButton.setOnLongClickListener(new WidgetActionRowLongClickListener(this));
    }
  }

  public final void fireClick()
  {
    if (this.clickListener != null)
      this.clickListener.onClick(this);
  }

  public final void fireLongClick()
  {
    if (this.longClickListener != null)
      this.longClickListener.onLongClick(this);
  }

  public final int getIndex()
  {
    return this.index;
  }

  public final void setControlState(ControlState paramControlState)
  {
    // Only the Disabled and Enabled states change anything; any other value, including null,
    // leaves the row as it is.
    if (ControlState.enControlState_Disabled == paramControlState)
    {
      ViewEnabler.Disable(this);
      // 4 is View.INVISIBLE, which hides the divider but keeps its space in the row.
      this.divider.setVisibility(4);
      // The color id comes from ViewEnabler and is resolved through this view's resources.
      this.subtitleView.setTextColor(getResources().getColor(ViewEnabler.disabledTextColor));
    }
    else if (ControlState.enControlState_Enabled == paramControlState)
    {
      ViewEnabler.Enable(this);
      // 0 is View.VISIBLE.
      this.divider.setVisibility(0);
      this.subtitleView.setTextColor(getResources().getColor(ViewEnabler.enabledTextColor));
    }
  }

  public final void setIndex(int paramInt)
  {
    // Stored for callers through getIndex; the row itself does not read it.
    this.index = paramInt;
  }

  @Override
  public final void setOnClickListener(View.OnClickListener paramOnClickListener)
  {
    this.clickListener = paramOnClickListener;
  }

  @Override
  public final void setOnLongClickListener(View.OnLongClickListener paramOnLongClickListener)
  {
    this.longClickListener = paramOnLongClickListener;
  }

  public final void setSubtitle(String paramString)
  {
    if (this.subtitleView != null)
      this.subtitleView.setText(paramString);
  }

  public final void setTitle(String paramString)
  {
    if (this.titleView != null)
      this.titleView.setText(paramString);
  }
}
