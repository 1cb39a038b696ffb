// Stand-in for NCalendar's lunar date (com.necer.entity.Lunar), which no registry here serves.
package com.necer.entity;

/**
 * A day's lunar date as text: the lunar month (e.g. 正月) and the lunar day (e.g. 初五).
 */
public class Lunar {
    public String lunarMonthStr;
    public String lunarDayStr;
}
