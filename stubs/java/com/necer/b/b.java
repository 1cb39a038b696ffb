// Stand-in for NCalendar's lunar date (com.necer.b.b), which no registry here serves.
package com.necer.b;

/**
 * A day's lunar date as text: g the lunar month (e.g. 正月), f the lunar day (e.g. 初五).
 */
public class b {
    public String g;
    public String f;
}
