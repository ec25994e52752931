// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 3.x), which no registry serves: only the members this app calls.
package com.bigkoo.pickerview.listener;

/** Told when a picker closes, whether by confirm, cancel or a tap outside. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
