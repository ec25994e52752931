// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 3.x), which no registry serves: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A start and an end date shown side by side above the wheels; tapping one makes the wheels edit it.
 * The end may be unset (null) until the user picks it.
 */
public class DateRange {
    private final WheelTime wheel;
    private final LinearLayout view;
    private final TextView tvStart, tvEnd;
    private final String pattern;
    private final int selectedColor;
    private Calendar start, end;
    private boolean editingEnd, followStart;

    public DateRange(PickerOptions<?> o, WheelTime wheel, String pattern) {
        this.wheel = wheel;
        this.pattern = pattern;
        selectedColor = o.colorSubmit;
        view = new LinearLayout(o.context);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (10 * o.context.getResources().getDisplayMetrics().density);
        tvStart = new TextView(o.context);
        tvEnd = new TextView(o.context);
        TextView to = new TextView(o.context);
        to.setText("至");
        for (TextView tv : new TextView[]{tvStart, to, tvEnd}) {
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            view.addView(tv, new LinearLayout.LayoutParams(tv == to ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, tv == to ? 0 : 1));
        }
        tvStart.setOnClickListener(v -> select(false));
        tvEnd.setOnClickListener(v -> select(true));
        start = wheel.getCalendar();
        end = (Calendar) start.clone();
        refresh();
    }

    public View getView() {
        return view;
    }

    /** Sets both dates (end may be null) and lets the wheels edit the start. */
    public void set(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        select(false);
    }

    public Calendar getStart() {
        return start;
    }

    public Calendar getEnd() {
        return end;
    }

    /** When true, moving the start moves a set end by the same number of days. */
    public void setFollowStart(boolean followStart) {
        this.followStart = followStart;
    }

    /** To be called when the wheels change while this range is shown. */
    public void onWheelChanged() {
        Calendar picked = wheel.getCalendar();
        if (editingEnd) {
            end = picked;
        } else {
            if (followStart && end != null) {
                end = (Calendar) end.clone();
                end.setTimeInMillis(end.getTimeInMillis() + picked.getTimeInMillis() - start.getTimeInMillis());
            }
            start = picked;
        }
        refresh();
    }

    private void select(boolean editEnd) {
        editingEnd = editEnd;
        wheel.setCalendar(editEnd && end != null ? end : start);
        if (editEnd && end == null) end = wheel.getCalendar();
        refresh();
    }

    private void refresh() {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.getDefault());
        tvStart.setText(f.format(start.getTime()));
        tvEnd.setText(end == null ? "结束日期" : f.format(end.getTime()));
        tvStart.setTextColor(editingEnd ? 0xff666666 : selectedColor);
        tvEnd.setTextColor(editingEnd ? selectedColor : 0xff666666);
    }
}
