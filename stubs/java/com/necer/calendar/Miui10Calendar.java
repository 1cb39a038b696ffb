// Stand-in for NCalendar's Miui10Calendar (com.necer.calendar), which no registry here serves.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The month calendar as the layouts declare it.
 */
public class Miui10Calendar extends BaseCalendar {

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
