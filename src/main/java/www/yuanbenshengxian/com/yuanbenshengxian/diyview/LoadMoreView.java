/*
 * Switches the progress bar and text view inherited from PullTipView as TwinklingRefreshLayout
 * calls the IBottomView methods for pulling, releasing, loading and finishing.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.diyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * Load-more footer of a TwinklingRefreshLayout: "上拉加载更多" while pulling, "松开加载更多" once
 * pulled far enough, and a spinner with "正在加载..." while the next page loads.
 */
public class LoadMoreView extends PullTipView implements IBottomView {

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets the starting state at construction, so the footer first shows the pull text with
        // the spinner hidden.
        reset();
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        progressBar.setVisibility(View.GONE);
        // The text flips at fraction 1; e.g. 0.6 keeps the pull text and 1.2 shows the release
        // text.
        textView.setText(fraction >= 1f ? "松开加载更多" : "上拉加载更多");
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("正在加载...");
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
        // A release from a short pull brings back the pull text; at fraction 1 or more the text is
        // left as it is.
        if (fraction < 1f) {
            textView.setText("上拉加载更多");
        }
    }

    @Override
    public void onFinish() {
        reset();
    }

    @Override
    public void reset() {
        progressBar.setVisibility(View.GONE);
        textView.setText("上拉加载更多");
    }
}
