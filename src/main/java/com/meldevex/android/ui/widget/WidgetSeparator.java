/*
 * Separator view whose three constructors, for code and for XML inflation with or without a
 * default style, each inflate the separator layout into this LinearLayout.
 */
package com.meldevex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meldevex.android.AttrIds;

public class WidgetSeparator extends LinearLayout
{
  public WidgetSeparator(Context paramContext)
  {
    super(paramContext);
    inflateLayout(paramContext);
  }

  public WidgetSeparator(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    inflateLayout(paramContext);
  }

  public WidgetSeparator(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    inflateLayout(paramContext);
  }

  private void inflateLayout(Context paramContext)
  {
    // Uses this view as the root, so the layout's children are attached here.
    View.inflate(paramContext, AttrIds.widgetSeparator, this);
  }
}
