// Stand-in for NCalendar's date change behaviour (com.necer.enumeration.DateChangeBehavior), which no registry here serves.
package com.necer.enumeration;

/**
 * Why the checked date changed: the start, a tap on a day, or a turn to another month.
 */
public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE
}
