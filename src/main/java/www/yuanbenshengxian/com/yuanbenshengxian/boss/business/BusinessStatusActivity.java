/*
 * Shows five BusinessStatusFragment pages in a ViewPager with a tab strip, one per entry of
 * titles. The user can pick either a month or a start-to-end day range, which is pushed to all
 * five pages. initViews runs setSm, which reuses or creates the fragments, wires the adapter and
 * tab listener, opens the page chosen by the caller's id extra and then builds the picker. Each
 * picker callback hands the new period to every fragment through setCurMonth but calls startHttp
 * only on the page on screen. Switching tabs calls startHttp on the newly selected page when it is
 * resumed.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.CopaTimePickerView;

import java.util.ArrayList;
import java.util.Calendar;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.TabPageIndicator;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StatusBarUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TabLayoutUtil;

public class BusinessStatusActivity extends BaseActivity {

    /**
     * Package-private so the ViewBinder in this package can assign them. They stay null until
     * ButterKnife.bind in loadLayout runs.
     */
    ViewPager stockViewPager;
    TabPageIndicator tabPageIndicator;
    ImageView back;
    CustomFontTextView mouthTv;
    ImageView dateLl;
    /**
     * Built in initTimePicker. The date button's listener dereferences it, so it must exist before
     * that button is tapped.
     */
    private CopaTimePickerView pvTime;
    private Animation animation;
    private BusinessStatusFragment statusFragment1, statusFragment2, statusFragment3, statusFragment4, statusFragment5;
    /**
     * flag, startDate, endDate and date record the last picker choice. flag is "1" with date
     * holding the month, or "0" with startDate and endDate holding the range.
     */
    private String flag = "1";
    private String startDate = "";
    private String endDate = "";
    private String date = "";

    /**
     * This order fixes everything else: index i is the tab title, the pager position, the fragment
     * statusFragment(i+1) and the position picked from the intent extra.
     */
    public String[] titles = new String[]{"销售", "采购", "毛利", "损耗", "退货"};
    /**
     * Backing list the adapter reads. setSm fills it once, in the same order as titles.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_stock_status);
        // Binding has to follow setContentView, since the finder searches the content view just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {


    }

    @Override
    protected void setAllClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Toggles the picker. pvTime is built in initTimePicker, which initViews reaches through
        // setSm.
        dateLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pvTime.isShowing()){
                    pvTime.dismiss();
                }else {
                    pvTime.show();
                }
            }
        });
    }

    @Override
    protected void initViews() {


        setSm();
    }


    private void initTimePicker() {

        // selectedDate is now, serving as both the upper bound of the range and the initial
        // selection. The local startDate below shadows the field of the same name.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);


        // Calendar.MONTH counts from 0, hence the +1. The month is not zero-padded, so March shows
        // as -3 after the year.
        mouthTv.setText(selectedDate.get(Calendar.YEAR) + "-" + (selectedDate.get(Calendar.MONTH) + 1));
        //时间选择器
        pvTime = new CopaTimePickerView.Builder(this, new CopaTimePickerView.OnTimeSelectListener() {
            // Month mode: flag becomes "1" and every fragment gets the month string, but only the
            // visible one refetches now. The other four hold the new value until something calls
            // startHttp on them, such as the tab listener on selection.
            @Override
            public void onMothTimeSelect(String time, View v) {
                flag = "1";
                date = time;
                mouthTv.setText(time);

                statusFragment1.setCurMonth(time);
                statusFragment2.setCurMonth(time);
                statusFragment3.setCurMonth(time);
                statusFragment4.setCurMonth(time);
                statusFragment5.setCurMonth(time);

                // currentItem 0 to 4 maps to statusFragment1 to statusFragment5, the same order as
                // fragmentArrayList. Any other value refetches nothing.
                int currentItem = stockViewPager.getCurrentItem();

                switch (currentItem) {
                    case 0:
                        statusFragment1.startHttp();
                        break;
                    case 1:
                        statusFragment2.startHttp();
                        break;

                    case 2:
                        statusFragment3.startHttp();
                        break;

                    case 3:
                        statusFragment4.startHttp();
                        break;
                    case 4:
                        statusFragment5.startHttp();
                        break;

                }


            }

            // Range mode: flag becomes "0" and the label shows both days around 至. Each fragment
            // receives the days joined by a comma through the same setCurMonth used for months, so
            // days a and b give "a,b".
            @Override
            public void onDayTimeSelect(String startDay, String endDay, View v) {
                flag = "0";
                // Qualified because the Calendar local named startDate in initTimePicker would
                // otherwise shadow this field. endDate has no such clash.
                BusinessStatusActivity.this.startDate = startDay;
                endDate = endDay;
                mouthTv.setText(startDay + " 至 " + endDay);

                statusFragment1.setCurMonth(startDay + "," + endDay);
                statusFragment2.setCurMonth(startDay + "," + endDay);
                statusFragment3.setCurMonth(startDay + "," + endDay);
                statusFragment4.setCurMonth(startDay + "," + endDay);
                statusFragment5.setCurMonth(startDay + "," + endDay);

                int currentItem = stockViewPager.getCurrentItem();

                switch (currentItem) {
                    case 0:
                        statusFragment1.startHttp();
                        break;
                    case 1:
                        statusFragment2.startHttp();
                        break;

                    case 2:
                        statusFragment3.startHttp();
                        break;

                    case 3:
                        statusFragment4.startHttp();
                        break;
                    case 4:
                        statusFragment5.startHttp();
                        break;

                }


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
                .setBackgroundId(0x00000000)
                .setLabel("年", "月", "日", "", "", "")

                .setDecorView((RelativeLayout) findViewById(R.id.rl_time_add_customer))
                .build();
    }

    /**
     * The fragments must exist before the adapter is set and the start page chosen. The picker is
     * built last because its callbacks use all five fragment fields.
     */
    private void setSm() {


        // Stays 0, the first tab, unless the id extra matches one of the four ids below.
        int position = 0;
        StatusBarUtils.setDarkStatusIcon(true, BusinessStatusActivity.this);

        // findOrCreateFragment needs stockViewPager already bound, since the tag it looks up
        // contains the pager's id.
        statusFragment1 = findOrCreateFragment(0);
        statusFragment1.setCurPage(titles[0]);

        statusFragment2 = findOrCreateFragment(1);
        statusFragment2.setCurPage(titles[1]);

        statusFragment3 = findOrCreateFragment(2);
        statusFragment3.setCurPage(titles[2]);

        statusFragment4 = findOrCreateFragment(3);
        statusFragment4.setCurPage(titles[3]);


        statusFragment5 = findOrCreateFragment(4);
        statusFragment5.setCurPage(titles[4]);

        fragmentArrayList.add(statusFragment1);
        fragmentArrayList.add(statusFragment2);
        fragmentArrayList.add(statusFragment3);
        fragmentArrayList.add(statusFragment4);
        fragmentArrayList.add(statusFragment5);


        // FragmentPagerAdapter calls getItem only for positions that have no tagged fragment yet.
        // The list order makes position i show titles[i].
        stockViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentArrayList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentArrayList.size();
            }

            @Override
            public CharSequence getPageTitle(int i) {
                return titles[i];
            }
        });

        // 开启缓存机制
        stockViewPager.setOffscreenPageLimit(5);

        // Links tabPageIndicator with stockViewPager through TabLayoutUtil before the page
        // listener below is registered on the indicator.
        TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();
        tabLayoutUtil.getTabPageLayout(this, tabPageIndicator, stockViewPager);

        tabPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Fetches only for a resumed fragment, so a selection that arrives before that page's
            // fragment has resumed sends no request.
            @Override
            public void onPageSelected(int i) {
                if (fragmentArrayList.get(i).isResumed()) {
                    ((BusinessStatusFragment) fragmentArrayList.get(i)).startHttp();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // The caller passes the id of the view it was opened from. The default 0, or any id not
        // listed, opens the first tab. For example, R.id.ml_ll gives position 2, so the pager
        // opens on titles[2].
        int intExtra = getIntent().getIntExtra("id", 0);

        switch (intExtra) {
            case R.id.cg_ll:
                position = 1;
                break;
            case R.id.ml_ll:
                position = 2;
                break;
            case R.id.sh_ll:
                position = 3;
                break;
            case R.id.th_ll:
                position = 4;
                break;
        }

        // Every fragment is told which page the activity opened on, before setCurrentItem moves
        // the pager there.
        statusFragment1.setCurPageTag(titles[position]);
        statusFragment2.setCurPageTag(titles[position]);
        statusFragment3.setCurPageTag(titles[position]);
        statusFragment4.setCurPageTag(titles[position]);
        statusFragment5.setCurPageTag(titles[position]);

        stockViewPager.setCurrentItem(position);

        initTimePicker();
        initRotateAnim();


    }


    /**
     * Returns the fragment the fragment manager restored for this pager position, or a new one.
     */
    private BusinessStatusFragment findOrCreateFragment(int i) {
        // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives its
        // fragments, so after the activity is recreated this finds the instance the manager
        // restored. Returning a new one instead would leave the fields pointing at fragments the
        // pager never shows.
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + stockViewPager.getId() + ":" + i);
        return f instanceof BusinessStatusFragment ? (BusinessStatusFragment) f : new BusinessStatusFragment();
    }

    /**
     * Loads R.anim.rotate into animation with a linear interpolator, so the rotation runs at an
     * even speed.
     */
    private void initRotateAnim() {
        // 加载动画
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // 设置一个线性旋转播放旋转动画
        animation.setInterpolator(new LinearInterpolator());
    }
}
