/*
 * Section header widget with a title in the platform text1 view and a divider that can be hidden.
 * Both setters do nothing when the layout lacks the child.
 */
package com.meldevex.android.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.controls.ControlMarker;

public class WidgetHeader extends WidgetBase
  implements ControlMarker
{
  View divider = findViewById(ResourceIds.headerDivider);
  TextView titleView = (TextView)findViewById(android.R.id.text1);

  public WidgetHeader(Context paramContext)
  {
    super(paramContext, AttrIds.widgetHeader);
  }

  public final void hideDivider()
  {
    // 8 is View.GONE, so the divider also stops taking space.
    if (this.divider != null)
      this.divider.setVisibility(8);
  }

  public final void setTitle(String paramString)
  {
    if (this.titleView != null)
      this.titleView.setText(paramString);
  }
}
