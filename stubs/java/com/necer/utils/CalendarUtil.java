// Stand-in for NCalendar's CalendarUtil (com.necer.utils), which no registry here serves.
package com.necer.utils;

import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;
import com.nlf.calendar.Solar;

import org.joda.time.LocalDate;

/**
 * Lunar dates from cn.6tail lunar.
 */
public final class CalendarUtil {

    /** The calendar date of date, with its lunar month and day text. */
    public static CalendarDate getCalendarDate(LocalDate date) {
        com.nlf.calendar.Lunar lunar = Solar.fromYmd(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()).getLunar();
        Lunar lunarDate = new Lunar();
        lunarDate.lunarMonthStr = lunar.getMonthInChinese() + "月";
        lunarDate.lunarDayStr = lunar.getDayInChinese();
        return new CalendarDate(lunarDate);
    }
}
