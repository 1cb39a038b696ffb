// Stand-in for NCalendar's InnerPainter (com.necer.painter), which no registry here serves.
package com.necer.painter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.calendar.BaseCalendar;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paints the day cells: the day number, the lunar day (or the replacement text and colour set for
 * that date) and a dot under the dates of the point list. Dates are keyed "yyyy-MM-dd"; each
 * setter redraws the calendar.
 */
public class InnerPainter {
    private final BaseCalendar calendar;
    private List<String> points = new ArrayList<>();
    private Map<String, Integer> colours = new HashMap<>();
    private Map<String, String> texts = new HashMap<>();

    public InnerPainter(BaseCalendar calendar) {
        this.calendar = calendar;
    }

    /** The dates marked with a dot. */
    public void setPointList(List<String> points) {
        this.points = points;
        calendar.notifyCalendar();
    }

    /** The colour of the lunar text by date. */
    public void setReplaceLunarColorMap(Map<String, Integer> colours) {
        this.colours = colours;
        calendar.notifyCalendar();
    }

    /** The text shown instead of the lunar day by date. */
    public void setReplaceLunarStrMap(Map<String, String> texts) {
        this.texts = texts;
        calendar.notifyCalendar();
    }

    /** Fills cell, a vertical LinearLayout, for date; a checked day gets a tinted background. */
    public void paint(LinearLayout cell, LocalDate date, boolean checked) {
        String key = date.toString("yyyy-MM-dd");
        if (checked) {
            cell.setBackgroundColor(0x40EA5B67);
        }
        cell.addView(text(cell, String.valueOf(date.getDayOfMonth()), 15, Color.BLACK));
        String lunar = texts.get(key);
        Integer colour = colours.get(key);
        cell.addView(text(cell, lunar != null ? lunar : CalendarUtil.getCalendarDate(date).lunar.lunarDayStr, 10, colour != null ? colour : Color.GRAY));
        TextView dot = text(cell, "•", 8, Color.RED);
        dot.setVisibility(points.contains(key) ? View.VISIBLE : View.INVISIBLE);
        cell.addView(dot);
    }

    private static TextView text(View cell, String text, int sp, int colour) {
        TextView view = new TextView(cell.getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(colour);
        view.setGravity(Gravity.CENTER);
        view.setIncludeFontPadding(false);
        return view;
    }
}
