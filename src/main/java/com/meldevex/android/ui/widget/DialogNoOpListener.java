/*
 * Listener for the date dialog's cancel button. Its onClick does nothing, so pressing the button
 * only closes the dialog and leaves the widget's date unchanged.
 */
package com.meldevex.android.ui.widget;

import android.content.DialogInterface;

final class DialogNoOpListener
  implements DialogInterface.OnClickListener
{
  final DatePickerOpenListener outer;

  DialogNoOpListener(DatePickerOpenListener paramDatePickerOpenListener)
  {
    this.outer = paramDatePickerOpenListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
