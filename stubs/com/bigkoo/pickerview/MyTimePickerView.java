// Stand-in for the app's own MyTimePickerView, a fork class inside Android-PickerView (com.contrarywind:Android-PickerView 3.x)
// that no registry serves and no release contains: only the members this app calls, written from its callers.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.DateRange;
import com.bigkoo.pickerview.view.PickerOptions;
import com.bigkoo.pickerview.view.WheelTime;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A delivery-date range picker. Confirm hands "yyyy.MM.dd - yyyy.MM.dd" to the listener (callers split it on "-");
 * the "不限" button hands "" (no date filter).
 */
public class MyTimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final DateRange range;

    private MyTimePickerView(Builder builder) {
        super(builder);
        listener = builder.listener;
        WheelTime wheelTime = new WheelTime(builder);
        range = new DateRange(builder, wheelTime, "yyyy.MM.dd");
        wheelTime.setOnChangeListener(range::onWheelChanged);
        final View any = text("不限", 0xff666666);
        any.setOnClickListener(v -> {
            if (listener != null) listener.onTimeSelect("", any);
            dismiss();
        });
        topBar.addView(any, 1);
        contentContainer.addView(range.getView());
        contentContainer.addView(wheelTime.getView());
    }

    @Override
    protected boolean onSubmit(View v) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        String start = f.format(range.getStart().getTime());
        String end = range.getEnd() == null ? start : f.format(range.getEnd().getTime());
        if (range.getEnd() != null && range.getEnd().before(range.getStart())) {
            String t = start;
            start = end;
            end = t;
        }
        if (listener != null) listener.onTimeSelect(start + " - " + end, v);
        return true;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(String date, View v);
    }

    public static class Builder extends PickerOptions<Builder> {
        private final OnTimeSelectListener listener;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public MyTimePickerView build() {
            return new MyTimePickerView(this);
        }
    }
}
