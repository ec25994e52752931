package www.yuanbenshengxian.com.yuanbenshengxian.zsx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.zsx.GoodsListFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.bean.SearchTypeBean;

/**
 * One goods list page per category tab; the tab titles are the categories' type names. After a
 * recreation the pages the pager restored are put in the list in place of the new ones.
 */
public class GoodsPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<GoodsListFragment> fragments;
    private ArrayList<SearchTypeBean> tabList;

    public GoodsPagerAdapter(FragmentManager fm, ArrayList<GoodsListFragment> fragments, ArrayList<SearchTypeBean> tabList) {
        super(fm);
        this.fragments = fragments;
        this.tabList = tabList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        fragments.set(position, (GoodsListFragment) item);
        return item;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.get(position).getTypeName();
    }
}
