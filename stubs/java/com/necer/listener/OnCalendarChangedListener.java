// Stand-in for NCalendar's OnCalendarChangedListener (com.necer.listener), which no registry here serves.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * Told the shown year and month and the checked date whenever the checked date changes.
 */
public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar calendar, int year, int month, LocalDate date, DateChangeBehavior behavior);
}
