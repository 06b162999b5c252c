/*
 * Wraps Date's deprecated year-based API so year values in and out are full years instead of
 * offsets from 1900. nextOccurrence computes a date from a given year, zero-based month and day,
 * relative to today.
 */
package com.meldevex.android.util;

import java.util.Date;

/**
 * Class that extend {@link Date} to show the next occurrence of a yearly event.
 * @see Date
 */
@SuppressWarnings("deprecation")
public final class YearlyDate extends Date {

	public YearlyDate() {
		super();
	}
	
	public YearlyDate(int year, int month, int day) {
		super(year - 1900, month, day);
	}
	
	public static YearlyDate nextOccurrence(int year, int month, int dayOfMonth) {
		YearlyDate occurrence;
		
		YearlyDate today = new YearlyDate();
        int todayYear = today.getYear();
        int todayMonth = today.getMonth();
        int todayDay = today.getDate();

        // Rebuilding from the day fields drops the time of day, so a given date equal to today
        // does not count as passed.
        YearlyDate todayWithYearlyDate = new YearlyDate(todayYear, todayMonth, todayDay);
        YearlyDate oldBirthdayDate = new YearlyDate(year, month, dayOfMonth);
        YearlyDate annualBirthday = null;
        int toNextYear = todayYear + 1;
        
        // If today is after the given date, today's date is returned. Otherwise the given date is
        // returned, unless it lies beyond one year from today; then the date one year from today
        // is returned.
        boolean hasPassed = todayWithYearlyDate.after(oldBirthdayDate);
        if (!hasPassed)
        {
            annualBirthday = ((YearlyDate) todayWithYearlyDate.clone());
            annualBirthday.setYear(toNextYear);
            
            hasPassed = annualBirthday.before(oldBirthdayDate);
            if (!hasPassed)
            {
                annualBirthday = new YearlyDate(year, month, dayOfMonth);
            }
        } else {
            annualBirthday = todayWithYearlyDate;
        }
        
        occurrence = annualBirthday;
        return occurrence;
	}
	
	@Override
    public final int getYear()
    {
        return super.getYear() + 1900;
    }
    
    @Override
    public final void setYear(int year) {
        super.setYear(year - 1900);
    }
}
