/*
 * Runs the app's main screen: a bottom bar whose taps swap three fragments in one container, a
 * draggable unread-message badge, and a banner for poor network or a location prompt. Tab changes
 * go through setFragmet, which greys every tab and hides every fragment, then highlights the
 * chosen tab and adds or shows its fragment. Other code drives the screen through mHandler
 * messages 110–113 (the handler is given to the first and third fragments and to setMHandler) and
 * through the EventBus "switchStand" event. When LoginManager.getSwitchEasy() is true,
 * startTrackService reads saved track ids, starts uploading, binds TrackService and asks the
 * server for the car's dispatch status, stopping location updates unless it is TRANSPORT. Back
 * presses must come twice within two seconds to leave.
 */
package www.yuanbenshengxian.com.yuanbenshengxian;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.boss.dailynews.DailyNewsActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.DraggableFlagView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.FirstFragment1;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TrackService;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TrackUploadService;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.CarstatusBean;
import www.yuanbenshengxian.com.yuanbenshengxian.three.ThreeFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.three.activity.SetGPSActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.two.TwoFragmentCopy;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.MapUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.MobileNetWorkUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.NotificationsUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.UpdateAppUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.ZsxFragment;

/**
 * Implements OnDraggableFlagViewListener so that dragging the message badge away ends in
 * onFlagDismiss.
 */
public class MainActivity extends BaseActivity implements DraggableFlagView.OnDraggableFlagViewListener {

    public static final String TAG = "MainActivity";
    /**
     * Assigned in loadLayout to the instance whose layout was loaded most recently, giving other
     * code static access to it.
     */
    public static Activity main;
    /**
     * Values 1–3 match the cases in setFragmet; onResume treats 0 as no tab to restore.
     */
    private int tag = 0;//记录点击第几个按钮的数值 等于0是初识化状态 默认
    /**
     * Obtained in initViews; setFragmet and onActivityResult use it, so initViews must run before
     * either.
     */
    FragmentManager manager;

    // 四个fragment
    FirstFragment1 firstFragment;
    /**
     * Each fragment is created the first time its tab is chosen and then kept, so later switches
     * hide and show the same instance.
     */
    TwoFragmentCopy twoFragment;
    ThreeFragment threeFragment;
    ZsxFragment zsxFragment;

    ImageView activityMainIvFirst;// 工单图标

    CustomFontTextView activityMainTvFirst;// 工单文字

    LinearLayout activityMainLlFirst;

    ImageView activityMainIvTwo;// 消息图标

    CustomFontTextView activityMainTvTwo;//消息文字

    /**
     * Unread-count badge: message 111 shows and updates it, and opening the message tab hides it.
     */
    DraggableFlagView activityMainMessageNum;

    RelativeLayout activityMainLlTwo;

    ImageView activityMainIvThree;// 我图标

    CustomFontTextView activityMainTvThree;// 我文字

    RelativeLayout activityMainLlThree;

    ImageView activityMainIvFour;// 新增图标

    CustomFontTextView activityMainTvFour;// 新增文字

    LinearLayout activityMainLlFour;

    RelativeLayout activityMainLlViewgroup;
    /**
     * Root of the inflated layout, kept so onFlagDismiss can add its animation view to it.
     */
    private ViewGroup mcontentView;
    //查询车辆信息
    private CarstatusBean carstatusBean;
    ImageView networkNoticeClose;
    RelativeLayout networkNotice;
    CustomFontTextView notice_tv;

    //双击退出处理
    private long firstTime;
    /**
     * Static, so the unread count is shared by all instances and outlives a recreated activity
     * while the process lives.
     */
    static int msg_num;

    /**
     * Set when the binder arrives and nulled on disconnect; stopLocationUpdate does nothing while
     * it is null.
     */
    private TrackService mService;
    private boolean mBound = false;
    /**
     * Location updates are requested as soon as the binder arrives. mBound follows the binding
     * so onStop unbinds only once.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            // We've bound to LocalService, cast the IBinder and get
            // LocalService instance
            TrackService.LocalBinder binder = (TrackService.LocalBinder) service;
            mBound = true;
            mService = binder.getService();
            if (mService != null) {
                mService.requestLocationUpdates();
            }
        }

        public void onServiceDisconnected(ComponentName arg0) {
            // mBound is left unchanged here because the binding itself stays until onStop unbinds
            // it.
            mService = null;
        }
    };

    //Handler和界面的交互

    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 110 carries a tab index in obj and switches tabs exactly as a tap would. obj
            // must be a non-null Integer, or unboxing throws.
            if (msg.what == 110) {
                int index = (int) msg.obj;
                setFragmet(index);
            } else if (msg.what == 111) {
                //设置主页面消息数量+1
                //标志位变更，即第二个按钮选中
                tag = 2;
                // Each message 111 adds one unread message, and counts over 99 show as "99+" (the
                // 100th message, for example). tag becomes 2 without switching tabs, so the next
                // onResume without a tag extra opens the message tab.
                msg_num += 1;
                //更改消息数量
                activityMainMessageNum.setVisibility(View.VISIBLE);
                if (msg_num <= 99) {
                    activityMainMessageNum.setText(msg_num + "");
                } else {
                    activityMainMessageNum.setText("99+");
                }
            } else if (msg.what == 112) {
                // Message 112 reuses the network banner as a prompt: tapping it opens
                // SetGPSActivity with an empty locationStr and hides the banner.
                notice_tv.setText("为更好的服务于您，需要您点击此上传地理定位信息哦！");
                networkNotice.setVisibility(View.VISIBLE);
                networkNotice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(getApplication(), SetGPSActivity.class);
                        intent.putExtra("locationStr", "");
                        startActivity(intent);
                        networkNotice.setVisibility(View.GONE);
                    }
                });
            } else if (msg.what == 113) {
                // obj must be an Integer. A value of 1 shows the red dot on the third tab; any
                // other value makes it INVISIBLE, which keeps its space in the layout.
                Integer mtag = (Integer) msg.obj;
                //我页面消息数量
                activity_main_three_red_dot.setVisibility(mtag.equals(Integer.valueOf(1)) ? View.VISIBLE : View.INVISIBLE);
            }
            // Returns true for every message, so messages with other what values are treated as
            // handled and ignored.
            return true;
        }
    });
    View activity_main_three_red_dot;

    /**
     * 设置所有监听事件
     */
    protected void setAllClick() {
        // Connects the badge's drag listener and the taps on the first three tabs; no listener is
        // set for the fourth tab here.
        activityMainMessageNum.setOnDraggableFlagViewListener(this);
        activityMainLlFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFragmet(1);
            }
        });
        activityMainLlTwo.setOnClickListener(new View.OnClickListener() {// 消息按钮
            @Override
            public void onClick(View v) {
                setFragmet(2);
                // Besides setFragmet(2), which already clears all notifications, a tap also clears
                // local notifications and the one with SystemState.JPUSH_LOCAL_ID.
                JPushInterface.clearAllNotifications(MainActivity.this);
                JPushInterface.clearLocalNotifications(getApplicationContext());
                JPushInterface.clearNotificationById(getApplicationContext(), SystemState.JPUSH_LOCAL_ID);
            }
        });
        activityMainLlThree.setOnClickListener(new View.OnClickListener() { // 点击我
            @Override
            public void onClick(View v) {
                setFragmet(3);
            }
        });
    }

    /**
     * 初始化界面
     */
    protected void initViews() {
        // manager must be set before setFragmet(1), which begins a transaction on it.
        manager = getSupportFragmentManager();
        setMHandler(mHandler);
        setFragmet(1);
        // 用来监听一些关于boss端的消息
        EventBus.getDefault().register(this);
    }

    // 用来监听一些关于boss端的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSwitchChange(String msg) {
        // Runs on the main thread because of ThreadMode.MAIN. Any string other than "switchStand"
        // is ignored.
        if ("switchStand".equals(msg)) {
            // 去往单机版 同时结束掉当前页面
            finish();
        }
    }

    //执行业务逻辑
    protected void process() {
    }

    /**
     * Inflates with no parent so the root can be kept in mcontentView. ButterKnife.bind comes
     * after setContentView because the binder finds the views inside the activity.
     */
    protected void loadLayout() {
        mcontentView = (ViewGroup) getLayoutInflater().inflate(
                R.layout.activity_main, null);
        setContentView(mcontentView);
        ButterKnife.bind(this);
        main = this;
    }

    /**
     * The version check always runs; tracking and both notification checks run only when
     * getSwitchEasy() is true.
     */
    protected void loadNetData() {
        // 检查版本 更新本地app
        UpdateAppUtils.checkVersionNewHttp(this);
        // 只有在工单模式启用路径计算

        if (LoginManager.getSwitchEasy()) {
            startTrackService();
            NotificationsUtils.checkNotificationEnabled(this);
            NotificationsUtils.checkNotificationListenerEnable(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts tracking when the activity returns from the background, if saved ids exist. The
        // notification-listener check runs in either mode.
        if (LoginManager.getSwitchEasy()) {
            startTrackService();
        }
        NotificationsUtils.checkNotificationListenerEnable(this);
    }

    /**
     * The order matters: every tab is greyed and every fragment hidden before the chosen one is
     * highlighted and shown, so only one tab looks active. For an index outside 1–3, everything
     * stays grey and hidden, but tag still takes that index.
     */
    public void setFragmet(int index) {
        FragmentTransaction transaction = manager.beginTransaction();
        clearAllState();
        hideAllFragment(transaction);
        switch (index) {
            case 1:// 第一个按钮
                // 第一个按钮的标志位为选中状态
                activityMainIvFirst.setImageResource(R.drawable.tab_icon_shouye);
                activityMainTvFirst.setTextColor(Color.parseColor("#45C4C4"));
                // 如果第一个fragment是空就增加，不是就将第一个显示
                if (firstFragment == null) {
                    firstFragment = FirstFragment1.newInstance(mHandler);
                    // The fragment is added under a tag so that onActivityResult can find it again
                    // with fragmentTagFirst.
                    transaction.add(R.id.activity_main_fl_content, firstFragment, fragmentTagFirst);
                } else {
                    // 就是将第一个fragment了显示出来
                    transaction.show(firstFragment);
                }
                break;
            case 2:// 消息
                // 第2个按钮的标志位为选中状态(因为第1个按钮是初始状态)
                activityMainIvTwo.setImageResource(R.drawable.tab_icon_xiaoxi);
                activityMainTvTwo.setTextColor(Color.parseColor("#45C4C4"));
                // 如果第2个是空就增加，不是就将第2个显示
                if (twoFragment == null) {
                    twoFragment = (TwoFragmentCopy) TwoFragmentCopy.newInstance();
                    transaction.add(R.id.activity_main_fl_content, twoFragment, fragmentTagTwo);
                } else {
                    transaction.show(twoFragment);
                    // When the tab is shown again, the message list is reloaded by calling getMsg
                    // with 0 and the current time in ms as text.
                    twoFragment.getMsg(0, new Date().getTime() + "");
                }
                //清空消息
                msg_num = 0;
                // INVISIBLE rather than GONE keeps the badge's space, so the tab layout does not
                // shift.
                activityMainMessageNum.setVisibility(View.INVISIBLE);
                JPushInterface.clearAllNotifications(this);
                break;
            case 3:
                // 第3个按钮的标志位为选中状态
                activityMainIvThree.setImageResource(R.drawable.tab_icon_me);
                activityMainTvThree.setTextColor(Color.parseColor("#45C4C4"));
                // 如果第3个是空就增加，不是就将第3个显示
                if (threeFragment == null) {
                    threeFragment = (ThreeFragment) ThreeFragment.newInstance(mHandler);
                    transaction.add(R.id.activity_main_fl_content, threeFragment, fragmentTagThree);
                } else {
                    transaction.show(threeFragment);
                }
                break;
            default:
                break;
        }
        // tag remembers the tab now shown, so onResume returns to it.
        tag = index;
        // commitAllowingStateLoss lets the switch run even after state was saved (for example, a
        // 110 message arriving while the activity is stopped). The change can then be lost if the
        // activity is restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Hides only the fragments that already exist, so it is safe to call before any tab has been
     * chosen.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (firstFragment != null) {
            transaction.hide(firstFragment);
        }
        if (twoFragment != null) {
            transaction.hide(twoFragment);
        }
        if (threeFragment != null) {
            transaction.hide(threeFragment);
        }
        if (zsxFragment != null) {
            transaction.hide(zsxFragment);
        }
    }

    // 清除所有选中状态
    public void clearAllState() {
        // Sets all four tabs to their grey look; the fourth icon is set from a colour resource
        // rather than a drawable.
        activityMainIvFirst.setImageResource(R.drawable.tab_icon_shouye_gray);
        activityMainTvFirst.setTextColor(Color.parseColor("#808080"));
        activityMainIvTwo.setImageResource(R.drawable.tab_icon_xiaoxi_gray);
        activityMainTvTwo.setTextColor(Color.parseColor("#808080"));
        activityMainIvThree.setImageResource(R.drawable.tab_icon_me_gray);
        activityMainTvThree.setTextColor(Color.parseColor("#808080"));
        activityMainIvFour.setImageResource(R.color.colorAccent);
        activityMainTvFour.setTextColor(Color.parseColor("#808080"));
    }

    /**
     * 启动后台轨迹 Service
     */
    public void startTrackService() {
        // The three ids come from the "data" preferences, and tracking starts only when all three
        // are non-zero, because stopLocationUpdate writes 0 to mean "none saved". For example,
        // serviceId=5, terminalId=7 and trackId=0 start nothing.
        SharedPreferences sharedPreferences = getSharedPreferences("data", Activity.MODE_PRIVATE);
        long serviceId = sharedPreferences.getLong("serviceId", 0L);
        long terminalId = sharedPreferences.getLong("terminalId", 0L);
        long trackId = sharedPreferences.getLong("trackId", 0L);
        Log.d(TAG, "serviceId=" + serviceId + ",terminalId=" + terminalId + ",trackId=" + trackId);
        if (serviceId != 0L && terminalId != 0L && trackId != 0L) {
            TrackUploadService.getInstance().initTrack(this);
            TrackUploadService.getInstance().startTrack(serviceId, terminalId, trackId);
            Intent intent = new Intent(MainActivity.this, TrackService.class);
            // mBound takes the result of bindService, so onStop unbinds only when the bind request
            // was accepted.
            mBound = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
//            检查车辆的配送状态
            getCarInfo();
        }
    }

    /**
     * 获取司机当前配送状态
     */
    public void getCarInfo() {
        XUtilsHelper httpUtils = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.DRIVER_CARSTATUS, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    carstatusBean = (CarstatusBean) msg.obj;
                    CarstatusBean.DataEntity responseData = carstatusBean.getData();
                    if (carstatusBean.isState() && responseData != null) {
                        // Any status other than TRANSPORT, including a null status, stops
                        // tracking. During TRANSPORT the driver is asked to turn location on if it
                        // is off. Failed or unsuccessful responses change nothing.
                        if (!"TRANSPORT".equals(responseData.getCarDispatchStatus())) {
                            stopLocationUpdate();
                        } else {
                            if (!MapUtil.isOpenLocation(MainActivity.this)) {
                                MapUtil.openLocation(MainActivity.this);
                            }
                        }
                    }
                }

                return true;
            }
        }));

        httpUtils.setRequestParamsRealPost();
        // The previous carstatusBean is passed along with the class to parse into; it is null on
        // the first call.
        httpUtils.sendPostAutoPaserRealNoDia(carstatusBean, CarstatusBean.class);
    }

    /**
     * Acts only while the service is bound: it stops location updates and zeros the saved ids, so
     * later startTrackService calls start nothing until new ids are saved. commit writes
     * synchronously.
     */
    public void stopLocationUpdate() {
        if (mService != null) {
            mService.removeLocationUpdates();
            SharedPreferences sharedPreferences = getSharedPreferences("data", Activity.MODE_PRIVATE);
            // 存入数据
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("serviceId", 0L);
            editor.putLong("terminalId", 0L);
            editor.putLong("trackId", 0L);
            editor.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            manager.findFragmentByTag(fragmentTagFirst).onActivityResult(requestCode, resultCode, data);
        } else {
            manager.findFragmentByTag(fragmentTagFirst).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onFlagDismiss(DraggableFlagView flagView, float x, float y) {
        // Plays the tip_anim burst where the badge was dropped. A new 100×100 px ImageView is
        // added to the root and moved to x,y. tip_anim must be an AnimationDrawable for the casts
        // to hold, and calling stop before start restarts it from its first frame.
        ImageView iv = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 100);//大小单位为像素
        iv.setLayoutParams(layoutParams);
        iv.setImageResource(R.drawable.tip_anim);
        mcontentView.addView(iv);
        iv.setX(x);
        iv.setY(y);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(R.drawable.tip_anim);
        ((AnimationDrawable) iv.getDrawable()).stop();
        ((AnimationDrawable) iv.getDrawable()).start();
        // Clearing msg_num means the next 111 message counts from 1 again.
        msg_num = 0;
    }

    /**
     * With no tag extra (or a tag of 0) and a tab already chosen, setFragmet(tag) applies that tab
     * again. When tag is 2, this also reloads messages and clears the badge.
     */
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getIntExtra("tag", 0) == 0) {
                if (tag != 0) {
                    setFragmet(tag);
                }
            }
            // Tag 5 opens DailyNewsActivity once; the extra is then removed from the launching
            // intent.
            if (intent.getIntExtra("tag", 0) == 5) {
                intent.removeExtra("tag");
                startActivity(new Intent(this, DailyNewsActivity.class));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate and with the EventBus register in initViews;
        // each unregister expects its register to have run.
        unregisterReceiver(mConnectivityReceiver);
        //去注册EventBus对象
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinding on every stop means a later restart binds again through startTrackService in
        // onRestart.
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
        }
        // Hides the banner, whether it was showing the network warning or the location prompt.
        networkNotice.setVisibility(View.GONE);
    }

    /**
     * 双击退出
     */
    @Override
    public void onBackPressed() {
        // When getSwitchEasy() is false, back simply finishes. Otherwise, presses more than 2000
        // ms apart only show the toast. Presses at 10000 and 11500 ms (1500 apart) exit: with a
        // saved serviceId the app goes to the home screen and the process keeps running; with no
        // serviceId every activity is finished and the process is ended.
        if (LoginManager.getSwitchEasy()) {
            long secondTime = System.currentTimeMillis();
            Log.d("fff", "secondTime - firstTime=" + (secondTime - firstTime));
            if (secondTime - firstTime > 2000) {
                Utils.toast(this, "再按一次退出程序");
                firstTime = secondTime;
            } else {
                SharedPreferences sharedPreferences = getSharedPreferences("data", Activity.MODE_PRIVATE);
                long serviceId = sharedPreferences.getLong("serviceId", 0L);
                if (serviceId != 0L) {
                    setToHome();
                    Log.d(TAG, "像home键一样退出");
                } else {
                    Log.d(TAG, "退出应用");
                    finishAffinity();
                    System.exit(0);
                }
            }
        } else {
            finish();
        }
    }

    /**
     * 返回home界面
     *
     */
    public void setToHome() {
        // Starts the home screen in a new task, just as the Home key does, leaving this task in
        // the background.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The connectivity receiver registered below is unregistered in onDestroy.
        ButterKnife.bind(this);
        //注册网络变化监听器
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        //绑定对应的广播接收器即可
        registerReceiver(mConnectivityReceiver, filter);
    }

    /**
     * On each connectivity change, if GetNetworkType returns true, shows the poor-network banner
     * with a close button. The banner's own click listener is cleared, so a tap no longer opens
     * the location page set by message 112.
     */
    private BroadcastReceiver mConnectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == ConnectivityManager.CONNECTIVITY_ACTION) {
                if (MobileNetWorkUtils.GetNetworkType(MainActivity.this)) {
                    notice_tv.setText("所处网络环境较差，请在WIFI、4G、3G下使用哦");
                    networkNotice.setVisibility(View.VISIBLE);
                    networkNoticeClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            networkNotice.setVisibility(View.GONE);
                            // The slide-out animation is set on the banner right after it is
                            // hidden.
                            networkNotice.setAnimation(AnimationUtils.makeOutAnimation(MainActivity.this, true));
                        }
                    });
                    networkNotice.setOnClickListener(null);
                } else {
                    networkNotice.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Tags under which the fragments are added to the container; onActivityResult finds the first
     * tab's fragment by fragmentTagFirst.
     */
    String fragmentTagFirst = "first";
    String fragmentTagTwo = "two";
    String fragmentTagThree = "three";
    String fragmentTagZsx = "Zsx";
}
