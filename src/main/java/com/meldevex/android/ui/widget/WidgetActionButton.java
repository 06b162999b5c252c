/*
 * Compound button widget with an icon, a title, a subtitle, a divider and an inner Button. Clicks
 * and long clicks on the inner Button reach fireClick and fireLongClick through two small listener
 * classes. Those methods then call the listeners a caller stored with setOnClickListener and
 * setOnLongClickListener, passing this widget as the view. Each setter checks its child view for
 * null, so a layout lacking that child just ignores the call.
 */
package com.meldevex.android.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.controls.ControlMarker;

public class WidgetActionButton extends WidgetBase
  implements ControlMarker
{
  protected Button button = null;
  /**
   * Field initializers run after the WidgetBase constructor, so these lookups search the children
   * that constructor set up from the layout id.
   */
  protected ImageView iconView = (ImageView)findViewById(ResourceIds.actionButtonIcon);
  protected TextView subtitleView = (TextView)findViewById(ResourceIds.actionButtonSubtitle);
  protected TextView titleView = (TextView)findViewById(ResourceIds.actionButtonTitle);
  protected View divider = findViewById(ResourceIds.actionButtonDivider);
  protected int index = -1;
  protected View.OnClickListener clickListener = null;
  protected View.OnLongClickListener longClickListener = null;

  public WidgetActionButton(Context paramContext)
  {
    super(paramContext, AttrIds.widgetActionButton);
    this.button = ((Button)findViewById(ResourceIds.actionButton));
    if (this.button != null)
    {
      // The listeners go on the inner Button. The widget's own setOnClickListener only stores a
      // callback, so outside listeners are reached through fireClick.
      this.button.setOnClickListener(new WidgetActionButtonClickListener(this));
      this.button.setOnLongClickListener(new WidgetActionButtonLongClickListener(this));
    }
  }

  public final void fireClick()
  {
    // The stored callback receives this widget, not the inner Button.
    if (this.clickListener != null)
      this.clickListener.onClick(this);
  }

  public final void fireLongClick()
  {
    if (this.longClickListener != null)
      this.longClickListener.onLongClick(this);
  }

  public final void hideIcon()
  {
    // 8 is View.GONE, so the icon also gives up its space in the layout.
    if (this.iconView != null)
      this.iconView.setVisibility(8);
  }

  public final void hideTrailingView()
  {
    // Looked up on each call rather than cached in a field.
    View localView = findViewById(ResourceIds.actionButtonTrailing);
    if (localView != null)
      localView.setVisibility(8);
  }

  public final void setButtonLongClickable(boolean paramBoolean)
  {
    if (this.button != null)
      this.button.setLongClickable(paramBoolean);
  }

  public final void setIconResource(int paramInt)
  {
    if (this.iconView != null)
      this.iconView.setImageResource(paramInt);
  }

  @Override
  public void setOnClickListener(View.OnClickListener paramOnClickListener)
  {
    // Overridden to store the listener instead of registering it on this view; it fires only
    // through the inner Button.
    this.clickListener = paramOnClickListener;
  }

  @Override
  public void setOnLongClickListener(View.OnLongClickListener paramOnLongClickListener)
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
