/*
 * Date-change callback used on the older-platform path of the date dialog. When the user picks a
 * day before the owning WidgetDatePicker's calendar, it snaps the picker back to the stored
 * minimum year, month and day.
 */
package com.meldevex.android.ui.widget;

import android.widget.DatePicker;

import java.util.Calendar;

final class DatePickerChangeListener
  implements DatePicker.OnDateChangedListener
{
  final DatePickerOpenListener outer;
  final int day;
  final int month;
  final int year;

  DatePickerChangeListener(DatePickerOpenListener paramDatePickerOpenListener, int paramYear, int paramMonth, int paramDay)
  {
    this.outer = paramDatePickerOpenListener;
    this.year = paramYear;
    this.month = paramMonth;
    this.day = paramDay;
  }

  @Override
  public final void onDateChanged(DatePicker paramDatePicker, int paramYear, int paramMonth, int paramDay)
  {
    // The dateChanging flag on the WidgetDatePicker is raised around the reset, so a callback
    // fired by init itself is ignored rather than recursing.
    if (!this.outer.outer.dateChanging)
    {
      Calendar localCalendar = Calendar.getInstance();
      // The month here is zero-based, as the picker reports it.
      localCalendar.set(paramYear, paramMonth, paramDay);
      if (this.outer.outer.calendar.after(localCalendar))
      {
        this.outer.outer.dateChanging = true;
        paramDatePicker.init(this.year, this.month, this.day, this);
        this.outer.outer.dateChanging = false;
      }
    }
  }
}
