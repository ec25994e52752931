// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 3.x), which no registry serves: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Year / month / day / hour / minute / second wheels (NumberPickers), kept within the Builder's date range. */
public class WheelTime {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final LinearLayout view;
    private final Calendar start, end;
    private Runnable onChange;

    public WheelTime(PickerOptions<?> o) {
        view = new LinearLayout(o.context);
        start = o.startDate != null ? (Calendar) o.startDate.clone() : new GregorianCalendar(o.startYear > 0 ? o.startYear : 1900, 0, 1);
        end = o.endDate != null ? (Calendar) o.endDate.clone()
                : new GregorianCalendar(o.endYear > 0 ? o.endYear : 2100, 11, 31, 23, 59, 59);
        int[][] ranges = {{start.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            final int index = i;
            final String label = o.labels[i] == null ? "" : o.labels[i];
            NumberPicker p = new NumberPicker(o.context);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(ranges[i][1]);
            p.setFormatter(v -> (index == 0 || v > 9 ? String.valueOf(v) : "0" + v) + label);
            // Text colour and size are applied only from API 29, where NumberPicker first gets
            // these setters, so older devices keep the platform's own wheel text. The library
            // draws its own wheels and applies both on any API level.
            if (Build.VERSION.SDK_INT >= 29) {
                p.setTextColor(o.textColorCenter);
                p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, o.textSizeContent,
                        o.context.getResources().getDisplayMetrics()));
            }
            p.setOnValueChangedListener((picker, oldVal, newVal) -> {
                fixDays();
                if (onChange != null) onChange.run();
            });
            view.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = p;
        }
        setType(o.type);
        setCalendar(o.date != null ? o.date : Calendar.getInstance());
    }

    public View getView() {
        return view;
    }

    public void setOnChangeListener(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setType(boolean[] type) {
        for (int i = 0; i < 6; i++) {
            wheels[i].setVisibility(i < type.length && type[i] ? View.VISIBLE : View.GONE);
        }
    }

    public void setCalendar(Calendar c) {
        Calendar v = clamp((Calendar) c.clone());
        for (int i = 0; i < 6; i++) {
            wheels[i].setValue(v.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            if (i == 1) fixDays();
        }
    }

    /** The date on the wheels (hidden wheels keep the value last set), moved into the allowed range. */
    public Calendar getCalendar() {
        Calendar c = new GregorianCalendar(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) c.set(FIELDS[i], wheels[i].getValue());
        return clamp(c);
    }

    private Calendar clamp(Calendar c) {
        if (c.before(start)) return (Calendar) start.clone();
        if (c.after(end)) return (Calendar) end.clone();
        return c;
    }

    private void fixDays() {
        wheels[2].setMaxValue(new GregorianCalendar(wheels[0].getValue(), wheels[1].getValue() - 1, 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
