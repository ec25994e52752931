package www.yuanbenshengxian.com.yuanbenshengxian.boss.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 循环轮播适配器: with more than one item the pager can go on to the next page forever (page i
 * shows item i % size), so a timer may keep calling setCurrentItem(current + 1). Subclasses build
 * each page's view in getItemView. The pager vp is the one the adapter is set on.
 */
public abstract class LoopVPAdapter<T> extends PagerAdapter {

    /** Pages offered per item when looping; large enough that a timer never reaches the end. */
    private static final int LOOP_ROUNDS = 10000;

    protected Context mContext;
    protected ArrayList<T> mData;

    public LoopVPAdapter(Context context, ArrayList<T> data, ViewPager vp) {
        this.mContext = context;
        this.mData = data;
    }

    /** 每页的视图 */
    protected abstract View getItemView(T data);

    @Override
    public int getCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size() > 1 ? mData.size() * LOOP_ROUNDS : mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItemView(mData.get(position % mData.size()));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are rebuilt on notifyDataSetChanged, since the data behind a position may change. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
