/*
 * Shows a driver's tasks in four tabs backed by fragments, and drives a scan loop. The title-bar
 * scan button opens ScanActivity. Each result goes to one of two POST lookups, which either open a
 * detail or confirm-loading screen or reopen the scanner. An EventBus string "isAllIn" and a
 * completed loading call both reload the visible tab. Between onStart and onStop, the activity
 * binds TrackService and starts its location updates, but only when SharedPreferences holds a
 * non-zero serviceId. The static CAR_* strings are shared process-wide, and CAR_DISPATCH_STATUS
 * picks the tab that opens first.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.OrderDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.PdtInInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.PdtInOutBean;
import www.yuanbenshengxian.com.yuanbenshengxian.gaodeLocation.LocationService;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;

public class TaskListActivity extends BaseActivity {
    /**
     * getClass() returns the runtime class, so a subclass would log under its own name.
     */
    private final String TAG = getClass().getName();

    /**
     * These fields are package-private so the generated TaskListActivity$$ViewBinder can assign
     * them. They stay null until ButterKnife.bind runs in loadLayout, so initViews depends on
     * loadLayout having run first.
     */
    ImageView titleBarCommonIvOperate1;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRlOperate3;
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRvViewGroup;
    TabLayout tabLayout;
    CustomViewPager viewPager;

    /**
     * These two request codes tell apart results from the scanner and from ConfirmLoadingActivity
     * in onActivityResult.
     */
    private final int QR_REQUEST_CODE = 101;
    private final int CONFIRM_LOADING = 102;

    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;

    private OrderDetailBean detailBean;
    /**
     * The status strings are matched against the task field of the order detail response in
     * loadQrOrderDetailCode. STATUS_TRANSPORT is also compared with CAR_DISPATCH_STATUS.
     */
    public static final String STATUS_WAIT = "WAIT";
    public static final String STATUS_RECEIVE = "RECEIVE";
    public static final String STATUS_TRANSPORT = "TRANSPORT";
    public static final String STATUS_DONE = "DONE";
    public static final String STATUS_REJECT = "REJECT";
    public static final String STATUS_ONCAR = "ONCAR";
    /**
     * These statics are mutable and start empty. With an empty CAR_DISPATCH_STATUS, the TRANSPORT
     * check in initViews fails and the pager stays on tab 0.
     */
    public static String CAR_GUID = "";
    public static String CAR_NO = "";
    public static String CAR_DISPATCH_STATUS = "";
    private PdtInInfoBean pdtInInfoBean;
    private PdtInOutBean pdtInOutBean;

    /**
     * Both services are created in initViews and handed out by the getters below. They are null
     * before initViews runs.
     */
    public LocationService locationService = null;
    public TrackUploadService trackUploadService = null;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_task_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void loadNetData() {

    }

    /**
     * RxPermissions emits a single boolean that is true only when all four permissions are
     * granted. Background location on API 29+ is asked for afterwards as its own request, because
     * it can only be granted once foreground location is held. Denial at either step shows the
     * same centered toast and blocks nothing else.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void process() {
        //动态获取权限
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                //安卓10版本权限动态获取
                                rxPermissions
                                        .request(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (!aBoolean) {
                                                    ToastUtil.showCenter(TaskListActivity.this, "发车时请授权"+"\""+"始终允许"+"\""+"，否则不能使用发车功能");
                                                }
                                            }
                                        });
                            }
                        } else {
                            ToastUtil.showCenter(TaskListActivity.this, "发车时请授权"+"\""+"始终允许"+"\""+"，否则不能使用发车功能");
                        }
                    }
                });
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("任务列表");

        // Resizes the scan icon to 20 dp square before setting its drawable. The layout params are
        // changed in place and then reassigned so the view requests a new layout.
        ViewGroup.LayoutParams layoutParams = titleBarCommonIvOperate3.getLayoutParams();
        layoutParams.height = DP2PX.dip2px(this, 20);
        layoutParams.width = DP2PX.dip2px(this, 20);
        titleBarCommonIvOperate3.setLayoutParams(layoutParams);
        titleBarCommonIvOperate3.setImageResource(R.drawable.saoma_white);

        // -----------gps定位服务类---------------
        locationService = new LocationService(getApplicationContext());
        // -----------监控服务类---------------
        trackUploadService = TrackUploadService.getInstance();
        trackUploadService.initTrack(this);

        // Tabs and fragments must exist before selectPage below, or setCurrentItem would have no
        // pages to select.
        initTabLayoutAndViewPager(getIntent().getStringExtra("data"));
        if (CAR_DISPATCH_STATUS.equals(STATUS_TRANSPORT)) {
            // Index 2 is the third tab, "送货中", whose fragment is TaskListFragment3.
            selectPage(2);
        }

        // The receiver is created here and registered in onResume, so initViews must run before
        // the first onResume.
        myReceiver = new TrackReceiver();

        //注册
        EventBus.getDefault().register(this);
    }

    //不能删除
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIsAllIn(String str) {
        if ("isAllIn".equals(str)) {
            refreshPage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("www.yuanbenshengxian.com.yuanbenshengxian.broadcast");
        // Registering in onResume and unregistering in onPause means track broadcasts are handled
        // only while the screen is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, filter);
    }

    @Override
    protected void onPause() {
        //注销广播
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 跳转扫描
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.title_bar_common_rl_operate_3:
                Intent intent = new Intent(this, ScanActivity.class);
                intent.putExtra("choice", 10);
                startActivityForResult(intent, QR_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The scanned text picks the lookup. Text containing "/sy/getSyQrParam/" goes to the
        // product URL lookup, and text that StringUtils.isNumeric accepts goes to the order code
        // lookup. Anything else gets a toast and the scanner reopens.
        if (QR_REQUEST_CODE == requestCode && resultCode == RESULT_OK) {//扫码成功
            String str = data.getExtras().getString("result");
            if (str.contains("/sy/getSyQrParam/")) {
                loadQrOrderDetailUrl(str);
            } else if (StringUtils.isNumeric(str)) {
                loadQrOrderDetailCode(str);
            } else {
                ToastUtil.showCenter(this, "不是订单相关二维码");
                nextScan();
            }
        }

        // When ConfirmLoadingActivity returns OK, the scanner reopens, so the driver can load item
        // after item without going back to the list.
        if (CONFIRM_LOADING == requestCode && resultCode == RESULT_OK) {
            nextScan();
        }
    }

    private void nextScan() {
        // Uses the same extra and request code as the title-bar button, so the result comes back
        // through the same QR branch.
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("choice", 10);
        startActivityForResult(intent, QR_REQUEST_CODE);
    }

    // 请求商品详情页的二维码信息接口
    private void loadQrOrderDetailUrl(final String str) {
        // The product lookup posts the scanned URL with empty guids. On a success message, a false
        // state, missing data or a TRANSFER supply type each show a message and reopen the
        // scanner. Any other item opens ConfirmLoadingActivity for result, with the bean, the URL
        // and the order guid. Messages other than TAG_SUCCESS are ignored, so scanning does not
        // resume on those.
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.DRIVER_PDTININFO, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    // The bean parsed from the response arrives in msg.obj and replaces the field.
                    // The field's old value is what was passed to the send call.
                    pdtInInfoBean = (PdtInInfoBean) msg.obj;
                    if (pdtInInfoBean.isState()) {
                        if (pdtInInfoBean.getData() != null) {
                            PdtInInfoBean.DataBean dataBean = pdtInInfoBean.getData();
                            if ("TRANSFER".equals(dataBean.getSupType())) {
                                ToastUtil.showCenter(TaskListActivity.this, "供货商配送商品");
                                nextScan();
                            } else {
                                String guid = dataBean.getOrderGuid();
                                Intent intent = new Intent(TaskListActivity.this, ConfirmLoadingActivity.class);
                                intent.putExtra("pdtInInfoBean", pdtInInfoBean);
                                intent.putExtra("fromTaskListAc", "YES");
                                intent.putExtra("sourceUrl", str);
                                intent.putExtra("orderGuid", guid);
                                intent.putExtra("detailGuid", "");
                                startActivityForResult(intent, CONFIRM_LOADING);
                            }
                        } else {
                            Log.d(TAG, "扫码商品信息是null");
                            nextScan();
                        }
                    } else {
                        ToastUtil.showCenter(TaskListActivity.this, pdtInInfoBean.getMsg());
                        nextScan();
                    }
                }
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"sourceUrl", str}, {"detailGuid", ""}, {"orderGuid", ""}});
        xUtilsHelper.sendPostAutoPaserRealNoDia(pdtInInfoBean, PdtInInfoBean.class);
    }

    // 请求订单详情的二维码信息接口
    private void loadQrOrderDetailCode(final String str) {
        // The order lookup posts the numeric code. A task other than WAIT whose belong flag is
        // "FALSE" shows the server's message in a dialog and reopens the scanner. WAIT orders skip
        // that check, so they reach the switch whatever belong says. For example, task TRANSPORT
        // with belong "FALSE" gives the dialog, while task WAIT with belong "FALSE" opens
        // WaitToLoadActivity.
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.DRIVER_ORDERDETAIL, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    detailBean = (OrderDetailBean) msg.obj;
                    if (detailBean.isState()) {
                        String task = detailBean.getData().getTask();
                        if (!task.equals("WAIT") && "FALSE".equals(detailBean.getData().getBelong())) {
                            DialogUtils.showOrderAlertDialog(TaskListActivity.this, detailBean.getData().getMsg());
                            nextScan();
                            return true;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("orderCode", str);
                        // RECEIVE and REJECT both open DoneDetailActivity. DONE and any
                        // unrecognised status fall to default and reopen the scanner. The detail
                        // screens are started without a request code, so scanning does not resume
                        // when they close.
                        switch (task) {
                            case STATUS_WAIT:
                                //去详情，待装车
                                intent.setClass(TaskListActivity.this, WaitToLoadActivity.class);
                                startActivity(intent);
                                break;
                            case STATUS_ONCAR:
                                //去详情，待发车
                                intent.setClass(TaskListActivity.this, WaitToStartActivity.class);
                                startActivity(intent);
                                break;
                            case STATUS_TRANSPORT:
                                //去详情，送货中
                                intent.setClass(TaskListActivity.this, TransportingDetailActivity.class);
                                startActivity(intent);
                                break;
                            case STATUS_RECEIVE:
                                //去详情，已收货
                                intent.setClass(TaskListActivity.this, DoneDetailActivity.class);
                                startActivity(intent);
                                break;
                            case STATUS_REJECT:
                                //去详情，已拒绝
                                intent.setClass(TaskListActivity.this, DoneDetailActivity.class);
                                startActivity(intent);
                                break;
                            default:
                                //继续扫码
                                nextScan();
                                break;
                        }
                    } else {
                        //失败
                        Toast.makeText(TaskListActivity.this, detailBean.getMsg(), Toast.LENGTH_SHORT).show();
                        nextScan();
                    }
                }
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"orderCode", str}});
        xUtilsHelper.sendPostAutoPaserReal(detailBean, OrderDetailBean.class);
    }

    // 装车--车辆装货
    private void loadCarPdtIn(String url, String orderGuid) {
        // The loading call posts the source URL and order guid. When state is true, null data
        // means one item was loaded. Non-null data means the whole order is on the car and the
        // visible tab reloads. When state is false, nothing is shown.
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.DRIVER_PDTIN, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    pdtInOutBean = (PdtInOutBean) msg.obj;
                    if (pdtInOutBean.isState()) {
                        if (pdtInOutBean.getData() == null) {
                            ToastUtil.showCenter(TaskListActivity.this, "装车成功");
                        } else {
                            ToastUtil.showCenter(TaskListActivity.this, "订单商品装车完成");
                            refreshPage();
                        }

                    }
                }
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"sourceUrl", url}, {"detailGuid", ""}, {"orderGuid", orderGuid}});
        xUtilsHelper.sendPostAutoPaserRealNoDialog(pdtInOutBean, PdtInOutBean.class);
    }

    /**
     * The indexes of titles and fragments line up from 0 to 3, and refreshPage's casts depend on
     * this order. setupWithViewPager removes the tabs added here and rebuilds them from
     * getPageTitle, so the displayed labels come from the adapter.
     */
    private void initTabLayoutAndViewPager(String taskResult) {
        //初始化数据
        titles = new ArrayList<>();
        titles.add("待装车");
        titles.add("待发车");
        titles.add("送货中");
        titles.add("已完成");

        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }

        fragments = new ArrayList<>();
        fragments.add(new TaskListFragment1());
        fragments.add(new TaskListFragment2());
        fragments.add(new TaskListFragment3());
        fragments.add(new TaskListFragment4());

        //设置适配器
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                // After state restore, FragmentStatePagerAdapter can return a fragment recreated
                // by the FragmentManager instead of the one from getItem. Writing it back keeps
                // the fragments list pointing at the attached instance, so refreshPage reloads the
                // fragment that is actually shown.
                Object item = super.instantiateItem(container, i);
                fragments.set(i, (Fragment) item);
                return item;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        viewPager.setScanScroll(false);

        //TabLayout和ViewPager关联
        tabLayout.setupWithViewPager(viewPager);
    }

    //滚动 选中某一页
    public void selectPage(int pageIndex) {
        // The null check covers calls made before ButterKnife has bound the pager.
        if (viewPager != null) {
            viewPager.setCurrentItem(pageIndex);
        }
    }

    //刷新当前页
    public void refreshPage() {
        // Only the visible tab is reloaded. For example, with current item 2 the entry at index 2
        // is cast to TaskListFragment3 and its loadList runs. Each case returns early if the list
        // is missing, empty or has no fragment at that index.
        int cur = viewPager.getCurrentItem();
        switch (cur) {
            case 0:
                if (fragments == null || fragments.size() == 0 || fragments.get(0) == null) {
                    return;
                }
                TaskListFragment1 fragment1 = (TaskListFragment1)fragments.get(0);
                fragment1.loadList();
                break;
            case 1:
                if (fragments == null || fragments.size() == 0 || fragments.get(1) == null) {
                    return;
                }
                TaskListFragment2 fragment2 = (TaskListFragment2) fragments.get(1);
                fragment2.loadList();
                break;
            case 2:
                if (fragments == null || fragments.size() == 0 || fragments.get(2) == null) {
                    return;
                }
                TaskListFragment3 fragment3 = (TaskListFragment3)fragments.get(2);
                fragment3.loadList();
                break;
            case 3:
                if (fragments == null || fragments.size() == 0 || fragments.get(3) == null) {
                    return;
                }
                TaskListFragment4 fragment4 = (TaskListFragment4) fragments.get(3);
                fragment4.loadList();
                break;
        }
    }

    /**
     * 获取gps定位服务类
     */
    public LocationService getLocationService() {
        return locationService;
    }

    /**
     * 获取监控服务类
     */
    public TrackUploadService getTrackUploadService() {
        return trackUploadService;
    }

//-----------------------以下是车辆轨迹上传服务---------------------------------------------------------

    private AMapTrackClient aMapTrackClient;

    /**
     * The field is final and assigned in the instance initializer below. That initializer runs
     * during construction, so the connection exists before onStart can bind with it.
     */
    private final ServiceConnection mServiceConnection;

    private TrackService mService;

    private TrackReceiver myReceiver;

    private OnTrackLifecycleListener onTrackListener;
    private long serviceId = 0;
    private long terminalId = 0;
    private long trackId = 0;

    /**
     * This is set from bindService's return in bindTrackService and checked in onStop, so
     * unbindService is called only after a bind that the system accepted.
     */
    private boolean mBound = false; // 定义一个成员变量来表示那个是否连接上

    @Override
    protected void onStart() {
        super.onStart();

        // The "serviceId" key in the "data" preferences defaults to 0. A stored non-zero value
        // causes a bind on every onStart, and a missing key means no bind.
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        long mServiceId = sharedPreferences.getLong("serviceId", 0);

        if (mServiceId != 0) {
            bindTrackService();
        }
    }

    @SuppressLint("NewApi")
    public void bindTrackService() {
        // 用Intent作为参数绑定Service
        //　通过intent指定目标服务
        Intent intent = new Intent(this, TrackService.class);
        // 参数说明，intent指定绑定的service，mServiceConnection 是 ServiceConnection 的一个实例，绑定service时调用，Context.BIND_AUTO_CREATE: 如果service还没创建，则创建service，然后再绑定。
        mBound = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    {
        // The binder is cast to TrackService.LocalBinder, so this connection only works with a
        // service that runs in the same process.
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

                // 通过绑定服务传递的Binder对象，获取Service
                TrackService.LocalBinder binder = (TrackService.LocalBinder) iBinder;

                // mBound follows the binding, so onStop also unbinds a connection that has not
                // arrived yet.
                mBound = true; // 设置标志为true

                mService = binder.getService();

                // Location updates are requested on every connection. With a stop/start cycle,
                // each onStart bind requests them again.
                mService.requestLocationUpdates();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // The system calls this when the service's process is lost, not on unbindService.
                // Clearing mService turns stopLocationUpdate into a no-op until the service
                // reconnects.
                mService = null;
            }
        };
    }

    /**
     * 停止位置更新
     */
    public void stopLocationUpdate() {
        // This guards against calls made before a connection has arrived or after it was lost.
        if (mService != null) {
            this.mService.removeLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        // when bound to service,unbind since activity is Stopping .
        if (mBound) {
            unbindService(mServiceConnection);

            // Resetting the flag stops a later onStop from calling unbindService again, which
            // Android rejects with IllegalArgumentException for a connection that is not bound.
            mBound = false;
        }
        super.onStop();
    }
}
