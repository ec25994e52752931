package www.yuanbenshengxian.com.yuanbenshengxian.diyview;

/**
 * Told by SwitchLayout which screen it moved to. The index can be the page count, one past the
 * last page, when the user swiped beyond the last page.
 */
public interface OnViewChangedListener {
    void onViewChange(int view);
}
