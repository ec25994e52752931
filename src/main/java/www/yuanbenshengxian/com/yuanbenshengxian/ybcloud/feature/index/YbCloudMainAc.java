/*
 * Hosts the main screen: a four-page pager driven by a bottom tab bar, plus background location
 * tracking. BaseActivity is expected to call initView, which wires the tabs and pages. It is also
 * expected to call initData, which registers the broadcast receiver and EventBus subscriber,
 * checks for updates, opens a news item passed in the intent, starts tracking and loads a notice
 * dialog. Tracking rests on three ids kept in the "data" preferences: startTrackService starts
 * upload and binds TrackService only when all three are non-zero, getCarInfo stops it when the car
 * is not in transport, and onStop unbinds. onDestroy undoes the registrations made in initData.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TrackReceiver;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TrackService;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TrackUploadService;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.CarstatusBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Installation;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.MapUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.NotificationsUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.UpdateAppUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.finance.FinanceActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * 首页
 */
public class YbCloudMainAc extends BaseActivity {
    public final String TAG = getClass().getName();
    /**
     * Set in initData and cleared in onDestroy, so it is null outside that span; being public
     * static, any code can reach the running main screen through it.
     */
    public static YbCloudMainAc mActivity;
    /**
     * Package-private so the view binder can assign it; the binder sets it back to null on unbind.
     */
    CustomViewPager viewPager;
    BottomBar bottomBar;
    // 第一次的时候
    private long firstTime;
    // 轨迹定位服务
    private TrackService mService;
    /**
     * Follows the binding, so onStop also unbinds a connection that has not arrived yet.
     */
    private boolean mBound = false;
    private TrackReceiver myReceiver;
    /**
     * Last car status response; it is also handed back into the request in getCarInfo.
     */
    private CarstatusBean carstatusBean;


    /**
     * Holds the four page fragments in tab order; the adapter returns these same instances rather
     * than creating new ones.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yb_cloud_main;
    }

    @Override
    protected void initView() {
        setFullscreen();
        initBottomBar();
        initViewPager();
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {
        // Publishes this instance through the static field before any other setup runs.
        mActivity = this;
        myReceiver = new TrackReceiver();
        // The receiver listens only on the local broadcast manager for this one action and stays
        // registered until onDestroy.
        LocalBroadcastManager.getInstance(YbCloudMainAc.this).registerReceiver(myReceiver,
                new IntentFilter("www.yuanbenshengxian.com.yuanbenshengxian.broadcast"));

        //检查版本更新
        UpdateAppUtils.checkVersionNewHttp(this);
        Log.i("idid", "initData: " + getIntent().getStringExtra("id"));
        // A non-empty "id" extra opens that news item on top of the main screen, passed on as
        // "newsId"; a missing or empty extra opens nothing.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            startActivity(new Intent(this, WatchNewsDetailAc.class).putExtra("newsId", getIntent().getStringExtra("id")));
        }
        // Tracking and both notification checks run only when isLcbLogin is true.
        if (LoginManager.isLcbLogin()) {
            // 开启轨迹上传
            startTrackService();
            NotificationsUtils.checkNotificationEnabled(this);
            NotificationsUtils.checkNotificationListenerEnable(this);
        }
        // 广告
        getBanner();

        // Registered last, so getSwitchChange can receive events only after the rest of initData
        // has run.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from stopped re-runs startTrackService, which binds TrackService again after
        // onStop unbound it; it still does nothing unless all three stored ids are non-zero.
        if (LoginManager.isLcbLogin()) {
            // 开启轨迹上传
            startTrackService();
        }
        //检查手机通知权限
        NotificationsUtils.checkNotificationListenerEnable(this);
    }


    /**
     * Any String posted on the default EventBus arrives here on the main thread; only "switchEasy"
     * closes this screen, and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSwitchChange(String switchChange) {
        if ("switchEasy".equals(switchChange)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the static field does not keep a destroyed activity reachable.
        mActivity = null;
        // The receiver is registered once in initData and unregistered here.
        LocalBroadcastManager.getInstance(YbCloudMainAc.this).unregisterReceiver(myReceiver);
        EventBus.getDefault().unregister(this);
    }

    private void getBanner() {
        // The installation id is the only argument sent with the notice request.
        String uuid = Installation.id(this);
        Log.e("UUID", "手机UUID===" + uuid);
        ApiServiceManager.getLcbApiService().getInfoNotice(uuid)
                .compose(RxTransformers.<BaseResult<InfoNoticeBean>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<InfoNoticeBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<InfoNoticeBean> result) {
                        // Null data means no notice and no dialog is shown; when data is present,
                        // confirming the dialog opens FinanceActivity with the notice's linkUrl.
                        InfoNoticeBean data = result.getData();
                        if (data != null) {
                            String imgUrl = data.getImgUrl();
                            final String linkUrl = data.getLinkUrl();
                            DialogUtils.showDialogInfoNotice(YbCloudMainAc.this, imgUrl, new DialogUtils.OnCommitListener() {
                                @Override
                                public void onCommit() {
                                    Intent intent = new Intent(YbCloudMainAc.this, FinanceActivity.class);
                                    intent.putExtra("linkUrl", linkUrl);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 定位至切换轻松模式按钮 以提醒用户
     */
    private void initSwitchEasyGuide() {
        try {
            // The guide cannot be dismissed by tapping anywhere. The only exit wired here is the
            // iv_tips view, which removes the guide and selects tab 3, the circled fourth tab.
            GuidePage guidePage = GuidePage.newInstance()
                    .setLayoutRes(R.layout.view_guide_ybymainac)
                    .setEverywhereCancelable(false)
                    .addHighLight(bottomBar.getTabAtPosition(3), HighLight.Shape.CIRCLE)
                    .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {

                        @Override
                        public void onLayoutInflated(View view, final Controller controller) {
                            view.findViewById(R.id.iv_tips).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    controller.remove();
                                    bottomBar.selectTabAtPosition(3);
                                }
                            });
                        }
                    });
            // The label names this guide for NewbieGuide; any exception while building or showing
            // it is caught, so it does not propagate out of onResume.
            NewbieGuide.with(this)
                    .setLabel("YbCloudMainAc")
                    .addGuidePage(guidePage)
                    .show();
        } catch (Exception e) {
        }
    }


    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms are needed to leave. For example, with firstTime at 0, a
        // press at 10000 shows the toast and stores 10000; a press at 11500 gives 1500, which is
        // not over 2000, so the exit branch runs.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            Utils.toast(this, "再按一次退出程序");
            firstTime = secondTime;// 更新firstTime
        } else {
            // 获取是否在服务里面
            SharedPreferences data = getSharedPreferences("data", Context.MODE_PRIVATE);
            long serviceId = data.getLong("serviceId", 0);
            // A non-zero serviceId means tracking is set up, so the task is only sent to the home
            // screen and this activity is not finished; otherwise every activity in the task is
            // finished and the process exits.
            if (serviceId != 0) {
                setToHome();
                Log.d(TAG, "像home键一样退出");
                return;
            }
            // 退出应用
            Log.d(TAG, "退出应用");
            finishAffinity();
            System.exit(0);
        }
    }

    /**
     * 返回HOME桌面
     */
    public void setToHome() {
        // FLAG_ACTIVITY_NEW_TASK with CATEGORY_HOME starts the launcher, which has the same effect
        // as pressing the Home key.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the share API so its share and login flows receive their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initBottomBar() {
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                // Tabs page_1 to page_4 map to pages 0 to 3 without a scroll animation; any other
                // id leaves the pager where it is.
                switch (tabId) {
                    case R.id.page_1:
                        viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.page_2:
                        viewPager.setCurrentItem(1, false);
                        break;
                    case R.id.page_3:
                        viewPager.setCurrentItem(2, false);
                        break;
                    case R.id.page_4:
                        viewPager.setCurrentItem(3, false);
                        break;
                }
            }
        });
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new NewIndexFragment1());
        fragments.add(new NewIndexFragment2());
        fragments.add(new IndexFragment3());
        fragments.add(new IndexFragment4());


        // The adapter indexes into the fragments list instead of creating fragments, so its count
        // follows that list's size.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The limit equals the page count (4), so every page stays within the offscreen range and
        // is kept alive.
        viewPager.setOffscreenPageLimit(fragments.size());

        viewPager.setScanScroll(false);
    }

    /**
     * 设置当前页显示的位置
     */
    public void setCurrentItem(int position) {
        // Goes through the tab bar rather than the pager, so the tab listener in initBottomBar
        // moves the pager and both stay in step; position is a tab index from 0 to 3.
        bottomBar.selectTabAtPosition(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guide is set up on every resume in which both login checks pass.
        if (LoginManager.isLogin() && LoginManager.isLcbLogin()) {
            //初始化轻松模式指导图
            initSwitchEasyGuide();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Unbinds before super.onStop, and mBound is reset so a later onStop does not unbind
        // twice.
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
        }
        super.onStop();
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // We've bound to LocalService, cast the IBinder and get LocalService instance
            TrackService.LocalBinder binder = (TrackService.LocalBinder) service;
            mBound = true;
            mService = binder.getService();
            if (mService != null) {
                mService.requestLocationUpdates();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the service reference is dropped; mBound keeps its value, so onStop still calls
            // unbindService.
            mService = null;
        }
    };

    /**
     * 开启轨迹上传
     */
    public void startTrackService() {
        // 查询任务是否存在
        SharedPreferences data = getSharedPreferences("data", Context.MODE_PRIVATE);
        // A stored 0 counts the same as a missing id, and all three must be non-zero; for example,
        // serviceId 5, terminalId 7 and trackId 0 start nothing.
        long serviceId = data.getLong("serviceId", 0);
        long terminalId = data.getLong("terminalId", 0);
        long trackId = data.getLong("trackId", 0);
        Log.d(TAG, "serviceId=" + serviceId + ",terminalId=" + terminalId + ",trackId=" + trackId);
        // 开启轨迹上传的任务
        if (serviceId != 0 && terminalId != 0 && trackId != 0) {
            // initTrack runs before startTrack on the shared TrackUploadService instance.
            TrackUploadService.getInstance().initTrack(this);
            TrackUploadService.getInstance().startTrack(serviceId, terminalId, trackId);
            //绑定服务，获取定位
            Intent intent = new Intent(this, TrackService.class);
            // mBound takes the result of bindService, so it is true once the bind is accepted,
            // before onServiceConnected arrives.
            mBound = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);

            // The car status returned by this call decides whether tracking keeps running.
            getCarInfo();
        }
    }

    public void getCarInfo() {
        XUtilsHelper<CarstatusBean> xUtils = new XUtilsHelper<CarstatusBean>(this, SystemState.Root_Url_new + SystemState.DRIVER_CARSTATUS,
                new Handler(new Handler.Callback() {

                    @Override
                    public boolean handleMessage(Message msg) {
                        // Only TAG_SUCCESS messages are read, and the result is kept in
                        // carstatusBean; a false state or null data changes nothing.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            carstatusBean = (CarstatusBean) msg.obj;
                            CarstatusBean.DataEntity data = carstatusBean.getData();
                            if (carstatusBean.isState() && data != null) {
                                // While the car is in TRANSPORT, location must be on, so the
                                // location settings are opened if it is off; any other status
                                // stops tracking.
                                if ("TRANSPORT".equals(data.getCarDispatchStatus())) {
                                    if (!MapUtil.isOpenLocation(YbCloudMainAc.this)) {
                                        MapUtil.openLocation(YbCloudMainAc.this);
                                    }
                                } else {
                                    //关闭轨迹上传
                                    stopLocationUpdate();
                                }
                            }
                        }
                        // Returning true marks every message as handled, whether or not it
                        // succeeded.
                        return true;
                    }
                }));
        // The POST carries no extra parameters.
        xUtils.setRequestParamsRealPost(new String[][]{});
        xUtils.sendPostAutoPaserRealNoDia(carstatusBean, CarstatusBean.class);
    }

    /**
     * 关闭定位上传
     */
    public void stopLocationUpdate() {
        // Until the service is connected, nothing happens and the ids stay stored. Once they are
        // cleared to 0, startTrackService no longer starts tracking, and a double back press exits
        // the app instead of going home.
        if (mService != null) {
            mService.removeLocationUpdates();
            SharedPreferences data = getSharedPreferences("data", Context.MODE_PRIVATE);
            // 清空id并关闭定位
            SharedPreferences.Editor edit = data.edit();
            edit.putLong("serviceId", 0);
            edit.putLong("terminalId", 0);
            edit.putLong("trackId", 0);
            // commit writes synchronously, so the zeroed ids are in place before this method
            // returns.
            edit.commit();
        }
    }
}
