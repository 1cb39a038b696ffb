// Stand-in for NCalendar's check mode (com.necer.c.d_2), which no registry here serves.
package com.necer.c;

/**
 * How the calendar checks days. SINGLE_DEFAULT_CHECKED, the only mode used (and the default): one
 * day is always checked, today at the start and the same day of the month after a page turn.
 */
public enum d_2 {
    SINGLE_DEFAULT_CHECKED
}
