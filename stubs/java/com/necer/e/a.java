// Stand-in for NCalendar's OnCalendarChangedListener (com.necer.e.a), which no registry here serves.
package com.necer.e;

import com.necer.c.e_2;
import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

/**
 * Told the shown year and month and the checked date whenever the checked date changes.
 */
public interface a {
    void a(BaseCalendar calendar, int year, int month, LocalDate date, e_2 behavior);
}
