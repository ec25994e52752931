/*
 * Shows a four-tab screen whose pages are fragments, with a month strip above them. initView
 * connects the ViewPager to MyPagerAdapter and MyTabLayout, opens the tab named by the intent
 * extra "which", and builds the month picker. setEvent attaches the back click and the date click.
 * Selecting a page shows or hides the month strip, and a picked month is written into dateTv. The
 * date click reads pvTime, so initTimePicker must have run before that click is handled.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.CopaTimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import butterknife.Bind;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

public class KhlxSingleAc extends BaseActivity {
    @Bind(R.id.title_bar_common_iv_operate_3)
    ImageView titleBarCommonIvOperate3;
    @Bind(R.id.title_bar_common_rl_operate_3)
    RelativeLayout titleBarCommonRlOperate3;
    @Bind(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @Bind(R.id.title_bar_common_iv_operate_1)
    ImageView titleBarCommonIvOperate1;
    @Bind(R.id.title_bar_common_iv_operate_2)
    ImageView titleBarCommonIvOperate2;
    @Bind(R.id.title_bar_common_rv_viewGroup)
    RelativeLayout titleBarCommonRvViewGroup;
    @Bind(R.id.tablayout)
    MyTabLayout tablayout;
    @Bind(R.id.date)
    TextView dateTv;
    @Bind(R.id.date_ll)
    ImageView dateLl;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.dateFather)
    LinearLayout dateFather;
    /**
     * Both lists stay null until initViewPagerAndTabLayout fills them. Entry i of one belongs with
     * entry i of the other.
     */
    private ArrayList<Fragment> fragmentList = null;
    private ArrayList<String> list_Title = null;
    /**
     * Assigned in initTimePicker; the date click shows or dismisses it.
     */
    private CopaTimePickerView pvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_khlx_single;
    }

    @Override
    protected void initView() {
        titleBarCommonTvTitle.setText("xxxx");
        initViewPagerAndTabLayout();
        initTimePicker();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Acts as a toggle: tapping the icon while the picker is open closes it.
        dateLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                } else {
                    pvTime.show();
                }
            }
        });
    }

    @Override
    protected void doNetWork() {

    }

    private void initViewPagerAndTabLayout() {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        list_Title.add("概况");
        list_Title.add("价值贡献");
        list_Title.add("活跃度");
        list_Title.add("偏好分析");
        FragmentSingleGK fragmentSingleGK = FragmentSingleGK.newInstance(null);
        fragmentList.add(fragmentSingleGK);
        FragmentSingleJZGX fragmentSingleJZGX = FragmentSingleJZGX.newInstance(null);
        fragmentList.add(fragmentSingleJZGX);
        FragmentSingleHyd fragmentSingleHyd = FragmentSingleHyd.newInstance(null);
        fragmentList.add(fragmentSingleHyd);
        FragmentSinglePhfx fragmentSinglePhfx = FragmentSinglePhfx.newInstance(null);
        fragmentList.add(fragmentSinglePhfx);
        // A limit of 4 covers the at most three neighbours any of the four pages has, so every
        // page fragment stays attached while the user switches tabs.
        viewpager.setOffscreenPageLimit(4);
        // The adapter keeps these same list objects and counts pages by titles. Titles and
        // fragments must therefore be added in equal numbers and the same order.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, list_Title));
        tablayout.setViewPager(viewpager);
        // Registered before the setCurrentItem call below, so the jump to the opening tab can
        // reach onPageSelected.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // the date selector is hidden on the overview page
                if (position == 0) {
                    dateFather.setVisibility(View.GONE);
                } else {
                    dateFather.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // "which" is a tab index from 0 to 3 in the title order above, and defaults to 0, the
        // overview tab, when the extra is absent. false makes the jump without the scroll
        // animation.
        viewpager.setCurrentItem(getIntent().getIntExtra("which", 0), false);
    }


    private void initTimePicker() {
        // selectedDate is the current moment. It is both the picker's initial value and the upper
        // end of its range, so no later month can be chosen.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // startDate is the earliest month the picker offers. Calendar month indexes count from 0.
        startDate.set(2016, 0, 23);
        // Calendar.MONTH counts from 0, hence the +1: a MONTH value of 2 is shown as 3, with no
        // zero padding.
        dateTv.setText(selectedDate.get(Calendar.YEAR) + "-" + (selectedDate.get(Calendar.MONTH) + 1));
        //时间选择器  ，自定义布局
        pvTime = new CopaTimePickerView.Builder(this, false, new CopaTimePickerView.OnTimeSelectListener() {
            @Override
            public void onMothTimeSelect(String date, View v) {//选中事件回调
                // The string the picker returns replaces the initial year-month text; nothing is
                // reloaded.
                dateTv.setText(date);
            }

            @Override
            public void onDayTimeSelect(String selectDate, String textContent, View v) {

            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setRangDate(startDate, selectedDate)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setContentSize(21)
                .setDate(selectedDate)
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_light_gray))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setBackgroundId(0)
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView((RelativeLayout) findViewById(2131299451))
                .build();

    }

    //ViewPager适配器
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * These hold the lists passed to the constructor, not copies. getItem and getPageTitle
         * index them by the pager position.
         */
        private List<Fragment> fragmentList;
        private List<String> list_Title;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> list_Title) {
            super(fm);
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a page only when no fragment for that position is
            // attached yet. This method hands back the instance built in
            // initViewPagerAndTabLayout.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the titles. With four titles, positions run from 0 to 3,
            // so the fragment list must hold at least as many entries for getItem to succeed.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }

}
