/*
 * Date field that shows a chosen date in a WidgetDialog row and keeps it as a year, a one-based
 * month and a day. Clicking the row runs DatePickerOpenListener, which builds a DatePickerDialog
 * with this class as its date-set callback. The calendar field, taken at construction, is the
 * earliest date allowed. onDateSet converts the picker's zero-based month, redraws the subtitle
 * and forwards to an optional outside listener.
 */
package com.meldevex.android.ui.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.meldevex.android.DrawableIds;
import com.meldevex.android.StringIds;
import com.meldevex.android.controls.ControlMarker;
import com.meldevex.android.controls.ControlState;
import com.meldevex.android.util.YearlyDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class WidgetDatePicker extends LinearLayout
  implements DatePickerDialog.OnDateSetListener, ControlMarker
{
  int year = 0;
  /**
   * One-based: 1 is January.
   */
  int month = 0;
  int day = 0;
  GregorianCalendar calendar;
  private Context context;
  private WidgetDialog dialog = null;
  DatePickerDialog pickerDialog = null;
  /**
   * Set by DatePickerChangeListener while it resets the picker, so the callback raised by that
   * reset is ignored.
   */
  boolean dateChanging = false;
  private DatePickerDialog.OnDateSetListener userListener = null;

  public WidgetDatePicker(Context paramContext)
  {
    super(paramContext);
    this.context = paramContext;
    // Holds the time of construction; the dialog uses it as the minimum date.
    this.calendar = new GregorianCalendar();
    this.dialog = new WidgetDialog(paramContext);
    this.dialog.setIconResource(DrawableIds.datePickerIcon);
    this.dialog.setTitle(paramContext.getString(StringIds.datePickerTitle));
    this.dialog.setOnClickListener(new DatePickerOpenListener(this, paramContext));
    addView(this.dialog);
    Calendar localCalendar = Calendar.getInstance();
    this.day = localCalendar.get(5);
    // Calendar.MONTH is zero-based, so one is added. Fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and
    // YEAR.
    this.month = (1 + localCalendar.get(2));
    this.year = localCalendar.get(1);
    updateDisplay(this.year, this.month, this.day);
  }

  private void updateDisplay(int paramYear, int paramMonth, int paramDay)
  {
    if (this.dialog != null)
    {
      // Formats with the pattern from the string resources; the month goes back to zero-based for
      // YearlyDate.
      String str = String.format("%s", new Object[] { new SimpleDateFormat(this.context.getString(StringIds.dateFormat)).format((Object)new YearlyDate(paramYear, paramMonth - 1, paramDay)) });
      this.dialog.setSubtitle(str);
    }
  }

  public final String getDate()
  {
    // For example, year 7, month 3 and day 9 give "7-03-09": the month and day are zero-padded to
    // two digits, but the year is not.
    return String.format("%d-%02d-%02d", new Object[] { Integer.valueOf(this.year), Integer.valueOf(this.month), Integer.valueOf(this.day) });
  }

  @Override
  public final void onDateSet(DatePicker paramDatePicker, int paramYear, int paramMonth, int paramDay)
  {
    this.year = paramYear;
    // The picker reports a zero-based month; the outside listener receives the one-based value.
    this.month = (paramMonth + 1);
    this.day = paramDay;
    updateDisplay(this.year, this.month, this.day);
    if (this.userListener != null)
      this.userListener.onDateSet(paramDatePicker, this.year, this.month, this.day);
  }

  public final void setControlState(ControlState paramControlState)
  {
    this.dialog.setControlState(paramControlState);
  }

  public final void setDate(String paramString)
  {
    // Expects the shape getDate produces. With any other number of parts, the old date is kept but
    // the display is still redrawn. A non-numeric part throws NumberFormatException from parseInt,
    // after any earlier parts have already been assigned.
    String[] arrayOfString = paramString.split("-");
    if (3 == arrayOfString.length)
    {
      this.year = Integer.parseInt(arrayOfString[0]);
      this.month = Integer.parseInt(arrayOfString[1]);
      this.day = Integer.parseInt(arrayOfString[2]);
    }
    updateDisplay(this.year, this.month, this.day);
  }

  public final void setOnDateSetListener(DatePickerDialog.OnDateSetListener paramOnDateSetListener)
  {
    this.userListener = paramOnDateSetListener;
  }
}
