// Stand-in for NCalendar's calendar date (com.necer.b.a), which no registry here serves.
package com.necer.b;

/**
 * A day as the calendar shows it; b is its lunar date.
 */
public class a {
    public final b b;

    public a(b b) {
        this.b = b;
    }
}
