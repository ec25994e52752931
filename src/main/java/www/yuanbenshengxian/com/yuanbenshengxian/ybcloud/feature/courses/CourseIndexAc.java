/*
 * Shows one course page: a collapsing header with a blurred cover image, a collect star, a
 * three-tab pager and audio controls backed by MediaService. initView reads CourseGuid from the
 * intent and requests the course from the server. The response fills the course fields, and
 * initVipInfo then chooses by privilege level. It either wires up the collect state, header,
 * message handler, bound service and pager in that order, or shows a membership popup, or sends
 * the user to login. The first tab's fragment posts messages to mHandler, which passes vid and
 * play auth to setVideoInfo and on to the service binder; onNewIntent reruns the chain for another
 * course.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import butterknife.Bind;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zyyoona7.popup.EasyPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.FastBlur;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.config.YbCloudConfig;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.LikeOrBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCloudMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege.CollegePrivilegeActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.BehaviorHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.FloatWindowManager;

/**
 * Description   : 课程索引
 */
public class CourseIndexAc extends BaseActivity {

    private static final String TAG = "CourseIndexAc";
    //布局资源
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tablayout)
    MyTabLayout tablayout;
    @Bind(R.id.viewPager)
    CustomViewPager viewPager;
    @Bind(R.id.img_pic)
    SimpleDraweeView img;
    @Bind(R.id.view_bg)
    ConstraintLayout bg;
    @Bind(R.id.title)
    CustomFontTextView title;
    @Bind(R.id.star_button)
    ImageButton starButton;
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.title_head)
    CustomFontTextView titleHead;
    @Bind(R.id.btn_history)
    ImageButton btnHistory;
    @Bind(R.id.btn_menu)
    ImageButton btnMenu;
    @Bind(R.id.now_seekTime)
    CustomFontTextView nowSeekTime;
    /**
     * The seek bar and both time labels are handed to the player's control view in setVideoInfo,
     * which updates them from then on.
     */
    @Bind(R.id.musicSeekBar)
    SeekBar musicSeekBar;
    @Bind(R.id.total_seekTime)
    CustomFontTextView totalSeekTime;
    @Bind(R.id.left_iv)
    ImageButton leftIv;
    /**
     * Also handed to the player's control view as its play button. Whether it is still null is the
     * check setVideoInfo uses to wire the controls only once.
     */
    @Bind(R.id.pause_play_iv)
    ImageButton pausePlayIv;
    @Bind(R.id.right_iv)
    ImageButton rightIv;
    @Bind(R.id.musicControlCl)
    ConstraintLayout musicControlCl;
    //fragment列表
    private ArrayList<Fragment> fragmentList = null;
    //已创建的适配器数量
    private int pagerBuilds = 0;
    //标题列表
    private ArrayList<String> list_Title = null;
    //音乐时间格式化
    private SimpleDateFormat time = new SimpleDateFormat("m:ss");
    //是否收藏
    private boolean isCollection = false;
    //播放进度
    private String CoursePlayPos = "";
    /**
     * Set from the response's details id and passed to the first tab as its start vid, together
     * with CoursePlayPos as its start position.
     */
    private String CoursePlayOldVid = "";
    /**
     * Set from the response and forwarded, along with CoursePlayPos, to the binder on every
     * setVideoInfo call.
     */
    private String duration = "";
    private String CourseGuid = "";
    private String nowVid = "";
    private String CourseImg = "";
    private String CourseTitle = "";
    /**
     * Only "GENERAL" and "MEMBER" lead to any setup in initVipInfo. Any other value, including
     * null, leaves the page without pager, service or header setup.
     */
    private String privilegeLevel = "";
    private String CoursePlayNum = "";
    /**
     * Read only in onNewIntent, where a missing extra defaults to false. When it is true, the
     * current course is kept and only the flag reaches the first tab.
     */
    private boolean isWholeStation = false;
    //学院特权弹窗
    private EasyPopup VipTipsPop = null;
    /**
     * Kept so that initHeader can remove the listener from an earlier run before adding a new one,
     * which stops listeners from piling up when onNewIntent reruns the setup.
     */
    private AppBarStateChangeListener offsetListener = null;
    //播放Services
    private Intent MediaServiceIntent;
    /**
     * Null until onServiceConnected runs. setVideoInfo uses it without a check, so play messages
     * must arrive only after the service has connected.
     */
    private MediaService.MyBinder mMyBinder;
    /**
     * Besides keeping the binder here, the connection also stores the binder and itself in
     * AppContext, so both can be reached from there.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mMyBinder = (MediaService.MyBinder) service;
            AppContext.setmMyBinder(mMyBinder, mServiceConnection);
            Log.d(TAG, "Service与Activity已连接: ");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * Created in initHandler. It must exist before initViewPagerAndTabLayout, because that method
     * hands it to the first tab.
     */
    private Handler mHandler = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_index;
    }

    @Override
    protected void initView() {
        ((AppContext) getApplication()).addActivity(this);
        // Only the course guid is read here. Every other course field stays empty until the
        // initMainInfo response arrives.
        CourseGuid = getIntent().getStringExtra("CourseGuid");
        initMainInfo();
        //创建悬浮窗
        FloatWindowManager.initFloatWindow(getApplicationContext());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {
        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //上一首
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fragmentList stays null until the pager is built, so a tap before that, or on
                // the membership-only path, does nothing. Index 0 always holds the track-list
                // fragment.
                if (fragmentList != null)
                    ((MearsureItemFragemnt) fragmentList.get(0)).lastOne();
            }
        });
        //下一首
        rightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentList != null)
                    ((MearsureItemFragemnt) fragmentList.get(0)).nextOne();
            }
        });
        //收藏
        starButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out tap only opens the login screen and leaves the collect state
                // unchanged.
                if (LoginManager.isLogin()) {
                    collectionOrCancel();
                } else {
                    Intent intent = new Intent(CourseIndexAc.this, LoginYbCloudActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void doNetWork() {

    }

    /**
     * startService runs before bindService, so the service keeps running on its own and does not
     * depend on this binding. BIND_AUTO_CREATE creates the service if it is not already running.
     */
    private void initService() {
        MediaServiceIntent = new Intent(this, MediaService.class);
        startService(MediaServiceIntent);
        bindService(MediaServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
    }

    private void initHeader() {
        //初始化头部
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 获取要设置setFitsSystemWindows的View
            ViewGroup content = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            // The first child of the content frame is the inflated activity_course_index root.
            // Clearing fitsSystemWindows on it lets the header draw under the translucent status
            // bar.
            ViewGroup rootContent = (ViewGroup) content.getChildAt(0);
            ViewCompat.setFitsSystemWindows(rootContent, false);
            rootContent.setClipToPadding(true);
        }
        // On Lollipop and later, the translucent flags set above are cleared again in favour of a
        // full-screen layout with a transparent status bar colour, so the blurred header shows
        // behind the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // mutate gives this view its own copy of the drawable, so setting the alpha does not
        // change other views that share the same background resource. The bar starts fully
        // transparent.
        toolbarLayout.getBackground().mutate().setAlpha(0);
        appBar.removeOnOffsetChangedListener(offsetListener);
        appBar.addOnOffsetChangedListener(offsetListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Alpha is recomputed on every state change. The collapsed title only switches on
                // EXPANDED or COLLAPSED, so any other state leaves it as it is.
                changeToolbarAlpha();
                if (state == State.EXPANDED) {
                    //展开状态
                    if (titleHead.getVisibility() == View.VISIBLE)
                        titleHead.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    if (titleHead.getVisibility() == View.GONE)
                        titleHead.setVisibility(View.VISIBLE);
                }
            }
        });
        //获取图片
        getBg();
        //设置标题
        title.setText(CourseTitle);
    }

    /**
     * 获取封面图背景
     */
    private void getBg() {
        //显示封面图
        img.setImageURI(Uri.parse(CourseImg));
        //创建背景
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The blurred bitmap is built off the main thread. The result is then posted back
                // with runOnUiThread, because the app bar may only be changed on the main thread.
                final Bitmap blurBitmap = FastBlur.GetUrlBitmap(CourseImg, 5);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        appBar.setBackground(new BitmapDrawable(getResources(), blurBitmap));
                    }
                });
            }
        }).start();
    }

    /**
     * 变换标题栏透明度
     */
    private void changeToolbarAlpha() {
        // The app bar's top is 0 when fully expanded and becomes negative as it scrolls up, so
        // negating it gives the scrolled distance. Any negative result is treated as fully
        // transparent.
        int scrollY = -appBar.getTop();
        if (scrollY < 0) {
            toolbarLayout.getBackground().mutate().setAlpha(0);
            return;
        }
        // The alpha grows linearly over the distance the layout can collapse and is capped at 1.
        // For example, with a layout height of 600, a toolbar height of 150 and a scroll of 225,
        // the factor is 225 / 450 = 0.5, which gives an alpha of 127.
        float mForegroundReveal = Math.min(1f, scrollY / (toolbarLayout.getHeight() - toolbar.getHeight() * 1.f));
        int drawableAlpha = (int) (mForegroundReveal * 255);
        toolbarLayout.getBackground().mutate().setAlpha(drawableAlpha);
    }

    /**
     * Only messages whose what equals 120 are handled. Their bundle must carry "vid", "auth" and
     * "guid", which are passed straight to setVideoInfo.
     */
    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 120) {
                    setVideoInfo(msg.getData().getString("vid"),
                            msg.getData().getString("auth"),
                            msg.getData().getString("guid")
                    );
                }
            }
        };
    }

    /**
     * Builds a play authorization from vid and auth with the quality fixed to "LD". It then passes
     * the authorization, course guid, track guid, cover, this activity, the saved position and the
     * duration to the service binder.
     */
    public void setVideoInfo(String mVid, String mPlayAuth, String guid) {
        AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        nowVid = guid;
        aliyunPlayAuthBuilder.setVid(mVid);
        aliyunPlayAuthBuilder.setPlayAuth(mPlayAuth);
        aliyunPlayAuthBuilder.setQuality("LD");
        AliyunPlayAuth aliyunPlayAuth = aliyunPlayAuthBuilder.build();
        mMyBinder.setAuth(aliyunPlayAuth, CourseGuid, guid, CourseImg, this, CoursePlayPos, duration);
        // The control views are attached only while the play button is still unset, so later
        // tracks reuse the views that were wired the first time.
        if (mMyBinder.getPlayer().getmControlView().getmPlayBtn() == null) {
            mMyBinder.getPlayer().getmControlView().setPlayBtn(pausePlayIv);
            mMyBinder.getPlayer().getmControlView().setPopPlayBtn(FloatWindowManager.getBtnPlay());
            mMyBinder.getPlayer().getmControlView().setSeekBar(musicSeekBar, totalSeekTime, nowSeekTime);
        }
    }

    /**
     * setIntent runs first so that getIntent returns the new intent. For example, a new guid with
     * isWholeStation false updates all three tabs, pauses playback, and then reloads the collect
     * state and the course info.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String newCourseGuid = getIntent().getStringExtra("CourseGuid");
        isWholeStation = getIntent().getBooleanExtra("isWholeStation", false);
        // The first tab always receives the flag, even when the course itself is kept unchanged.
        if (fragmentList != null)
            ((MearsureItemFragemnt) fragmentList.get(0)).setWholeStation(isWholeStation);
        Log.i(TAG, "CourseGuid: " + newCourseGuid);
        Log.i(TAG, "isWholeStation: " + isWholeStation);
        if (!isWholeStation) {
            CourseGuid = newCourseGuid;
            if (fragmentList != null) {
                ((MearsureItemFragemnt) fragmentList.get(0)).setCourseId(CourseGuid);
                ((CourseIntroduceFragemnt) fragmentList.get(1)).setCourseGuid(CourseGuid);
                ((CourseCommentFragment) fragmentList.get(2)).setCourseGuid(CourseGuid);
                ((MearsureItemFragemnt) fragmentList.get(0)).setWholeStation(isWholeStation);
                ((CourseIntroduceFragemnt) fragmentList.get(1)).setWholeStation(isWholeStation);
                ((CourseCommentFragment) fragmentList.get(2)).setWholeStation(isWholeStation);
            }
            // Pausing the player before the reload means the previous course's audio does not keep
            // playing while the new course loads.
            if (mMyBinder != null && mMyBinder.getPlayer() != null)
                mMyBinder.getPlayer().pause();
            initCollection();
            // The reload ends in initVipInfo again, which builds a fresh pager adapter and runs
            // initService and initHeader once more.
            initMainInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
    }

    /**
     * Tab titles and fragments are added in the same order, so that index 0 is the track list, 1
     * is the introduction and 2 is the comments. The casts elsewhere in this class rely on that
     * order.
     */
    private void initViewPagerAndTabLayout() {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        list_Title.add("课程");
        list_Title.add("简介");
        list_Title.add("心得");
        MearsureItemFragemnt mea = MearsureItemFragemnt.newInstance();
        mea.setCourseId(CourseGuid);
        mea.setStartVId(CoursePlayOldVid);
        mea.setStartPos(CoursePlayPos);
        mea.setFileType(1);
        mea.setWholeStation(isWholeStation);
        // This is how the track-list fragment reaches setVideoInfo. A handler that is still null
        // here would stop play messages from reaching this activity.
        mea.setmHandler(mHandler);
        fragmentList.add(mea);
        CourseIntroduceFragemnt cou = CourseIntroduceFragemnt.newInstance();
        cou.setCourseGuid(CourseGuid);
        cou.setWholeStation(isWholeStation);
        fragmentList.add(cou);
        CourseCommentFragment comment = CourseCommentFragment.newInstance();
        comment.setCourseGuid(CourseGuid);
        fragmentList.add(comment);
        // With a limit of 3 across three pages, every tab stays alive, so the entries of
        // fragmentList remain live fragments.
        viewPager.setOffscreenPageLimit(3);//因为有3个页面
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, list_Title));
        tablayout.setViewPager(viewPager);
    }

    /**
     * The course guid is sent to the server. A response that is not null fills the course fields,
     * and initVipInfo then runs the setup for the returned privilege level.
     */
    private void initMainInfo() {
        ApiServiceManager.getApiService().getAttic(CourseGuid)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<CourseIndexBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<CourseIndexBean> result) {
                        if (result != null) {
                            CourseTitle = result.getData().getTitle();
                            CoursePlayNum = result.getData().getPayNum();
                            CourseImg = result.getData().getSurfaceImg();
                            privilegeLevel = result.getData().getPrivilegeLevel();
                            CoursePlayPos = result.getData().getPlayPercent();
                            CoursePlayOldVid = result.getData().getDetailsId();
                            duration = result.getData().getDuration();
                            initVipInfo();
                        }
                    }
                });
    }

    private void initCollection() {
        ApiServiceManager.getApiService().likeOrCollect(CourseGuid)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<LikeOrBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<LikeOrBean> result) {
                        if (result != null) {
                            // Any value other than "no", including a missing one, counts as
                            // collected.
                            if (!"no".equals(result.getData().getCOLLECT())) {
                                initCollectUi(true);
                            } else {
                                initCollectUi(false);
                            }
                        }
                    }
                });
    }

    /**
     * The current flag decides whether to add or cancel. On success the state is fetched again
     * from the server instead of being flipped locally, so the star follows the server's answer.
     */
    private void collectionOrCancel() {
        if (isCollection) {
            //取消
            BehaviorHelper.cancelCollect(CourseIndexAc.this, CourseGuid, "ATTIC", "COLLECT", new BehaviorHelper.OnSuccessListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    if (result != null && result.isState()) {
                        initCollection();
                    }
                }
            });
        } else {
            //收藏
            BehaviorHelper.addCollect(CourseIndexAc.this, CourseGuid, "ATTIC", "COLLECT", new BehaviorHelper.OnSuccessListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    if (result != null && result.isState()) {
                        initCollection();
                    }
                }
            });
        }
    }

    /**
     * Sets the star icon and isCollection together, keeping the next tap's choice in step with
     * what is shown.
     */
    private void initCollectUi(boolean iscollection) {
        if (iscollection) {
            starButton.setImageResource(R.drawable.cloud_star_yellow_l);
            isCollection = true;
        } else {
            starButton.setImageResource(R.drawable.cloud_star_white_m);
            isCollection = false;
        }
    }

    /**
     * Feeds the pager from the activity's fragment and title lists. It also keeps those lists
     * pointing at the fragments the FragmentManager actually shows.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;
        private List<String> list_Title;
        /**
         * Each new adapter takes the next number from the activity-wide counter. getItemId uses it
         * to keep one build's fragments apart from another's.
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
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager may return an existing fragment instead of the one from getItem.
            // Writing it back into the list makes later casts by index reach the fragment that is
            // on screen.
            Object item = super.instantiateItem(container, position);
            fragmentList.set(position, (Fragment) item);
            return item;
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags fragments by item id. Putting the build number in the high
            // 32 bits stops a rebuilt adapter from reusing an older build's fragments; for
            // example, build 2 at position 1 gives 8589934593.
            return ((long) build << 32) + position;
        }

        @Override
        public int getCount() {
            // The page count follows the titles, so both lists must have the same length.
            return list_Title.size();
        }

        /**
         * ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }

    /**
     * Back opens the main screen with needChangePage set to true, in place of the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, YbCloudMainAc.class);
        intent.putExtra("needChangePage", true);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is unbound only when the shared flag is set, and the flag is then reset.
        // Otherwise the binding held through AppContext stays in place after this activity is
        // gone.
        if (SystemState.isNeedCloseCoureseS && mServiceConnection != null) {
            unbindService(mServiceConnection);
            SystemState.isNeedCloseCoureseS = false;
        }
    }

    /**
     * Runs after each course response. In both branches the popup, collect state and header are
     * prepared before the handler, the service and the pager, in that order.
     */
    private void initVipInfo() {
        if ("GENERAL".equals(privilegeLevel)) {
            initCollection();
            initHeader();
            initHandler();
            initService();
            initViewPagerAndTabLayout();
        } else if ("MEMBER".equals(privilegeLevel)) {
            initVipPop();
            initCollection();
            initHeader();
            if (LoginManager.isLogin()) {
                if (!YbCloudConfig.IS_COLLEGE_VIP) {
                    showPop();
                } else {
                    initHandler();
                    initService();
                    initViewPagerAndTabLayout();
                }
            } else {
                // The activity finishes before the login screen starts, so returning from login
                // does not come back to this page.
                finish();
                startActivity(new Intent(CourseIndexAc.this, LoginYbCloudActivity.class));
            }
        }
    }


    /**
     * The popup cannot be closed by touching outside it. Any dismiss, including the cancel button,
     * also finishes the activity, while the open button starts the privilege screen and leaves the
     * popup showing.
     */
    private void initVipPop() {
        VipTipsPop = EasyPopup.create()
                .setContentView(this, R.layout.vip_tips_pop)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setFocusAndOutsideEnable(false)
                .setWidth(DensityUtil.dip2px(this, 339))
                .setHeight(DensityUtil.dip2px(this, 221))
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimColor(Color.BLACK)
                .setOutsideTouchable(false)
                .setDimView((ViewGroup) findViewById(android.R.id.content))
                .apply();
        ImageView cancel = (ImageView) VipTipsPop.findViewById(R.id.cancel);
        CustomFontTextView open = (CustomFontTextView) VipTipsPop.findViewById(R.id.open);
        CustomFontTextView tips = (CustomFontTextView) VipTipsPop.findViewById(R.id.content);
        tips.setText("该音频仅限星河书院特权用户播放，\n" +
                "         立即开通解锁更多精品课程");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipTipsPop.dismiss();
            }
        });
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CourseIndexAc.this, CollegePrivilegeActivity.class));
            }
        });
        VipTipsPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    /**
     * initVipPop must have run first, because VipTipsPop is still null until then.
     */
    private void showPop() {
        VipTipsPop.showAtAnchorView(findViewById(android.R.id.content)
                , 0, 0, 0, 0);
    }
}
