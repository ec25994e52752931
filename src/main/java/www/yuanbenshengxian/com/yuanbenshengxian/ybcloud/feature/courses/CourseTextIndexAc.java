/*
 * Shows one course's detail page: a blurred cover header that fades a toolbar in as the app bar
 * collapses, a three-tab pager of course content, introduction and comments, and a favourite star.
 * The course id comes from the launching intent. initMainInfo fetches the course, and its success
 * handler calls initVipInfo, which uses the privilege level to choose between building the
 * collection state, header and pager, sending the user to login, or covering the page with a
 * membership prompt. A new intent on this activity repeats that fetch, so header setup and pager
 * creation can run more than once and must tolerate it. After each successful add or cancel, the
 * favourite state in isCollection is reloaded from the server.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zyyoona7.popup.EasyPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.FastBlur;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.config.YbCloudConfig;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.LikeOrBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege.CollegePrivilegeActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.BehaviorHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class CourseTextIndexAc extends BaseActivity {

    private ArrayList<Fragment> fragmentList = null;
    private ArrayList<String> list_Title = null;
    private SimpleDateFormat time = new SimpleDateFormat("m:ss");
    private boolean isCollection = false;
    private String CourseGuid = "";
    private String CourseImg = "";
    private String privilegeLevel = "";
    private String CourseTitle = "";
    private String CoursePlayNum = "";
    private EasyPopup VipTipsPop = null;
    private AppBarStateChangeListener offsetListener = null;
    //已创建的适配器数量
    private int pagerBuilds = 0;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ((AppContext) getApplication()).addActivity(this);
        // If the extra is absent, CourseGuid becomes null instead of keeping its empty default.
        CourseGuid = getIntent().getStringExtra("CourseGuid");
        initMainInfo();
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void setEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Favouriting needs a logged-in user. Otherwise the tap only opens the login screen and
        // toggles nothing.
        starButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.isLogin()) {
                    collectionOrCancel();
                } else {
                    Intent intent = new Intent(CourseTextIndexAc.this, LoginYbCloudActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_text_index;
    }

    SimpleDraweeView imgPic;
    CustomFontTextView title;
    ConstraintLayout viewBg;
    ImageButton back;
    CustomFontTextView titleHead;
    ImageButton btnHistory;
    ImageButton btnMenu;
    Toolbar toolbar;
    CollapsingToolbarLayout toolbarLayout;
    AppBarLayout appBar;
    MyTabLayout tablayout;
    CustomViewPager viewPager;
    ImageButton starButton;

    /**
     * Serves the fragments and titles as pages. Both lists are indexed by position, and the page
     * count comes from the title list, so the titles must not outnumber the fragments or getItem
     * fails.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> list_Title;
        /**
         * Read once when the adapter is constructed, so each adapter keeps its own number.
         */
        private final int build = ++pagerBuilds;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> list_Title) {
            super(fm);
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Puts the build number in the upper 32 bits and the position in the lower bits. For
            // example, the second adapter's page 2 gets (2 << 32) + 2 = 8589934594.
            // FragmentPagerAdapter tags the fragments it adds by item id, so a rebuilt pager gets
            // fresh tags and does not reuse fragments left by the previous adapter.
            return ((long) build << 32) + position;
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }

    }

    /**
     * Makes the status bar transparent with content drawn beneath it, then ties toolbar fading and
     * header-title switching to the app bar, and finally loads the cover and title. On KitKat the
     * translucent-status flag is set. On Lollipop and later that flag is cleared again in favour
     * of layout-fullscreen flags and a transparent status bar colour.
     */
    private void initHeader() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            ViewGroup mChildView = (ViewGroup) mContentView.getChildAt(0);
            //注意不是设置 ContentView 的 FitsSystemWindows, 而是设置 ContentView 的第一个子 View . 预留出系统 View 的空间.
            ViewCompat.setFitsSystemWindows(mChildView, false);
            mChildView.setClipToPadding(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0版本才拥有透明状态栏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        //初始化透明度为0
        toolbarLayout.getBackground().mutate().setAlpha(0);
        // Removes the listener from any earlier call before adding a new one, because this method
        // reruns after each new intent. On the first call offsetListener is still null.
        appBar.removeOnOffsetChangedListener(offsetListener);
        appBar.addOnOffsetChangedListener(offsetListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                changeToolbarAlpha();
                // The small header title is shown only when the bar is fully collapsed and hidden
                // only when it is fully expanded. Other states leave it as it is.
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    if (titleHead.getVisibility() == View.VISIBLE) {
                        titleHead.setVisibility(View.GONE);
                    }
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    if (titleHead.getVisibility() == View.GONE) {
                        titleHead.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        getBg();
        title.setText(CourseTitle);
    }

    /**
     * Fresco shows the cover directly. A background thread builds a blurred bitmap from the same
     * address and posts it back to the UI thread, because views may only be changed there.
     */
    private void getBg() {
        Uri uri = Uri.parse(CourseImg);
        imgPic.setImageURI(uri);

        new Thread(new Runnable() {
            @Override public void run() {
                final Bitmap blurBitmap = FastBlur.GetUrlBitmap(CourseImg, 5);
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        appBar.setBackground(new BitmapDrawable(getResources(),blurBitmap));
                    }
                });
            }
        }).start();
    }

    private void changeToolbarAlpha() {
        // getTop is zero or negative while the app bar scrolls up, so its negation is how far the
        // bar has moved. A positive top means there is nothing to fade.
        final int scrollUnit = -appBar.getTop();
        final float alpha;
        if (scrollUnit < 0) {
            toolbarLayout.getBackground().mutate().setAlpha(0);
            return;
        }
        // The 1.0f forces float division. For example, a 600 px collapsing layout with a 150 px
        // toolbar, scrolled by 225 px, gives 225 / 450 = 0.5 and so alpha 127. At 450 px or more
        // the value is capped at 1, which gives 255.
        alpha = Math.min(1, (scrollUnit / (toolbarLayout.getHeight() - toolbar.getHeight() * 1.0f)));
        // 设置Toolbar的透明度
        toolbarLayout.getBackground().mutate().setAlpha((int) (alpha * 255));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that getIntent returns the new extras instead of the ones from
        // the first launch.
        setIntent(intent);
        CourseGuid = getIntent().getStringExtra("CourseGuid");
        // Fragments exist only after a successful load has built the pager. The casts depend on
        // the order in which initViewPagerAndTabLayout adds them: index 0 is the content list and
        // index 1 is the introduction.
        if (fragmentList != null) {
            ((TextImgItemFragment) fragmentList.get(0)).setId(CourseGuid);
            ((CourseIntroduceFragemnt) fragmentList.get(1)).setCourseGuid(CourseGuid);
        }
        // Reloading the course also rebuilds the header and pager through initVipInfo, each time
        // with a new adapter number.
        initMainInfo();
    }

    @Override protected void onResume() {
        super.onResume();
    }

    /**
     * Builds three titles and three fragments in matching order and gives each fragment the
     * current CourseGuid. An offscreen limit of 3 keeps all three pages alive while switching
     * tabs.
     */
    private void initViewPagerAndTabLayout() {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        list_Title.add("课程");
        list_Title.add("简介");
        list_Title.add("心得");
        TextImgItemFragment itemfragment = TextImgItemFragment.newInstance();
        itemfragment.setId(CourseGuid);
        fragmentList.add(itemfragment);
        CourseIntroduceFragemnt filefragment = CourseIntroduceFragemnt.newInstance();
        filefragment.setCourseGuid(CourseGuid);
        fragmentList.add(filefragment);
        CourseCommentFragment commentfragemnt = CourseCommentFragment.newInstance();
        commentfragemnt.setCourseGuid(CourseGuid);
        fragmentList.add(commentfragemnt);

        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, list_Title));
        tablayout.setViewPager(viewPager);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initMainInfo() {
        // Only a non-null result updates the fields. The title, play count, cover and privilege
        // level are all replaced before initVipInfo reads them.
        ApiServiceManager.getApiService().getAttic(CourseGuid)
                .compose(RxTransformers.<BaseResult<CourseIndexBean>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<CourseIndexBean>>(this, false) {
                    @Override public void onSuccess(BaseResult<CourseIndexBean> t) {
                        if (t != null) {
                            CourseTitle = t.getData().getTitle();
                            CoursePlayNum = t.getData().getPayNum();
                            CourseImg = t.getData().getSurfaceImg();
                            privilegeLevel = t.getData().getPrivilegeLevel();
                            initVipInfo();
                        }
                    }
                });

    }

    private void initCollection() {
        ApiServiceManager.getApiService().likeOrCollect(CourseGuid).compose(RxTransformers.<BaseResult<LikeOrBean>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<LikeOrBean>>(this, false) {
                    @Override public void onSuccess(BaseResult<LikeOrBean> t) {
                        if (t != null) {
                            // Any COLLECT value other than "no", null included, counts as
                            // collected.
                            if (!"no".equals(t.getData().getCOLLECT())) {
                                initCollectUi(true);
                            } else {
                                initCollectUi(false);
                            }
                        }
                    }
                });
    }

    /**
     * Chooses add or cancel from the local flag. On a successful result the star is not flipped
     * locally but reloaded through initCollection, so a failed request leaves it unchanged.
     */
    private void collectionOrCancel() {
        if (isCollection) {
            BehaviorHelper.cancelCollect(CourseTextIndexAc.this, CourseGuid, "ATTIC", "COLLECT", new BehaviorHelper.OnSuccessListener() {
                @Override public void onSuccess(BaseResult result) {
                    if (result != null && result.isState()) {
                        initCollection();
                    }
                }
            });
        } else {
            BehaviorHelper.addCollect(CourseTextIndexAc.this, CourseGuid, "ATTIC", "COLLECT", new BehaviorHelper.OnSuccessListener() {
                @Override public void onSuccess(BaseResult result) {
                    if (result != null && result.isState()) {
                        initCollection();
                    }
                }
            });
        }
    }

    /**
     * The icon and isCollection change together, so the next tap's choice in collectionOrCancel
     * matches what the user sees.
     */
    private void initCollectUi(boolean flag) {
        if (flag) {
            starButton.setImageResource(R.drawable.cloud_star_yellow_l);
            isCollection = true;
        } else {
            starButton.setImageResource(R.drawable.cloud_star_white_m);
            isCollection = false;
        }
    }

    /**
     * "GENERAL" opens the page for anyone. "MEMBER" requires login; without it the page closes and
     * the login screen opens. Logged-in members who are not college VIPs still get the page built,
     * but the popup covers it, and closing the popup closes the page. Any other level, null
     * included, leaves the header, pager and star state unbuilt.
     */
    private void initVipInfo() {
        if ("GENERAL".equals(privilegeLevel)) {
            initCollection();
            initHeader();
            initViewPagerAndTabLayout();
        } else if ("MEMBER".equals(privilegeLevel)) {
            if (LoginManager.isLogin()) {
                // The popup must exist before showPop runs, because showPop uses VipTipsPop with
                // no null check.
                initVipPop();
                initCollection();
                initHeader();
                initViewPagerAndTabLayout();
                if (!YbCloudConfig.IS_COLLEGE_VIP) {
                    showPop();
                }
            } else {
                finish();
                startActivity(new Intent(this, LoginYbCloudActivity.class));
            }
        }
    }

    /**
     * Builds a 339 by 221 dp popup with a bottom animation that outside taps cannot close, and
     * dims the content view with black at 0.4. Both buttons call dismiss, and the dismiss listener
     * finishes the activity, so the page ends whether the user cancels or opens the membership
     * screen.
     */
    private void initVipPop() {
        VipTipsPop = EasyPopup.create().setContentView(CourseTextIndexAc.this, R.layout.vip_tips_pop).setAnimationStyle(R.style.BottomPopAnim)
                .setFocusAndOutsideEnable(false).setWidth(DensityUtil.dip2px(this, 339))
                .setHeight(DensityUtil.dip2px(this, 221)).setBackgroundDimEnable(true).setDimValue(0.4f).setDimColor(Color.BLACK).setDimView((ViewGroup) findViewById(android.R.id.content)).apply();
        ImageView cancel = VipTipsPop.findViewById(R.id.cancel);
        CustomFontTextView open = VipTipsPop.findViewById(R.id.open);
        CustomFontTextView content = VipTipsPop.findViewById(R.id.content);
        content.setText("该图文仅限示例学院特权用户观看，\n         立即开通解锁更多精品课程");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipTipsPop.dismiss();
            }
        });
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipTipsPop.dismiss();
                // The membership screen starts after dismiss has already asked this activity to
                // finish, so leaving that screen does not return here.
                startActivity(new Intent(CourseTextIndexAc.this, CollegePrivilegeActivity.class));
            }
        });
        VipTipsPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }
    private void showPop() {
        VipTipsPop.showAtAnchorView(findViewById(android.R.id.content), 0, 0, 0, 0);
    }

}
