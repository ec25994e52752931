/*
 * Footer view for the tkrefreshlayout pull-up area, built from item_loadmore_foot. The view is
 * inflated on first use and reused afterwards, and every pull and animation callback is empty, so
 * the footer stays static while loading. setBgColor goes through getView, so it works even before
 * the layout has asked for the view.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss;

import android.content.Context;
import android.view.View;

import com.lcodecore.tkrefreshlayout.IBottomView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class ViewView implements IBottomView {

    /**
     * The context is kept only to inflate the footer layout later.
     */
    private Context context;
    private View view;

    public ViewView(Context context) {
        this.context = context;
    }

    public void setBgColor(int bgColor) {
        getView().setBackgroundColor(bgColor);
    }

    @Override
    public View getView() {
        // Inflates the view on the first call and keeps a reference to it.
        if (view == null) {
            view = View.inflate(context, R.layout.item_loadmore_foot, null);
        }
        return view;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {

    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {

    }
}
