// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker), which no registry serves: only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.entity.LinkageFirst;
import cn.qqtheme.framework.entity.LinkageSecond;

/**
 * Two linked wheels: the first lists firstList, the second lists secondList.get(first index).
 * Confirm hands the picked first and second entries to the listener (third is null: two levels only).
 */
public class LinkagePicker<Fst extends LinkageFirst<?>, Snd extends LinkageSecond<?>> extends WheelPicker {
    private final List<Fst> firstList;
    private final List<List<Snd>> secondList;
    /**
     * Each wheel here is a platform NumberPicker, unlike AndroidPicker, which draws its own wheel
     * view.
     */
    private final NumberPicker first, second;
    private OnPickListener listener;

    public LinkagePicker(Activity activity, List<Fst> firstList, List<List<Snd>> secondList) {
        super(activity);
        this.firstList = firstList;
        this.secondList = secondList;
        first = addWheel();
        second = addWheel();
        fill(first, firstList);
        first.setOnValueChangedListener((p, o, n) -> fill(second, seconds(n)));
        fill(second, seconds(0));
    }

    private List<Snd> seconds(int firstIndex) {
        return firstIndex < secondList.size() ? secondList.get(firstIndex) : Collections.<Snd>emptyList();
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            names[i] = item instanceof LinkageFirst ? ((LinkageFirst<?>) item).getName() : ((LinkageSecond<?>) item).getName();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        if (firstIndex >= firstList.size()) return;
        first.setValue(firstIndex);
        fill(second, seconds(firstIndex));
        if (secondIndex < seconds(firstIndex).size()) second.setValue(secondIndex);
    }

    public void setOnPickListener(OnPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        if (listener == null || firstList.isEmpty()) return;
        List<Snd> seconds = seconds(first.getValue());
        listener.onPicked(firstList.get(first.getValue()), seconds.isEmpty() ? null : seconds.get(second.getValue()), null);
    }

    public interface OnPickListener {
        void onPicked(Object first, Object second, Object third);
    }
}
