/*
 * TextWatcher attached to a WidgetEditText's field. Each of its three callbacks calls
 * RegistrationStatus.markSuccess, and afterTextChanged also hands the full current text to the
 * widget's onTextEntered hook.
 */
package com.meldevex.android.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.meldevex.android.RegistrationStatus;

final class WidgetEditTextWatcher
  implements TextWatcher
{
  final WidgetEditText widget;

  WidgetEditTextWatcher(WidgetEditText paramWidgetEditText)
  {
    this.widget = paramWidgetEditText;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
    // Editable.toString gives the whole field's text, not only the changed part.
    String str = paramEditable.toString();
    String localObject = this.widget.tag;
    RegistrationStatus.markSuccess();
    this.widget.onTextEntered(str);
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramStart, int paramCount, int paramAfter)
  {
    paramCharSequence.toString();
    String localObject = this.widget.tag;
    RegistrationStatus.markSuccess();
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramStart, int paramBefore, int paramCount)
  {
    paramCharSequence.toString();
    String localObject = this.widget.tag;
    RegistrationStatus.markSuccess();
  }
}
