// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker), which no registry serves: only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Year / month / day wheels; confirm hands "yyyy", "MM", "dd" to the listener. Mode 0 is year-month-day. */
public class DatePicker extends WheelPicker {
    private final NumberPicker year, month, day;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity, int mode) {
        super(activity);
        year = addWheel();
        month = addWheel();
        day = addWheel();
        year.setFormatter(v -> v + "年");
        month.setFormatter(v -> two(v) + "月");
        day.setFormatter(v -> two(v) + "日");
        Calendar now = Calendar.getInstance();
        setRange(now.get(Calendar.YEAR) - 50, now.get(Calendar.YEAR) + 50);
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        NumberPicker.OnValueChangeListener fix = (p, o, n) -> fixDays();
        year.setOnValueChangedListener(fix);
        month.setOnValueChangedListener(fix);
        setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        // Any nonzero mode hides the day wheel, so a month-day mode still shows the year here,
        // unlike the library, whose month-day mode hides the year wheel instead.
        if (mode != 0) day.setVisibility(View.GONE);
    }

    private static String two(int v) {
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    private void fixDays() {
        day.setMaxValue(new GregorianCalendar(year.getValue(), month.getValue() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setRange(int startYear, int endYear) {
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
    }

    public void setSelectedItem(int y, int m, int d) {
        year.setValue(y);
        month.setValue(m);
        fixDays();
        day.setValue(d);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) listener.onDatePicked(String.valueOf(year.getValue()), two(month.getValue()), two(day.getValue()));
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
