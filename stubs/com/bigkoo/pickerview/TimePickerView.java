// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 3.x), which no registry serves: only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.PickerOptions;
import com.bigkoo.pickerview.view.WheelTime;

import java.util.Date;

/** Date/time wheels (the columns setType enables); confirm hands the picked Date to the listener. */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final WheelTime wheelTime;

    private TimePickerView(Builder builder) {
        super(builder);
        listener = builder.listener;
        wheelTime = new WheelTime(builder);
        contentContainer.addView(wheelTime.getView());
    }

    @Override
    protected boolean onSubmit(View v) {
        if (listener != null) listener.onTimeSelect(wheelTime.getCalendar().getTime(), v);
        return true;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends PickerOptions<Builder> {
        private final OnTimeSelectListener listener;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
