/*
 * Reports the soft keyboard showing and hiding for one activity by comparing the window's visible
 * height at each global layout with the height kept from the last accepted change. setListener is
 * the only way in: it builds the instance, whose constructor registers the layout callback on the
 * decor view, then stores the listener. A null listener is tolerated; the kept height still moves.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出和隐藏: watches the visible height of the window's decor view. A drop of more
 * than 200 px is the keyboard showing, a rise of more than 200 px is it hiding; the listener gets
 * the keyboard height.
 */
public class SoftKeyBoardListener {

    private final View rootView;
    /**
     * Visible height of the decor view at the last layout; 0 before the first one.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the baseline, so no event fires for the height the
                // window starts with.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: baseline 1920, keyboard opens and visible height becomes 1100; the drop
                // is 820, above 200, so keyBoardShow(820) fires and 1100 becomes the baseline.
                // Closing it later gives a rise of 820 and keyBoardHide(820).
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // A change of 200 px or less (e.g. 1920 to 1770) fires nothing and leaves the
                // baseline at 1920, so later changes are still measured from 1920.
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        // The instance is not kept here; the layout callback registered on the decor view holds
        // the only reference to it.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }
}
