// Stand-in for NCalendar's date change behaviour (com.necer.c.e_2), which no registry here serves.
package com.necer.c;

/**
 * Why the checked date changed: the start, a tap on a day, or a turn to another month.
 */
public enum e_2 {
    INITIALIZE, CLICK, PAGE
}
