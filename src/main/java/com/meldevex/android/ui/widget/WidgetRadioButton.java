/*
 * RadioButton that draws its button drawable at the right edge instead of letting the platform
 * draw it on the left. setButtonDrawable hands null to the superclass and keeps the drawable
 * itself. onDraw then places it against the right side using the vertical gravity. The state, jump
 * and verify overrides keep that private drawable in step with the view.
 */
package com.meldevex.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.meldevex.android.controls.ControlMarker;

public class WidgetRadioButton extends RadioButton
  implements ControlMarker
{
  /**
   * The drawable this view draws itself; the superclass is given null.
   */
  private Drawable buttonDrawable;

  public WidgetRadioButton(Context paramContext)
  {
    super(paramContext);
  }

  public WidgetRadioButton(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public WidgetRadioButton(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  @Override
  protected void drawableStateChanged()
  {
    super.drawableStateChanged();
    // Copies the view's state, such as checked and pressed, to the drawable so its look follows
    // the radio state.
    if (this.buttonDrawable != null)
    {
      int[] arrayOfInt = getDrawableState();
      this.buttonDrawable.setState(arrayOfInt);
      invalidate();
    }
  }

  // The button drawable sits on the right, so left and right compound paddings are swapped.
  @Override
  public int getCompoundPaddingLeft()
  {
    return super.getCompoundPaddingRight();
  }

  @Override
  public int getCompoundPaddingRight()
  {
    return super.getCompoundPaddingLeft();
  }

  @Override
  public void jumpDrawablesToCurrentState()
  {
    super.jumpDrawablesToCurrentState();
    // Skips the drawable's state-change animation along with the view's.
    if (this.buttonDrawable != null)
      this.buttonDrawable.jumpToCurrentState();
  }

  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    Drawable localDrawable = this.buttonDrawable;
    if (localDrawable != null)
    {
      // Vertical gravity: 16 = center, 80 = bottom, anything else = top.
      int i = 0x70 & getGravity();
      int j = localDrawable.getIntrinsicHeight();
      int k = 0;
      switch (i)
      {
      case 16:
        // For example, with height 48 and drawable height 32, the centered top is 8 and the
        // bottom-aligned top is 16; otherwise the top is 0.
        k = (getHeight() - j) / 2;
        break;
      case 80:
        k = getHeight() - j;
        break;
      default:
        break;
      }
      // The left bound is the width minus the drawable's intrinsic width, putting it flush right.
      localDrawable.setBounds(getWidth() - localDrawable.getIntrinsicWidth(), k, getWidth(), j + k);
      localDrawable.draw(paramCanvas);
    }
  }

  @Override
  public void setButtonDrawable(Drawable paramDrawable)
  {
    // Null goes to the superclass so it draws no button at the left.
    super.setButtonDrawable(null);
    if (paramDrawable != null)
    {
      if (this.buttonDrawable != null)
      {
        // The old drawable is detached so it no longer calls back into this view.
        this.buttonDrawable.setCallback(null);
        unscheduleDrawable(this.buttonDrawable);
      }
      paramDrawable.setCallback(this);
      paramDrawable.setState(getDrawableState());
      paramDrawable.setVisible(getVisibility() == 0, false);
      this.buttonDrawable = paramDrawable;
      this.buttonDrawable.setState(null);
      // The view's minimum height becomes the drawable's intrinsic height.
      setMinHeight(this.buttonDrawable.getIntrinsicHeight());
    }
    refreshDrawableState();
    // Assigned again after the block, so a null argument clears the stored drawable.
    this.buttonDrawable = paramDrawable;
  }

  @Override
  protected boolean verifyDrawable(Drawable paramDrawable)
  {
    // Returning true for the private drawable lets its invalidation requests redraw this view.
    return (super.verifyDrawable(paramDrawable)) || (paramDrawable == this.buttonDrawable);
  }
}
