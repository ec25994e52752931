/*
 * Market detail screen with three tabs of price trends, each backed by a MarketDetailFragment in a
 * view pager. The pager adapter reads pages from fragments and titles from tabs by the same index.
 * The tab layout is then attached to the pager so its tabs follow the pages.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.market;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;

public class MarketDetailActivity extends BaseActivity {

    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    SmartTabLayout tabLayout;
    ViewPager viewPager;

    private ArrayList<Fragment> fragments;//fragments
    private ArrayList<String> tabs;//tabLayout tabs

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_detail;
    }

    @Override
    protected void initView() {
        initViewPagerAndTabLayout();

    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doNetWork() {

    }

    /**
     * 初始化viewPager和tabLayout
     */
    private void initViewPagerAndTabLayout() {
        // Tab titles and fragments must keep the same length and order, since getPageTitle indexes
        // tabs with pager positions counted from fragments.
        tabs = new ArrayList<>();
        tabs.add("土豆价格走势");
        tabs.add("生猪价格走势");
        tabs.add("蔬菜价格走势");

        fragments = new ArrayList<>();
        fragments.add(new MarketDetailFragment());
        fragments.add(new MarketDetailFragment());
        fragments.add(new MarketDetailFragment());

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position);
            }
        });

        // Attached after setAdapter so the tab layout can build its tabs from the adapter's page
        // titles.
        tabLayout.setViewPager(viewPager);
    }
}
