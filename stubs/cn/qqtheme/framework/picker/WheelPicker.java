// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker), which no registry serves: only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/** A bottom dialog with a cancel / title / submit bar above a row of wheels (NumberPickers) that the subclass fills. */
public abstract class WheelPicker {
    protected final Activity activity;
    protected final LinearLayout wheelRow;
    private final Dialog dialog;
    private final LinearLayout topBar;
    private final TextView cancel, title, submit;
    private int textColor = 0xff0288ce;
    private int animationStyle;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        topBar = new LinearLayout(activity);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        cancel = label("取消");
        title = label("");
        title.setGravity(Gravity.CENTER);
        submit = label("确定");
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        topBar.addView(cancel);
        topBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(submit);
        wheelRow = new LinearLayout(activity);
        wheelRow.setGravity(Gravity.CENTER);
        root.addView(topBar);
        root.addView(wheelRow);
        dialog.setContentView(root);
    }

    /** Hands the picked values to the listener. */
    protected abstract void onSubmit();

    private TextView label(String s) {
        TextView tv = new TextView(activity);
        tv.setText(s);
        int pad = dp(12);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    protected int dp(int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }

    protected NumberPicker addWheel() {
        NumberPicker p = new NumberPicker(activity);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below API 29 the wheels keep the platform text color, since NumberPicker.setTextColor
        // exists only from API 29; the library's own wheels take the color on every version.
        if (Build.VERSION.SDK_INT >= 29) p.setTextColor(textColor);
        wheelRow.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    public void setTextColor(int color) {
        textColor = color;
        if (Build.VERSION.SDK_INT >= 29) {
            for (int i = 0; i < wheelRow.getChildCount(); i++) ((NumberPicker) wheelRow.getChildAt(i)).setTextColor(color);
        }
    }

    public void setPressedTextColor(int color) {
        // Colors only the submit text, while the library sets the pressed color of both cancel and
        // submit.
        submit.setTextColor(color);
    }

    public void setLabelTextColor(int color) {
        // Colors the title, unlike the library, where this colors the unit labels beside the wheel
        // items.
        title.setTextColor(color);
    }

    public void setTitleText(CharSequence text) {
        title.setText(text);
    }

    public void setTitleTextColor(int color) {
        title.setTextColor(color);
    }

    public void setCancelTextColor(int color) {
        cancel.setTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        submit.setTextColor(color);
    }

    public void setCancelTextSize(int sp) {
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setSubmitTextSize(int sp) {
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /** Wheels share the width equally (they always do here). */
    public void setUseWeight(boolean useWeight) {
    }

    /** Text of the wheels shrinks to fit (NumberPicker already fits its width). */
    public void setTextSizeAutoFit(boolean autoFit) {
    }

    public void setTopPadding(int dp) {
        topBar.setPadding(0, dp(dp), 0, 0);
    }

    public void setContentPadding(int leftRightDp, int topBottomDp) {
        wheelRow.setPadding(dp(leftRightDp), dp(topBottomDp), dp(leftRightDp), dp(topBottomDp));
    }

    public void setTopHeight(int dp) {
        topBar.setMinimumHeight(dp(dp));
    }

    public void setTopLineColor(int color) {
        // Fills the whole top bar with the color, where the library colors only the line under it.
        topBar.setBackgroundColor(color);
    }

    public void setDividerColor(int color) {
        wheelRow.setBackgroundColor(color);
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (animationStyle != 0) window.setWindowAnimations(animationStyle);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
