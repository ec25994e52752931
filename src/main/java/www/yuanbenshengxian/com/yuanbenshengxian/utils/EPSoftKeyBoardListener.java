package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.app.Activity;

import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.SoftKeyBoardListener;

/**
 * Soft keyboard show/hide callbacks for a screen. The watching is done by
 * {@link SoftKeyBoardListener}; this name is kept for the screens that use it.
 */
public class EPSoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener extends SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener.setListener(activity, listener);
    }
}
