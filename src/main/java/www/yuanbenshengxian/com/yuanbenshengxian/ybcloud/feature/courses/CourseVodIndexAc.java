/*
 * Loads the course information with getAttic, then initVipInfo decides by privilege level whether
 * to build the tabs, show the privilege popup or send the user to login. The tabs are built once
 * and give the list fragment this activity's Handler. A message from that fragment reaches
 * setVideoInfo, which builds the play credential and prepares the player, seeking to the stored
 * resume percent the first time. The collect star follows the server: each successful add or
 * cancel re-reads likeOrCollect instead of flipping the star locally.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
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

/**
 * Description   : 视频课程. Same course page as the audio one (list, introduction, comments,
 * collect, college-member gate), with the video played in the page's own AliyunVodPlayerView.
 * The list fragment sends message 120 (vid, auth, guid) to play an item; the progress of the item
 * playing is reported (attic/exit) when the page closes.
 */
public class CourseVodIndexAc extends BaseActivity {
    private ImageButton back;
    private CustomFontTextView title;
    private ImageButton starButton;
    private AliyunVodPlayerView videoView;
    private ImageButton leftIv;
    private ImageButton pausePlayIv;
    private ImageButton rightIv;
    private SeekBar musicSeekBar;
    private CustomFontTextView nowSeekTime;
    private CustomFontTextView totalSeekTime;
    private MyTabLayout tablayout;
    private CustomViewPager viewPager;

    /**
     * Null until the tabs are built, which the previous and next buttons and
     * initViewPagerAndTabLayout check. The adapter later replaces entries with the instances the
     * FragmentManager actually shows.
     */
    private ArrayList<Fragment> fragmentList = null;
    private ArrayList<String> list_Title = null;
    /**
     * Server's collect state from the last likeOrCollect response; it decides between add and
     * cancel on the next tap.
     */
    private boolean isCollection = false;
    private String CourseGuid = "";
    private String CourseTitle = "";
    private String privilegeLevel = "";
    /** percent of the last played item to resume at, cleared once used */
    private String CoursePlayPos = "";
    /**
     * Detail id from the course information, given to the list fragment as the item to start at.
     */
    private String CoursePlayOldVid = "";
    /**
     * Course duration as a decimal string, used with CoursePlayPos to work out the resume
     * position.
     */
    private String duration = "";
    /** guid of the item playing */
    private String nowGuid = "";
    /**
     * Created only for MEMBER courses viewed without the college privilege.
     */
    private EasyPopup VipTipsPop = null;
    /**
     * Null until initHandler runs, which happens only just before the tabs are built; the list
     * fragment receives this value.
     */
    private Handler mHandler = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_vod_index;
    }

    @Override
    protected void initView() {
        back = (ImageButton) findViewById(R.id.back);
        title = (CustomFontTextView) findViewById(R.id.title);
        starButton = (ImageButton) findViewById(R.id.star_button);
        videoView = (AliyunVodPlayerView) findViewById(R.id.video_view);
        leftIv = (ImageButton) findViewById(R.id.left_iv);
        pausePlayIv = (ImageButton) findViewById(R.id.pause_play_iv);
        rightIv = (ImageButton) findViewById(R.id.right_iv);
        musicSeekBar = (SeekBar) findViewById(R.id.musicSeekBar);
        nowSeekTime = (CustomFontTextView) findViewById(R.id.now_seekTime);
        totalSeekTime = (CustomFontTextView) findViewById(R.id.total_seekTime);
        tablayout = (MyTabLayout) findViewById(R.id.tablayout);
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        CourseGuid = getIntent().getStringExtra("CourseGuid");
        // With auto play on, each prepared item starts by itself; this page never calls start
        // after setAuthInfo.
        videoView.setAutoPlay(true);
        // The page's button, seek bar and time labels are attached before any item is prepared, so
        // the first state refresh already reaches them.
        videoView.getmControlView().setPlayBtn(pausePlayIv);
        videoView.getmControlView().setSeekBar(musicSeekBar, totalSeekTime, nowSeekTime);
        // one medium at a time: an audio course playing in the background is paused
        if (AppContext.getmMyBinder() != null && AppContext.getmMyBinder().getPlayer() != null) {
            AppContext.getmMyBinder().getPlayer().pause();
        }
        initMainInfo();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses onBackPressed, so the back button and the system back key take the same
                // path.
                onBackPressed();
            }
        });
        //上一个
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing before the tabs exist, for example while loading or while the
                // privilege popup is shown. The list fragment sits at index 0.
                if (fragmentList != null) {
                    ((MearsureItemFragemnt) fragmentList.get(0)).lastOne();
                }
            }
        });
        //下一个
        rightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentList != null) {
                    ((MearsureItemFragemnt) fragmentList.get(0)).nextOne();
                }
            }
        });
        //收藏
        starButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collecting needs a login; otherwise the login screen opens and this page stays
                // open.
                if (LoginManager.isLogin()) {
                    collectionOrCancel();
                } else {
                    startActivity(new Intent(CourseVodIndexAc.this, LoginYbCloudActivity.class));
                }
            }
        });
    }

    @Override
    protected void doNetWork() {

    }

    private void initMainInfo() {
        ApiServiceManager.getApiService().getAttic(CourseGuid)
                .compose(RxTransformers.<BaseResult<CourseIndexBean>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<CourseIndexBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<CourseIndexBean> result) {
                        // A failed or empty response never reaches initVipInfo, so the page keeps
                        // only its header.
                        if (result != null && result.getData() != null) {
                            CourseTitle = result.getData().getTitle();
                            privilegeLevel = result.getData().getPrivilegeLevel();
                            CoursePlayPos = result.getData().getPlayPercent();
                            CoursePlayOldVid = result.getData().getDetailsId();
                            duration = result.getData().getDuration();
                            title.setText(CourseTitle);
                            initVipInfo();
                        }
                    }
                });
    }

    /**
     * GENERAL courses are open to all; MEMBER courses need login and the college privilege (the
     * privilege popup is shown instead, and closing it closes the page).
     */
    private void initVipInfo() {
        // Any other level, including null, builds nothing and shows nothing.
        if ("GENERAL".equals(privilegeLevel)) {
            initCollection();
            initHandler();
            initViewPagerAndTabLayout();
        } else if ("MEMBER".equals(privilegeLevel)) {
            if (LoginManager.isLogin()) {
                initCollection();
                // Without the privilege only the popup is shown; the tabs and handler are never
                // built, so nothing can play.
                if (!YbCloudConfig.IS_COLLEGE_VIP) {
                    initVipPop();
                    showPop();
                } else {
                    initHandler();
                    initViewPagerAndTabLayout();
                }
            } else {
                // The page closes before the login screen opens, so login does not lead back here.
                finish();
                startActivity(new Intent(this, LoginYbCloudActivity.class));
            }
        }
    }

    private void initHandler() {
        // Only messages with what 120 are handled; their Bundle carries vid, auth and guid, and
        // all other codes are ignored.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 120) {
                    setVideoInfo(msg.getData().getString("vid"),
                            msg.getData().getString("auth"),
                            msg.getData().getString("guid"));
                }
            }
        };
    }

    /**
     * Plays an item. The first item started at the last reported item resumes at its percent of
     * the course's duration.
     */
    public void setVideoInfo(String mVid, String mPlayAuth, String guid) {
        AliyunPlayAuth.AliyunPlayAuthBuilder builder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        builder.setVid(mVid);
        builder.setPlayAuth(mPlayAuth);
        builder.setQuality("LD");
        // nowGuid is set before preparing, so reportProgress names this item even if it never
        // starts.
        nowGuid = guid;
        // A new listener is set for each item and replaces the last one. It seeks only while
        // CoursePlayPos is still set, then clears it after the first prepare, whatever the item,
        // so later items start at the beginning. Example: percent 40 with duration 600000 seeks to
        // 240000.
        videoView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (!TextUtils.isEmpty(CoursePlayPos) && !TextUtils.isEmpty(duration)) {
                    // A non-numeric percent or duration makes parseDouble throw
                    // NumberFormatException inside this callback.
                    double percent = Double.parseDouble(CoursePlayPos);
                    videoView.seekTo((int) (percent / 100 * Double.parseDouble(duration)));
                }
                CoursePlayPos = "";
            }
        });
        // false: the item is not replayed when it ends.
        videoView.setAuthInfo(builder.build(), false);
    }

    private void initViewPagerAndTabLayout() {
        // Runs at most once per activity; a second call keeps the existing fragments.
        if (fragmentList != null) {
            return;
        }
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        list_Title.add("课程");
        list_Title.add("简介");
        list_Title.add("心得");
        MearsureItemFragemnt mea = MearsureItemFragemnt.newInstance();
        mea.setCourseId(CourseGuid);
        // The list fragment receives the resume item and percent so it can choose where to start.
        mea.setStartVId(CoursePlayOldVid);
        mea.setStartPos(CoursePlayPos);
        mea.setFileType(2);
        // The list fragment posts its play requests to this handler.
        mea.setmHandler(mHandler);
        fragmentList.add(mea);
        CourseIntroduceFragemnt cou = CourseIntroduceFragemnt.newInstance();
        cou.setCourseGuid(CourseGuid);
        fragmentList.add(cou);
        CourseCommentFragment comment = CourseCommentFragment.newInstance();
        comment.setCourseGuid(CourseGuid);
        fragmentList.add(comment);
        // A limit of 3 keeps all three tabs alive, so none is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, list_Title));
        tablayout.setViewPager(viewPager);
    }

    private void initCollection() {
        ApiServiceManager.getApiService().likeOrCollect(CourseGuid)
                .compose(RxTransformers.<BaseResult<LikeOrBean>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<LikeOrBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<LikeOrBean> result) {
                        if (result != null && result.getData() != null) {
                            // Any value other than "no", including null, counts as collected.
                            initCollectUi(!"no".equals(result.getData().getCOLLECT()));
                        }
                    }
                });
    }

    private void collectionOrCancel() {
        BehaviorHelper.OnSuccessListener listener = new BehaviorHelper.OnSuccessListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // On success the state is read again from the server, so the star shows what was
                // actually stored.
                if (result != null && result.isState()) {
                    initCollection();
                }
            }
        };
        // Add and cancel take the same target and action codes; only isCollection decides which
        // call is made.
        if (isCollection) {
            BehaviorHelper.cancelCollect(this, CourseGuid, "ATTIC", "COLLECT", listener);
        } else {
            BehaviorHelper.addCollect(this, CourseGuid, "ATTIC", "COLLECT", listener);
        }
    }

    private void initCollectUi(boolean iscollection) {
        isCollection = iscollection;
        starButton.setImageResource(iscollection ? R.drawable.cloud_star_yellow_l : R.drawable.cloud_star_white_m);
    }

    private void initVipPop() {
        // Width and height are dp values converted to pixels; the dim covers the activity's
        // content view.
        VipTipsPop = EasyPopup.create()
                .setContentView(this, R.layout.vip_tips_pop)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setFocusAndOutsideEnable(false)
                .setWidth(DensityUtil.dip2px(this, 339))
                .setHeight(DensityUtil.dip2px(this, 221))
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimColor(Color.BLACK)
                .setDimView((ViewGroup) findViewById(android.R.id.content))
                .apply();
        ImageView cancel = (ImageView) VipTipsPop.findViewById(R.id.cancel);
        CustomFontTextView open = (CustomFontTextView) VipTipsPop.findViewById(R.id.open);
        CustomFontTextView content = (CustomFontTextView) VipTipsPop.findViewById(R.id.content);
        content.setText("该视频仅限学院特权用户观看，\n         立即开通解锁更多精品课程");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipTipsPop.dismiss();
            }
        });
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the privilege page leaves the popup showing, so on return the tabs are
                // still not built.
                startActivity(new Intent(CourseVodIndexAc.this, CollegePrivilegeActivity.class));
            }
        });
        // Every dismissal, including the cancel button, closes the page, because no tabs exist
        // behind the popup.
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

    /**
     * Reports the item playing as a truncated percent of its length (attic/exit).
     */
    private void reportProgress() {
        // An empty nowGuid means no item was ever played, so nothing is reported.
        if (TextUtils.isEmpty(nowGuid)) {
            return;
        }
        long total = videoView.getDuration();
        // Percent is truncated: 95000 of 200000 ms gives 47. A zero length reports 0 and avoids
        // dividing by zero. Multiplying before dividing keeps the long arithmetic exact up to the
        // truncation.
        int percent = total == 0 ? 0 : (int) (videoView.getCurrentPosition() * 100 / total);
        ApiServiceManager.getApiService().exit(CourseGuid, nowGuid, percent + "", total + "")
                .compose(RxTransformers.<BaseResult<String>>transformWithOutAc())
                .subscribe(new DefaultObserver<BaseResult<String>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<String> data) {

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page pauses the video, and nothing here resumes it on return.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Reporting must come first, because after onStop and onDestroy the player is released and
        // both duration and position read 0.
        reportProgress();
        videoView.onStop();
        videoView.onDestroy();
        super.onDestroy();
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> list_Title;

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
            Object item = super.instantiateItem(container, position);
            // Keeps the list holding the instances actually shown. After recreation,
            // FragmentPagerAdapter returns the fragments restored by the FragmentManager, not the
            // new ones, and the previous and next buttons cast index 0 of this list.
            fragmentList.set(position, (Fragment) item);
            return item;
        }

        @Override
        public int getCount() {
            // Tab count follows the titles; the titles and fragments are built together with three
            // entries each.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }
}
