/*
 * Text-entry widget wrapping an EditText from its layout. A WidgetEditTextWatcher reports each
 * change to onTextEntered, which subclasses override.
 */
package com.meldevex.android.ui.widget;

import android.content.Context;
import android.widget.EditText;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.controls.ControlMarker;

public class WidgetEditText extends WidgetBase
  implements ControlMarker
{
  final String tag = WidgetEditText.class.getCanonicalName();
  /**
   * Initialized after the WidgetBase constructor runs, so the lookup searches that constructor's
   * children.
   */
  protected EditText editText = (EditText)findViewById(ResourceIds.editTextField);

  public WidgetEditText(Context paramContext)
  {
    super(paramContext, AttrIds.widgetEditText);
    if (this.editText != null)
      this.editText.addTextChangedListener(new WidgetEditTextWatcher(this));
  }

  public final void setInputType(int paramInt)
  {
    if (this.editText != null)
      this.editText.setInputType(paramInt);
  }

  /**
   * Called with the full text after every edit; does nothing here.
   */
  protected void onTextEntered(String paramString)
  {
  }

  public final void setText(String paramString)
  {
    if (this.editText != null)
      this.editText.setText(paramString);
  }
}
