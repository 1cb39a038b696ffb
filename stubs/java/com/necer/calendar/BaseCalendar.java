// Stand-in for NCalendar's BaseCalendar (com.necer.calendar), which no registry here serves.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

/**
 * A month calendar: a title with previous/next month buttons over a grid of day cells (Sunday
 * first). Each cell is a child view tagged with its LocalDate and painted by the painter; tapping
 * one checks it and tells the listener. Today is checked at the start.
 */
public class BaseCalendar extends LinearLayout {
    private static final String WEEK = "日一二三四五六";
    private final TextView title;
    private final LinearLayout grid;
    private final InnerPainter painter = new InnerPainter(this);
    private CheckModel checkMode = CheckModel.SINGLE_DEFAULT_CHECKED;
    private OnCalendarChangedListener listener;
    private LocalDate checked = new LocalDate();
    private LocalDate month = checked.withDayOfMonth(1);

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.addView(label("<", -1));
        title = label("", 0);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(label(">", 1));
        addView(header);
        LinearLayout week = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            week.addView(label(WEEK.substring(i, i + 1), 0), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        notifyCalendar();
    }

    public void setCheckMode(CheckModel checkMode) {
        this.checkMode = checkMode;
    }

    public InnerPainter getCalendarPainter() {
        return painter;
    }

    /** Sets the listener and, once the view runs, tells it the date checked at the start. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        post(() -> report(DateChangeBehavior.INITIALIZE));
    }

    /** Redraws the shown month. */
    public void notifyCalendar() {
        title.setText(month.toString("yyyy年MM月"));
        grid.removeAllViews();
        int blanks = month.getDayOfWeek() % 7;
        int days = month.dayOfMonth().getMaximumValue();
        for (int row = 0; row * 7 < blanks + days; row++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int i = row * 7 - blanks; i < row * 7 - blanks + 7; i++) {
                LinearLayout cell = new LinearLayout(getContext());
                cell.setOrientation(VERTICAL);
                if (i >= 0 && i < days) {
                    LocalDate date = month.plusDays(i);
                    cell.setTag(date);
                    painter.paint(cell, date, date.equals(checked));
                    cell.setOnClickListener(v -> {
                        checked = date;
                        notifyCalendar();
                        report(DateChangeBehavior.CLICK);
                    });
                }
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            grid.addView(line);
        }
    }

    /** A centred text; a non-zero step turns the month by that many when tapped. */
    private TextView label(String text, int step) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int dp = Math.round(getResources().getDisplayMetrics().density);
        view.setPadding(12 * dp, 6 * dp, 12 * dp, 6 * dp);
        if (step != 0) {
            view.setOnClickListener(v -> turn(step));
        }
        return view;
    }

    /** Shows another month and, in SINGLE_DEFAULT_CHECKED mode, checks the same day in it. */
    private void turn(int step) {
        month = month.plusMonths(step);
        if (checkMode == CheckModel.SINGLE_DEFAULT_CHECKED) {
            checked = month.withDayOfMonth(Math.min(checked.getDayOfMonth(), month.dayOfMonth().getMaximumValue()));
        }
        notifyCalendar();
        report(DateChangeBehavior.PAGE);
    }

    private void report(DateChangeBehavior behavior) {
        if (listener != null) {
            listener.onCalendarChange(this, month.getYear(), month.getMonthOfYear(), checked, behavior);
        }
    }
}
