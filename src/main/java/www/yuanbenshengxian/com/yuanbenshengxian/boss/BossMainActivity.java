/*
 * Screen with a three-page ViewPager kept in step with a BottomBar, plus a shared title bar that
 * is hidden on page 0 and titled on pages 1 and 2. loadLayout inflates the layout and binds the
 * views, so it must run before initViews and setAllClick, which both use those views. initViews
 * sizes the status-bar spacer, builds the fragment list and installs the adapter. setAllClick
 * wires swipe-to-tab and tab-to-page syncing. The handler is handed to IndexFragment, and a
 * message with what 100 switches the message icon through setMsgOn.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabReselectListener;
import com.roughike.bottombar.OnTabSelectListener;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.IndexFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.index.MixFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.ZsxFragment;

public class BossMainActivity extends BaseActivity {

    /**
     * These view fields are filled by BossMainActivity$$ViewBinder during ButterKnife.bind and
     * stay null until then.
     */
    BottomBar bottomBar;
    ViewPager viewPager;
    ImageView titleBarCommonIvOperate3;
    EditText editText;
    CustomFontTextView title;
    ImageView titleBarCommonIvOperate1;
    RelativeLayout back;
    LinearLayout titleBarCommonRvViewGroup;
    LinearLayout search_ll;
    View viewbb;

    /**
     * Page index equals list index: 0 is MixFragment, 1 is IndexFragment and 2 is the testFragment
     * instance, and the title logic in onPageSelected relies on this order.
     */
    private ArrayList<Fragment> fragments = new ArrayList();

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_boss_main);
        // Binding has to follow setContentView, because the binder finds views in the layout that
        // was just inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        /** 监听滑动页面，以此来动态设置tab的状态 */
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * This method will be invoked when the current page is scrolled,
             * either as part of a programmatically initiated smooth scroll or a user initiated touch scroll.
             * @param position             当前页索引
             * @param positionOffset       偏移的百分比
             * @param positionOffsetPixels 偏移的像素
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            /**
             * This method will be invoked when a new page becomes selected.
             * @param position Position index of the new selected page.
             */
            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom bar in step when the user swipes rather than taps; the true
                // argument asks BottomBar to animate the change.
                bottomBar.selectTabAtPosition(position, true);
                titleBarCommonRvViewGroup.setBackgroundColor(getResources().getColor(R.color.colorPrimary_Boss));
                // The message icon is hidden on every page change, and only setMsgOn shows it
                // again.
                titleBarCommonIvOperate3.setVisibility(View.GONE);
                // Example: swiping to position 2 shows the title bar with "找贷款", while position 0
                // hides the bar completely.
                if (position == 1) {
                    titleBarCommonRvViewGroup.setVisibility(View.VISIBLE);
                    title.setText("找风险");
                } else if(position == 2){
                    titleBarCommonRvViewGroup.setVisibility(View.VISIBLE);
                    title.setText("找贷款");
                }else if (position == 0) {
                    titleBarCommonRvViewGroup.setVisibility(View.GONE);
                }
            }

            /**
             * Called when the scroll state changes. Useful for discovering when the user begins dragging, when the pager is automatically settling to the current page, or when it is fully stopped/idle.
             * @param state The new scroll state.
             * @see ViewPager#SCROLL_STATE_IDLE
             * @see ViewPager#SCROLL_STATE_DRAGGING
             * @see ViewPager#SCROLL_STATE_SETTLING
             */
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        /** 点击tab时，动态设置ViewPager的viewItem */
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                // Each tab id maps to one page index, and any other id is ignored, which leaves
                // the pager where it is.
                switch (tabId) {
                    // 首页
                    case R.id.tab_index:
                        viewPager.setCurrentItem(0);
                        break;
                    // 找风险
                    case R.id.tab_stockStatus:
                        viewPager.setCurrentItem(1);
                        break;
                    // 找贷款
                    case R.id.tab_ybZdk:
                        viewPager.setCurrentItem(2);
                        break;
                }
            }
        });

        // Reselecting the current tab intentionally does nothing.
        bottomBar.setOnTabReselectListener(new OnTabReselectListener() {
            @Override
            public void onTabReSelected(@IdRes int tabId) {
            }
        });

    }

    @Override
    protected void initViews() {
        // The cast assumes viewbb sits inside a LinearLayout, and any other parent would throw
        // ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewbb.getLayoutParams();
        // The spacer takes the status bar's height so that, after setFullscreen, content starts
        // below the status bar; if that height is unknown it becomes 0.
        linearParams.height = getStatusBarHeight(this);
        viewbb.setLayoutParams(linearParams);
        setFullscreen();
        ZsxFragment fragment0 = new ZsxFragment();
        testFragment fragment1 = new testFragment();

        // fragment1 receives a title of "zjr" and the zjr drawable id as arguments, which it can
        // read once it is attached.
        Bundle fragment0Bundle = new Bundle();
        Bundle fragment1Bundle = new Bundle();
        fragment0Bundle.putString("title", "zsx");
        fragment0Bundle.putInt("img", R.drawable.zsx);
        fragment0.setArguments(fragment0Bundle);
        fragment1Bundle.putString("title", "zjr");
        fragment1Bundle.putInt("img", R.drawable.zjr);
        fragment1.setArguments(fragment1Bundle);

        fragments.add(MixFragment.getInstance());
        fragments.add(IndexFragment.getInstance(handler));
        fragments.add(fragment1);
        // The adapter hands back the instances built above instead of creating new ones, so
        // getItem(1) always returns the IndexFragment that holds the handler.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With a limit equal to the list size (3), every page stays loaded and switching tabs does
        // not recreate fragment views.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Starts hidden to match page 0, because onPageSelected does not fire for the initial
        // page.
        titleBarCommonRvViewGroup.setVisibility(View.GONE);

    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {

    }


    /**
     * Reads the platform's status_bar_height dimension by name; getIdentifier returns 0 when it is
     * not found, so the method then returns 0.
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    setMsgOn((Boolean) msg.obj);
                    break;
            }
        }
    };

    /**
     * Shows the title-bar icon, using message_new when isOn is true and the plain message drawable
     * otherwise.
     */
    public void setMsgOn(boolean isOn) {
        titleBarCommonIvOperate3.setVisibility(View.VISIBLE);
        if (isOn) {
            titleBarCommonIvOperate3.setImageResource(R.drawable.message_new);
        } else {
            titleBarCommonIvOperate3.setImageResource(R.drawable.message);
        }
    }

}
