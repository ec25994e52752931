// Stand-in for the app's own CopaTimePickerView, a fork class inside Android-PickerView (com.contrarywind:Android-PickerView 3.x)
// that no registry serves and no release contains: only the members this app calls, written from its callers.
package com.bigkoo.pickerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.DateRange;
import com.bigkoo.pickerview.view.PickerOptions;
import com.bigkoo.pickerview.view.WheelTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks either a day range ("yyyy-MM-dd" start and end, flag "0") or a month ("yyyy-MM", flag "1").
 * The mode starts as day range when setType enables the day column, else month. Builder(.., true/absent, ..)
 * shows 按日/按月 tabs to switch; with false, or after setOnlyMOde, the mode is fixed.
 */
public class CopaTimePickerView extends BasePickerView {
    private static final String DAY = "yyyy-MM-dd", MONTH = "yyyy-MM";
    private final OnTimeSelectListener listener;
    private final boolean switchable;
    private final int daysLimit;
    private final int selectedColor;
    private final WheelTime wheelTime;
    private final DateRange range;
    private final LinearLayout tabs;
    private final TextView tabDay, tabMonth;
    private boolean dayMode, locked;
    private Calendar month;

    private CopaTimePickerView(Builder builder) {
        super(builder);
        listener = builder.listener;
        switchable = builder.switchable;
        daysLimit = builder.daysLimit;
        selectedColor = builder.colorSubmit;
        dayMode = builder.type.length > 2 && builder.type[2];
        wheelTime = new WheelTime(builder);
        month = wheelTime.getCalendar();
        range = new DateRange(builder, wheelTime, DAY);
        wheelTime.setOnChangeListener(() -> {
            if (this.dayMode) range.onWheelChanged();
            else month = wheelTime.getCalendar();
        });
        tabs = new LinearLayout(context);
        tabs.setGravity(Gravity.CENTER);
        tabDay = text("按日", 0xff666666);
        tabMonth = text("按月", 0xff666666);
        tabDay.setOnClickListener(v -> setMode(true));
        tabMonth.setOnClickListener(v -> setMode(false));
        tabs.addView(tabDay, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(tabMonth, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        contentContainer.addView(tabs);
        contentContainer.addView(range.getView());
        contentContainer.addView(wheelTime.getView());
        setMode(dayMode);
    }

    /** Presets the mode ("0" day range, "1" month) and the values; the tabs stay as the Builder set them. */
    public void initData(String flag, String startDate, String endDate, String month) {
        preset(flag, startDate, endDate, month);
        locked = false;
        setMode(dayMode);
    }

    /** Like initData, but the picker then stays in that one mode. */
    public void setOnlyMOde(String flag, String startDate, String endDate, String month) {
        preset(flag, startDate, endDate, month);
        locked = true;
        setMode(dayMode);
    }

    /** When true, moving the start date moves the end date by the same number of days. */
    public void setEndTimeChangeFollowStartTime(boolean follow) {
        range.setFollowStart(follow);
    }

    private void preset(String flag, String startDate, String endDate, String month) {
        dayMode = "0".equals(flag);
        Calendar start = parse(startDate, DAY), end = parse(endDate, DAY);
        if (start != null || end != null) range.set(start != null ? start : range.getStart(), end);
        Calendar m = parse(month, MONTH);
        if (m != null) this.month = m;
    }

    private void setMode(boolean day) {
        dayMode = day;
        tabs.setVisibility(switchable && !locked ? View.VISIBLE : View.GONE);
        tabDay.setTextColor(day ? selectedColor : 0xff666666);
        tabMonth.setTextColor(day ? 0xff666666 : selectedColor);
        range.getView().setVisibility(day ? View.VISIBLE : View.GONE);
        wheelTime.setType(new boolean[]{true, true, day, false, false, false});
        if (day) range.set(range.getStart(), range.getEnd());
        else wheelTime.setCalendar(month);
    }

    @Override
    protected boolean onSubmit(View v) {
        if (!dayMode) {
            if (listener != null) listener.onMothTimeSelect(format(month, MONTH), v);
            return true;
        }
        Calendar start = range.getStart(), end = range.getEnd();
        if (end != null && end.before(start)) {
            Calendar t = start;
            start = end;
            end = t;
        }
        if (end != null && daysLimit > 0
                && Math.round((end.getTimeInMillis() - start.getTimeInMillis()) / 86400000d) > daysLimit) {
            Toast.makeText(context, "最多可选择" + daysLimit + "天", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (listener != null) listener.onDayTimeSelect(format(start, DAY), end == null ? "" : format(end, DAY), v);
        return true;
    }

    private static String format(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(c.getTime());
    }

    private static Calendar parse(String s, String pattern) {
        if (TextUtils.isEmpty(s)) return null;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(s));
            return c;
        } catch (ParseException e) {
            return null;
        }
    }

    public interface OnTimeSelectListener {
        void onDayTimeSelect(String startTime, String endTime, View v);

        void onMothTimeSelect(String month, View v);
    }

    public static class Builder extends PickerOptions<Builder> {
        private final OnTimeSelectListener listener;
        private final boolean switchable;
        private int daysLimit;

        public Builder(Context context, OnTimeSelectListener listener) {
            this(context, true, listener);
        }

        /** switchable: whether the user may switch between day range and month. */
        public Builder(Context context, boolean switchable, OnTimeSelectListener listener) {
            super(context);
            this.switchable = switchable;
            this.listener = listener;
        }

        public Builder setTitleBgColorNew(int color) {
            return setTitleBgColor(color);
        }

        /** The longest day range (in days) that confirm accepts. */
        public Builder setDaysLimitInterval(int days) {
            daysLimit = days;
            return this;
        }

        public CopaTimePickerView build() {
            return new CopaTimePickerView(this);
        }
    }
}
