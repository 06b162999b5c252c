/*
 * Opens a DatePickerDialog for a WidgetDatePicker when its row is clicked, and limits how early a
 * date can be picked. The positive button reports through the dialog to the WidgetDatePicker's
 * onDateSet, and the negative button gets a listener that does nothing. On API 11 and up the
 * picker's minimum date is set directly. Below that, the picker is reached by reflection and a
 * DatePickerChangeListener snaps earlier choices back.
 */
package com.meldevex.android.ui.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;

import com.meldevex.android.DrawableIds;
import com.meldevex.android.StringIds;
import com.meldevex.android.StyleIds;

import java.lang.reflect.Field;

final class DatePickerOpenListener
  implements View.OnClickListener
{
  final WidgetDatePicker outer;
  final Context context;

  DatePickerOpenListener(WidgetDatePicker paramWidgetDatePicker, Context paramContext)
  {
    this.outer = paramWidgetDatePicker;
    this.context = paramContext;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The widget stores a one-based month while the dialog wants a zero-based one, hence the -1:
    // month 3 opens at index 2.
    this.outer.pickerDialog = new DatePickerDialog(new ContextThemeWrapper(this.outer.getContext(), StyleIds.datePickerTheme), this.outer, this.outer.year, -1 + this.outer.month, this.outer.day);
    // -1 is the positive button; passing the dialog as its listener lets the dialog deliver the
    // chosen date to its callback, the widget.
    this.outer.pickerDialog.setButton(-1, this.context.getString(StringIds.datePickerOk), this.outer.pickerDialog);
    this.outer.pickerDialog.setButton(-2, this.context.getString(StringIds.datePickerCancel), new DialogNoOpListener(this));
    if (Build.VERSION.SDK_INT >= 11)
      try
      {
        DatePicker localDatePicker = this.outer.pickerDialog.getDatePicker();
        // The limit is the widget's calendar instant less 1000 ms. Any exception while configuring
        // the picker is ignored, and the dialog still opens.
        long l = -1000L + this.outer.calendar.getTimeInMillis();
        localDatePicker.setMinDate(l);
        // Sets the picker to the widget's date again after the minimum is applied, with no change
        // listener.
        localDatePicker.init(this.outer.year, -1 + this.outer.month, this.outer.day, null);
      }
      catch (Exception localException)
      {
      }
    else
      // Older platforms have no min date; reach the dialog's picker and reset dates before the minimum.
      try
      {
        Field localField = this.outer.pickerDialog.getClass().getDeclaredField("mDatePicker");
        localField.setAccessible(true);
        DatePicker localDatePicker = (DatePicker)localField.get(this.outer.pickerDialog);
        if (localDatePicker != null)
        {
          // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH, matching
          // what the picker's callback receives.
          int minYear = this.outer.calendar.get(1);
          int minMonth = this.outer.calendar.get(2);
          int minDay = this.outer.calendar.get(5);
          DatePickerChangeListener localDatePickerChangeListener = new DatePickerChangeListener(this, minYear, minMonth, minDay);
          int initYear = this.outer.year;
          int initMonth = -1 + this.outer.month;
          int initDay = this.outer.day;
          localDatePicker.init(initYear, initMonth, initDay, localDatePickerChangeListener);
        }
      }
      catch (NoSuchFieldException localNoSuchFieldException)
      {
        // If the field is missing or unreadable, the stack trace is printed and the dialog opens
        // without a minimum.
        localNoSuchFieldException.printStackTrace();
      }
      catch (IllegalAccessException localIllegalAccessException)
      {
        localIllegalAccessException.printStackTrace();
      }
    // Each click builds a new dialog, replaces pickerDialog, and shows it.
    this.outer.pickerDialog.setIcon(DrawableIds.datePickerDialogIcon);
    this.outer.pickerDialog.show();
  }
}
