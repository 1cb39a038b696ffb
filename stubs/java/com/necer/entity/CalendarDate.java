// Stand-in for NCalendar's calendar date (com.necer.entity.CalendarDate), which no registry here serves.
package com.necer.entity;

/**
 * A day as the calendar shows it, with its lunar date.
 */
public class CalendarDate {
    public final Lunar lunar;

    public CalendarDate(Lunar lunar) {
        this.lunar = lunar;
    }
}
