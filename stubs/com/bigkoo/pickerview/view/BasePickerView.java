// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 3.x), which no registry serves: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;

/**
 * A picker laid over its decor view (the activity's content unless setDecorView named another): a shade, and
 * at the Builder's gravity a panel with a cancel / title / submit bar above the wheels the subclass adds.
 */
public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout contentContainer;
    protected final LinearLayout topBar;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private OnDismissListener onDismissListener;

    protected BasePickerView(final PickerOptions<?> o) {
        context = o.context;
        decorView = o.decorView != null ? o.decorView : (ViewGroup) activityOf(context).findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(o.backgroundId);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (o.cancelable) dismiss();
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(o.colorBg);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, o.gravity));

        topBar = new LinearLayout(context);
        topBar.setBackgroundColor(o.colorTitleBg);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(o.textCancel, o.colorCancel);
        TextView title = text(o.textTitle, 0xff000000);
        title.setGravity(Gravity.CENTER);
        final TextView submit = text(o.textSubmit, o.colorSubmit);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (onSubmit(submit)) dismiss();
        });
        topBar.addView(cancel);
        topBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(submit);
        contentContainer.addView(topBar);
    }

    /** Hands the picked values to the listener; returns false to keep the picker open. */
    protected abstract boolean onSubmit(View v);

    protected TextView text(String s, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static Activity activityOf(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }

    /**
     * This stub adds the panel to the decor view at once and plays no animation. The library's
     * picker slides its content in when it is shown.
     */
    public void show() {
        if (!isShowing()) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * This stub removes the panel and calls the listener straight away. The library first plays a
     * slide-out animation and removes the view only after it ends.
     */
    public void dismiss() {
        if (isShowing()) {
            decorView.removeView(rootView);
            if (onDismissListener != null) onDismissListener.onDismiss(this);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }
}
