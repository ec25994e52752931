package www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup built with {@link Builder}: its content (a layout or a view), size, animation and whether
 * a touch outside closes it. The builder hands the content view to the ViewInterface so the caller
 * can bind it. It wraps a PopupWindow and offers only showAtLocation(View, ...), so a call with
 * findViewById(...) as the anchor has a single match.
 */
public class NormalPopupWindow {

    /** Binds the popup's content; layoutResId is the layout it was inflated from (0 for a view). */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private final PopupWindow popupWindow;

    private NormalPopupWindow(View contentView, int width, int height) {
        popupWindow = new PopupWindow(contentView, width, height, true);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Shows the popup in the window of parent, placed by gravity and offset by x, y. */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animationStyle = -1;
        private boolean outsideTouchable = true;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            this.view = null;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            this.layoutResId = 0;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /** Whether a touch outside the popup closes it (default true). */
        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public NormalPopupWindow create() {
            View content = view != null ? view : LayoutInflater.from(context).inflate(layoutResId, null);
            NormalPopupWindow normalPopupWindow = new NormalPopupWindow(content, width, height);
            PopupWindow popupWindow = normalPopupWindow.popupWindow;
            // A background is needed for outside touches to reach the window.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(outsideTouchable);
            if (!outsideTouchable) {
                popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        return event.getAction() == MotionEvent.ACTION_OUTSIDE
                                || (event.getAction() == MotionEvent.ACTION_DOWN
                                && (x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight()));
                    }
                });
            }
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            if (listener != null) {
                listener.getChildView(content, layoutResId);
            }
            return normalPopupWindow;
        }
    }
}
