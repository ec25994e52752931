// Stand-in for IBottomView (com.lcodecore:tkrefreshlayout), which no registry serves: the footer a
// TwinklingRefreshLayout shows below its content while pulling up and while loading more.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    /** Pulling up; fraction = height reached so far / bottomHeight (1 or more means release loads more). */
    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    /** Loading more has started. */
    void startAnim(float maxBottomHeight, float bottomHeight);

    /** Released before reaching the load height; the footer goes back. */
    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    /** Loading more has finished. */
    void onFinish();

    void reset();
}
