// Stand-in for NCalendar's calendar util (com.necer.g.c), which no registry here serves.
package com.necer.g;

import com.necer.b.a;
import com.necer.b.b;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.joda.time.LocalDate;

/**
 * Lunar dates from cn.6tail lunar.
 */
public final class c {

    /** The calendar date of date, with its lunar month and day text. */
    public static a a(LocalDate date) {
        Lunar lunar = Solar.fromYmd(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()).getLunar();
        b lunarDate = new b();
        lunarDate.g = lunar.getMonthInChinese() + "月";
        lunarDate.f = lunar.getDayInChinese();
        return new a(lunarDate);
    }
}
