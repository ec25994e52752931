/*
 * Shows a daily report as a swipeable pager of seven ManagmentDailyFragment pages, each built for
 * one date around the date passed in the intent's "date" extra. initFragments first uses the
 * distance between today and that date to choose which page index is current. It then creates one
 * fragment per index, shifting the date by that index's offset from the current one. initViewPager
 * wraps the list in an adapter and opens the pager on the current index.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.managementdaily;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;

public class ManagementDailyAc extends BaseActivity {
    ImageButton back;
    CustomFontTextView title;
    ImageButton rightMenu;
    RelativeLayout header;
    ViewPager viewPage;
    /**
     * Overwritten in initView by the intent extra before any page is built.
     */
    private String nowDate = "2019-05-14";//当前时间
    private ArrayList<Fragment> fragments;//7个fragment
    /**
     * Index of the page for nowDate; the fragment at this index is the only one flagged isToday.
     */
    private long nowPos;//当前页位置
    private FragmentStatePagerAdapter adapter;
    private static final long MAX_DAY = 7;//最大天数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_management_daily;
    }

    @Override
    protected void initView() {
        nowDate=getIntent().getStringExtra("date");
        title.setText("经营日报");
        rightMenu.setVisibility(View.GONE);
        initViewPager();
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

    private void initViewPager() {
        initFragments();
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPage.setAdapter(adapter);
        // A limit equal to the page count keeps all seven pages alive instead of rebuilding them
        // while swiping.
        viewPage.setOffscreenPageLimit((int) MAX_DAY);
        viewPage.setCurrentItem((int) nowPos);
    }

    //构建开始时间为现在,前七天的frgment数据
    private void initFragments() {
        fragments = new ArrayList<>();
        long pos = DateTime.getDays(DateTime.parseDateTime_YYYYMMDD(DateTime.getCurrentDate_YYYYMMDD())
                , DateTime.parseDateTime_YYYYMMDD(nowDate));
        // For a distance above 3 the date sits in the middle: pos 5 gives nowPos 3 and date
        // offsets -3..+3. Otherwise nowPos is 7 - pos: pos 2 gives nowPos 5 and offsets -5..+1.
        if (pos > 3) {
            nowPos = 3;
        } else {
            nowPos = MAX_DAY - pos;
        }
        for (int i = 0; i < MAX_DAY; i++) {
            boolean isToday;
            if (nowPos == i) {
                isToday = true;
            } else {
                isToday = false;
            }
            fragments.add(ManagmentDailyFragment.newInstance(DateTime.getnBfNow_YYYYMMDD(nowDate, (int) (i - nowPos)),isToday));
        }
    }
}
