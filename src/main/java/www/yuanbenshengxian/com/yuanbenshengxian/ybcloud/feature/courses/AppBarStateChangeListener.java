package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.support.design.widget.AppBarLayout;

/**
 * Turns the AppBarLayout's offset changes into three states: fully expanded (offset 0), fully
 * collapsed (offset equal to the total scroll range) and in between. onStateChanged is called on
 * every offset change, with the state of that offset.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            mCurrentState = State.COLLAPSED;
        } else {
            mCurrentState = State.IDLE;
        }
        onStateChanged(appBarLayout, mCurrentState);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
