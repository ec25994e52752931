// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 3.x), which no registry serves: only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.PickerOptions;

import java.util.Collections;
import java.util.List;

/** One wheel of options (their toString()); confirm hands the picked index to the listener. */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    private List<?> items = Collections.emptyList();

    private OptionsPickerView(Builder builder) {
        super(builder);
        listener = builder.listener;
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        contentContainer.addView(wheel);
        setPicker(items);
    }

    /** The options of the single wheel (List<?> so callers holding an OptionsPickerView<*> can pass their list). */
    public void setPicker(List<?> optionsItems) {
        items = optionsItems == null ? Collections.emptyList() : optionsItems;
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) names[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    @Override
    protected boolean onSubmit(View v) {
        if (listener != null && !items.isEmpty()) listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        return true;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends PickerOptions<Builder> {
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public <E> OptionsPickerView<E> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
