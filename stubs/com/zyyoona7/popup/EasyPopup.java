// Stand-in for EasyPopup (com.zyyoona7:EasyPopup), which no registry serves: only the members this app calls.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow configured by chained setters and built by apply(). While shown it can dim a ViewGroup
 * (setDimView) with setDimColor at setDimValue opacity.
 */
public class EasyPopup {
    private final PopupWindow popupWindow = new PopupWindow();
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true, dimEnable;
    private float dimValue = 0.7f;
    private int dimColor = 0xff000000;
    private ViewGroup dimView;
    private ColorDrawable dimDrawable;
    private PopupWindow.OnDismissListener onDismissListener;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
        return this;
    }

    /** true: the popup takes focus and a tap outside it dismisses it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        this.height = height;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        dimEnable = enable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int dimColor) {
        this.dimColor = dimColor;
        return this;
    }

    public EasyPopup setOutsideTouchable(boolean touchable) {
        popupWindow.setOutsideTouchable(touchable);
        return this;
    }

    public EasyPopup setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return this;
    }

    /** Builds the popup from the settings; call after the setters. */
    public EasyPopup apply() {
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        if (focusAndOutsideEnable) {
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        popupWindow.setOnDismissListener(() -> {
            if (dimDrawable != null && dimView != null) dimView.getOverlay().remove(dimDrawable);
            dimDrawable = null;
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset, int gravity) {
        dim();
        if (Build.VERSION.SDK_INT >= 19) popupWindow.showAsDropDown(anchor, xOffset, yOffset, gravity);
        else popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    /**
     * Shows the popup placed against the anchor. yGravity: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom;
     * xGravity: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right. x and y are added offsets.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        contentView.measure(spec(width, anchor.getWidth()), spec(height, anchor.getHeight()));
        int w = width == ViewGroup.LayoutParams.MATCH_PARENT ? anchor.getWidth() : contentView.getMeasuredWidth();
        int h = height == ViewGroup.LayoutParams.MATCH_PARENT ? anchor.getHeight() : contentView.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int left = loc[0], top = loc[1], aw = anchor.getWidth(), ah = anchor.getHeight();
        int[] ys = {top + (ah - h) / 2, top - h, top + ah, top, top + ah - h};
        int[] xs = {left + (aw - w) / 2, left - w, left + aw, left, left + aw - w};
        dim();
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xs[xGravity] + x, ys[yGravity] + y);
    }

    private static int spec(int size, int parent) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : size == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.makeMeasureSpec(parent, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private void dim() {
        // With dimming enabled but no dimView, this stub dims nothing, while the library then dims
        // the activity's root view.
        if (!dimEnable || dimView == null || dimDrawable != null || Build.VERSION.SDK_INT < 18) return;
        dimDrawable = new ColorDrawable(dimColor);
        dimDrawable.setBounds(0, 0, dimView.getWidth(), dimView.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        dimView.getOverlay().add(dimDrawable);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
