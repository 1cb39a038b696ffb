// Stand-in for NCalendar's check mode (com.necer.enumeration.CheckModel), which no registry here serves.
package com.necer.enumeration;

/**
 * How the calendar checks days. SINGLE_DEFAULT_CHECKED, the only mode used (and the default): one
 * day is always checked, today at the start and the same day of the month after a page turn.
 */
public enum CheckModel {
    SINGLE_DEFAULT_CHECKED
}
