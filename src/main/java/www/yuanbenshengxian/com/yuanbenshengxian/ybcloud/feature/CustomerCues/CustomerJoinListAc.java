/*
 * Shows the clues the user has joined as two swipeable tabs, each backed by its own
 * CustomerJoinListFragment. initView sets the header and calls initViewPagerAndTabLayout, which
 * creates the fragments, gives each a mode string, and hands them with their titles to
 * MyPagerAdapter. The tab layout is then bound to the pager, so tabs and pages share the same
 * positions and titles.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.CustomerCues;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

//已参与
public class CustomerJoinListAc extends BaseActivity {
    ImageButton back;
    CustomFontTextView title;
    ImageButton rightMenu;
    CustomFontTextView rightMenuTv;
    ViewPager viewPager;
    MyTabLayout tablayout;



    /**
     * Both lists are filled in initViewPagerAndTabLayout; position i of fragmentList must match
     * title i of list_Title.
     */
    private ArrayList<Fragment> fragmentList = null;
    private ArrayList<String> list_Title = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_join_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("已参与");
        rightMenu.setVisibility(View.GONE);
        initViewPagerAndTabLayout();
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void doNetWork() {

    }

    private void initViewPagerAndTabLayout() {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        list_Title.add("进行中");
        list_Title.add("已结束");

        // 为FragmentList添加数据
        CustomerJoinListFragment fragment1 = CustomerJoinListFragment.newInstance();
        // The first tab's fragment gets the mode "进行中", the same text as its tab title.
        fragment1.setT_mode("进行中");

        fragmentList.add(fragment1);

        CustomerJoinListFragment fragment2 = CustomerJoinListFragment.newInstance();
        // The second tab's fragment gets an empty mode string.
        fragment2.setT_mode("");

        fragmentList.add(fragment2);

        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between tabs.
        viewPager.setOffscreenPageLimit(2);
        // 将Fragment集合、选项卡的标题作为FragmentPagerAdapter实例化的参数传入
        viewPager.setAdapter(new CustomerJoinListAc.MyPagerAdapter(getSupportFragmentManager(), fragmentList, list_Title));
        // 将TabLayout与ViewPager进行绑定
        tablayout.setViewPager(viewPager);
    }

    /**
     * Serves fragments and titles from the lists passed in; it keeps references to them rather
     * than copies.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;
        private List<String> list_Title;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> datas, List<String> titles) {
            super(fm);
            this.fragmentList = datas;
            this.list_Title = titles;
        }

        // 用于获取每个位置上对应的Fragment
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        // 获取所有选项卡的总数
        @Override
        public int getCount() {
            // The page count comes from the titles, so fragmentList must hold at least as many
            // entries or getItem will fail.
            return list_Title.size();
        }

        // 获取每个选项卡的标题
        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }

    }


}
