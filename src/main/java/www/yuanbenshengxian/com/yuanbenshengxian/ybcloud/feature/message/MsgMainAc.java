/*
 * Message-center screen. It has a header with a back button and a settings button, and four pages
 * of message lists in a view pager. The pager is linked to a tab layout and to four image
 * shortcuts, one per category. In initView, the header is set up first, then the pager, adapter,
 * tabs and page listener, and only then is the starting page chosen from the launching intent. The
 * adapter must be installed before that last step can select a page. Changing pages also recolours
 * the strip below the header.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

/**
 * 消息中心主页面
 * */

public class MsgMainAc extends BaseActivity {
    public static final String MSG_TYPE_TAG = "MSG_TYPE";
    /**
     * These values are also the pager indices, because the fragments are added in this order.
     * Callers put one of them in the intent under MSG_TYPE_TAG.
     */
    public static final int MSG_ARTICLE = 0, MSG_INTERACT = 1, MSG_COMPANY = 2, MSG_SYSTEM = 3;

    /**
     * The fragment list and the title list are parallel. Entry i in each describes pager page i,
     * and the adapter's page count comes from the title list.
     */
    private ArrayList<Fragment> fragmentList = null;
    private ArrayList<String> list_Title = null;

    ImageButton back;
    CustomFontTextView title;
    ImageButton rightMenu;
    RelativeLayout header;
    View headerBg;
    View headerBgBottom;
    MyTabLayout tablayout;
    ConstraintLayout msgTypeCl;
    CustomViewPager viewPager;

    ImageView msgTypeZx;
    ImageView msgTypeHd;
    ImageView msgTypeQy;
    ImageView msgTypeXt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_main;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The order matters: initViewPagerPos calls setCurrentItem, which only has pages to select
        // once initViewPagerAndTabLayout has set the adapter.
        initHeader();
        initViewPagerAndTabLayout();
        initViewPagerPos();
    }

    /**
     * 配置header
     * */
    private void initHeader() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("消息管理");

        rightMenu.setImageResource(R.drawable.cloud_msg_setting_white);
        rightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the push-notification settings screen. This activity stays on the back
                // stack beneath it.
                startActivity(new Intent(MsgMainAc.this, MsgSettingActivity.class));
            }
        });
    }

    /**
     * 配置viewpager和tablayout
     * */
    private void initViewPagerAndTabLayout() {
        // The shortcut indices follow the order in which fragments are added below: 0 articles, 1
        // interactions, 2 company, 3 system.
        msgTypeZx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });

        msgTypeHd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        msgTypeQy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });

        msgTypeXt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(3);
            }
        });


        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        list_Title.add("资讯消息");
        list_Title.add("互动消息");
        list_Title.add("企业消息");
        list_Title.add("系统公告");

        MsgListFragmentZx zxFragment = MsgListFragmentZx.newInstance(null);
        fragmentList.add(zxFragment);
        MsgListFragmentHd hdFragment = MsgListFragmentHd.newInstance(null);
        fragmentList.add(hdFragment);
        MsgListFragmentQy qyFragment = MsgListFragmentQy.newInstance(null);
        fragmentList.add(qyFragment);
        MsgListFragmentXt xtFragment = MsgListFragmentXt.newInstance(null);
        fragmentList.add(xtFragment);

        // With four pages, an offscreen limit of 4 keeps every other page alive. Switching tabs
        // therefore does not destroy and recreate the list fragments.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, list_Title));
        // The tab layout is linked only after the pager has its adapter, so the pager already
        // holds its four titled pages.
        tablayout.setViewPager(viewPager);

        // This listener is registered before initViewPagerPos runs, so the page change caused by
        // the starting position can also update the colour.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 3, the system announcements, uses the window background colour below
                // the header. Every other page uses white.
                if (position == 3) {
                    headerBgBottom.setBackgroundColor(getResources().getColor(R.color.windowBackground));
                } else
                    headerBgBottom.setBackgroundColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void setEvent() {
    }

    @Override
    protected void doNetWork() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 根据传入的消息类型定位初始页面
     */
    private void initViewPagerPos() {
        // Falls back to MSG_ARTICLE (0) when the intent has no extra. For example, an extra of
        // MSG_COMPANY (2) opens the company-messages page.
        viewPager.setCurrentItem(getIntent().getIntExtra(MSG_TYPE_TAG, MSG_ARTICLE));
    }

    /**
     * Serves the fragment instances that were built in advance, rather than creating new ones in
     * getItem. It reads both lists by the same index.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;
        private List<String> list_Title;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> list_Title) {
            super(fm);
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            // The page count comes from the titles, so the fragment list must have at least as
            // many entries or getItem would index past its end.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }
}
