// Stand-in for IHeaderView (com.lcodecore:tkrefreshlayout), which no registry serves: the header a
// TwinklingRefreshLayout shows above its content while pulling down and while refreshing.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** Pulling down; fraction = headHeight reached so far / headHeight (1 or more means release refreshes). */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** Released before reaching the refresh height; the header goes back. */
    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** Refreshing has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** Refreshing has finished; call animEndListener.onAnimEnd() when the header may be hidden. */
    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
