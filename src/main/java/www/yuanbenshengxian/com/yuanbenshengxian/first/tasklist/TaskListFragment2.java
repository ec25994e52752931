/*
 * Shows one tab of a driver's task list and picks its screen from the dispatch status kept in
 * TaskListFragment2's host, TaskListActivity. On "WAIT" it loads the orders to ship, and on
 * "TRANSPORT" it shows a car-on-the-road notice. loadList runs only when the fragment is both
 * created and visible to the user. It posts the car guid to the task-list endpoint and hands the
 * outcome to chooseState, which decides which views are shown. Pressing btnFache checks location
 * settings and then permissions, one after another. startCar then gets a position fix, posts it to
 * the car-work endpoint and, on success, starts track upload and switches the activity to page 2.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.LoadingDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.CarWorkBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.TaskListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.MapUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.NotificationsUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class TaskListFragment2 extends BaseFragment {

    /**
     * These fields are package-private so the generated ViewBinder in the same package can assign
     * them directly; they are null before bind and after onDestroyView.
     */
    TextView tvOrderCount;
    TextView tvClientCount;
    RecyclerView recyclerView;
    TwinklingRefreshLayout tklLayout;
    RelativeLayout layoutBottom;
    LinearLayout layoutDefault;
    TextView btnCheck;
    ImageView imgDefault;
    TextView tvDefault;
    TextView btnFache;
    private static final String TAG = "TaskListFragment2";
    /**
     * The adapter is built over dataList, which loadList refills in place before calling
     * notifyDataSetChanged, so both must stay the same list for the rows to match dataList
     * positions.
     */
    private BaseQuickAdapter<TaskListBean.DataEntity.ResEntity, BaseViewHolder> adapter;
    private ArrayList<TaskListBean.DataEntity.ResEntity> dataList;
    private final int CODE_DAIFA = 0;//待发货
    private final int CODE_YIFA = 1;//已发货
    private final int CODE_WEIZHUANG = 2;//未装车
    /**
     * Starts at -1, so before the first chooseState call the btnCheck switch falls through to its
     * default branch and does nothing.
     */
    private int code = -1; //状态码，以上三个值之一
    private LoadingDialog loadingDialog;

    /**
     * Wires the two bottom buttons. btnCheck sends the user to another page of the activity
     * according to the current code. btnFache starts the chain of location-setting check,
     * permission requests and startCar.
     */
    @Override
    protected void setAllClick() {
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only CODE_WEIZHUANG (page 0) and CODE_YIFA (page 2) navigate; CODE_DAIFA and the
                // initial -1 do nothing, and in CODE_DAIFA the button is hidden by chooseState
                // anyway.
                switch (code) {
                    case CODE_WEIZHUANG:
                        ((TaskListActivity) getActivity()).selectPage(0);
                        break;
                    case CODE_YIFA:
                        ((TaskListActivity) getActivity()).selectPage(2);
                        break;
                    default:
                        break;
                }
            }
        });

        btnFache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If device location is switched off, MapUtil.openLocation is called instead and
                // no permission is requested on this tap.
                if (MapUtil.isOpenLocation(getContext())) {
                    // requestEachCombined emits a single combined Permission for all four
                    // requests, so granted is true only when every one of them was granted.
                    new RxPermissions(getActivity())
                            .requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (permission.granted) {
                                        // 用户已经同意该权限
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            permissionBACKGROUNDLOCATION();
                                        } else {
                                            startCar();
                                        }

                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        ToastUtil.showCenter(getActivity(), "请授权\"始终允许\"，否则不能使用发车功能");
                                    } else {
                                        // 用户拒绝了该权限，并且选中『不再询问』
                                        DialogUtils.grantPermissions(getActivity(), "去授权",
                                                "我们需要\"定位权限\",\"存储权限\",\"电话权限\"",
                                                "送货时需要这些权限，以便车辆轨迹统计,否则无法发车\n\n您可以在\"设置\">\"应用程序\"或者\"应用管理\"中找到本程序设置与更改\n\n   注意 定位权限选择最大的权限-\"允许\"",
                                                new DialogUtils.OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String content) {
                                                        try {
                                                            // ACTION_APPLICATION_DETAILS_SETTINGS with a
                                                            // "package:" URI built from this app's package name
                                                            // opens this app's own details screen in system
                                                            // settings.
                                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                                            startActivity(intent);
                                                        } catch (Exception e) {
                                                            // A failure to launch settings is only logged; the
                                                            // user stays on this screen with nothing else
                                                            // happening.
                                                            Log.d(TAG, Log.getStackTraceString(e));
                                                        }
                                                    }
                                                },
                                                new DialogUtils.OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {
                                                        ToastUtil.showCenter(getActivity(), "请授权\"始终允许\"，否则不能使用发车功能");
                                                    }
                                                }
                                        );
                                    }
                                }
                            });
                } else {
                    MapUtil.openLocation(getContext());
                }
            }
        });
    }

    /**
     * Second step on Android Q and later: requests ACCESS_BACKGROUND_LOCATION on its own and calls
     * startCar only when it is granted. The denial branches mirror the foreground request: a toast
     * when the prompt can be shown again, otherwise the go-to-settings dialog.
     */
    private void permissionBACKGROUNDLOCATION() {
        //后台定位权限
        new RxPermissions(getActivity())
                .requestEachCombined(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            startCar();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showCenter(getActivity(), "请授权\"始终允许\"，否则不能使用发车功能");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            DialogUtils.grantPermissions(getActivity(), "去授权",
                                    "我们需要\"后台定位权限\"",
                                    "送货时需要后台定位权限，以便车辆轨迹统计,否则无法发车\n\n您可以在\"设置\">\"应用程序\"或者\"应用管理\"中找到本程序设置与更改\n\n   注意 定位权限选择最大的权限-\"允许\"",
                                    new DialogUtils.OnConfirmListener() {
                                        @Override
                                        public void onConfirm(String content) {
                                            try {
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                Log.d(TAG, Log.getStackTraceString(e));
                                            }
                                        }
                                    },
                                    new DialogUtils.OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            ToastUtil.showCenter(getActivity(), "请授权\"始终允许\"，否则不能使用发车功能");
                                        }
                                    }
                            );
                        }
                    }
                });
    }

    /**
     * initRecyclerView must run here, before any loadList response arrives, because the response
     * handler writes into dataList and adapter.
     */
    @Override
    protected void initViews(View view) {
        new TwinklingRefreshLayoutUtil().getPureTwinkling(getActivity(), tklLayout);
        initRecyclerView();
    }

    /**
     * Left empty; data loading is driven by loadList from setUserVisibleHint and onResume instead.
     */
    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {

    }

    /**
     * Inflates without a parent and binds the fields immediately, so they are usable by the time
     * initViews runs; onDestroyView undoes the binding.
     */
    @Override
    protected View loadLayout(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_task_list_fragment2, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Together with isCreated, these flags make sure loadList runs only for a page that is both
     * created and currently shown, for example in a pager where neighbouring pages are created
     * early.
     */
    private boolean isVisibleToUser = false;//对用户是否可见
    private boolean isCreated = false;

    /**
     * The hint can arrive before onCreate; then only the flag is stored, and the later onResume
     * does the load if the page is still visible. After creation, becoming visible reloads the
     * list every time.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!isCreated) {
            return;
        }
        if (isVisibleToUser) {
            loadList();
        }
    }

    /**
     * Reloads on each resume while visible, so returning from WaitToStartActivity or from the
     * settings screen refreshes the counts and the state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            loadList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    /**
     * isCreated is cleared before unbinding, so a later visibility change does not start a load
     * for a page with no views. Responses already in flight see the nulled fields and are ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreated = false;
        ButterKnife.unbind(this);
    }

    /**
     * Each row shows an order's codes, buyer, address, delivery time and item count. A tap on the
     * row root opens WaitToStartActivity for that order.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataList = new ArrayList<>();
        adapter = new BaseQuickAdapter<TaskListBean.DataEntity.ResEntity, BaseViewHolder>(R.layout.item2_task_list_fragment1, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, TaskListBean.DataEntity.ResEntity item) {
                //投筐编号
                String putCode = item.getPutCode();
                // The put-code row is shown only for a non-null, non-empty code; setGone(id, true)
                // shows it and false removes it, which also resets rows reused from an earlier
                // item.
                if (putCode != null && !"".equals(putCode)) {
                    helper.setGone(R.id.tv_put_code, true);
                    helper.setText(R.id.tv_put_code, "投筐编号：" + putCode);
                } else {
                    helper.setGone(R.id.tv_put_code, false);
                }
                // 自定义编号显示
                if (item.getCustomCode() != null && !TextUtils.isEmpty(item.getCustomCode())) {
                    helper.getView(R.id.tv_order_customCode).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_order_customCode).setVisibility(View.GONE);
                }
                // Texts are set for every item, including the custom code that may be hidden, so a
                // recycled holder never keeps the previous order's values.
                helper.setText(R.id.tv_order_code, "订单编号：" + item.getOrderCode());
                helper.setText(R.id.tv_order_customCode, "自定义编号：" + item.getCustomCode());
                helper.setText(R.id.tv_buyer_name, "客户名称：" + item.getBuyerName());
                helper.setText(R.id.tv_address, "收货地址：" + item.getAddr());
                helper.setText(R.id.tv_arr_time, "配送时间：" + item.getArrTime());
                helper.setText(R.id.tv_type_cnt, "商品品种：" + item.getDsum() + " 种");

                // Registering root_view as a child click target routes row taps to the
                // OnItemChildClickListener set below rather than an item click listener.
                helper.addOnClickListener(R.id.root_view);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), WaitToStartActivity.class);
                intent.putExtra("guid", dataList.get(position).getGuid());
                startActivity(intent);
            }
        });
    }

    /**
     * Holds the latest task-list response; it is replaced on each successful load.
     */
    private TaskListBean taskListBean;

    /**
     * Stores the new code and swaps the screen. For CODE_DAIFA, layoutDefault and btnCheck are
     * hidden while btnFache and the list's refresh layout are shown. For CODE_WEIZHUANG or
     * CODE_YIFA it is the reverse: the notice and btnCheck appear and the list and start button
     * disappear. layoutBottom is shown in every case.
     */
    private void chooseState(int code) {
        this.code = code;
        switch (code) {
            case CODE_WEIZHUANG:
                imgDefault.setImageResource(R.drawable.weizhuangche);
                tvDefault.setText("订单还没有装车");
                btnCheck.setText("前往装车");
                break;
            case CODE_YIFA:
                // In the shipped state no list is fetched, so the counters are reset to 0 rather
                // than left showing the previous load.
                tvOrderCount.setText("0");
                tvClientCount.setText("0");
                imgDefault.setImageResource(R.drawable.fahuocar);
                tvDefault.setText("已发车，正在送货");
                btnCheck.setText("点击查看");
                break;
            default:
                break;
        }
        // These four lines depend only on code; e.g. chooseState(CODE_WEIZHUANG) gives
        // layoutDefault VISIBLE, btnCheck VISIBLE, btnFache GONE, tklLayout GONE.
        layoutDefault.setVisibility(code == CODE_DAIFA ? View.GONE : View.VISIBLE);
        btnCheck.setVisibility(code == CODE_DAIFA ? View.GONE : View.VISIBLE);
        btnFache.setVisibility(code == CODE_DAIFA ? View.VISIBLE : View.GONE);
        tklLayout.setVisibility(code == CODE_DAIFA ? View.VISIBLE : View.GONE);
        layoutBottom.setVisibility(View.VISIBLE);

    }

    /**
     * Chooses what to show from the static TaskListActivity.CAR_DISPATCH_STATUS. "WAIT" triggers a
     * network load and "TRANSPORT" goes straight to the shipped state. Any other value leaves the
     * screen as it was.
     */
    public void loadList() {
        if (TaskListActivity.CAR_DISPATCH_STATUS.equals("WAIT")) {
            XUtilsHelper xUtilsHelper = new XUtilsHelper<TaskListBean>(getContext(), SystemState.Root_Url_new + SystemState.DRIVER_TASKLIST,
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // Success messages are handled only while the view is still bound;
                            // tvOrderCount is nulled by unbind after onDestroyView, so late
                            // responses are dropped.
                            if (msg.what == XUtilsHelper.TAG_SUCCESS && tvOrderCount != null) {
                                taskListBean = (TaskListBean) msg.obj;
                                TaskListBean.DataEntity dataEntity = taskListBean.getData();
                                // A response with state false or no data changes nothing on
                                // screen, so the previous counts and state remain.
                                if (taskListBean.isState() && dataEntity != null) {
                                    TaskListBean.DataEntity.CountEntity countEntity = dataEntity.getCount();
                                    tvOrderCount.setText(String.valueOf(countEntity.getOrders()));
                                    tvClientCount.setText(String.valueOf(countEntity.getBys()));
                                    // A non-zero order count replaces the whole list with the
                                    // returned rows and shows it. Zero shows the not-yet-loaded
                                    // notice instead, even if res holds entries.
                                    if (countEntity.getOrders() != 0) {
                                        //展示待发货列表
                                        List<TaskListBean.DataEntity.ResEntity> resEntities = dataEntity.getRes();
                                        dataList.clear();
                                        dataList.addAll(resEntities);
                                        adapter.notifyDataSetChanged();
                                        chooseState(CODE_DAIFA);
                                    } else {
                                        //展示 未装车状态
                                        chooseState(CODE_WEIZHUANG);
                                    }
                                }
                            }
                            return true;
                        }
                    }));
            // Asks the server for this car's orders in status "ONCAR", keyed by the car guid that
            // TaskListActivity holds statically.
            xUtilsHelper.setRequestParamsRealPost(new String[][]{
                    {"carGuid", TaskListActivity.CAR_GUID},
                    {"status", "ONCAR"}});
            xUtilsHelper.sendPostAutoPaserReal(taskListBean, TaskListBean.class);
        }
        // Checked separately from "WAIT"; startCar sets the status to "TRANSPORT", so a later
        // loadList lands here without a request.
        if (TaskListActivity.CAR_DISPATCH_STATUS.equals("TRANSPORT")) {
            //展示 已发车状态
            chooseState(CODE_YIFA);
        }
    }

    /**
     * Holds the latest car-work response; read only inside the startCar response handler.
     */
    private CarWorkBean carWorkBean;

    //发车
    private void startCar() {
        // The loading dialog stays up from the first tap until the car-work response handler
        // dismisses it.
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        TaskListActivity activity = (TaskListActivity) getActivity();
        // The activity's location service replies through this Handler; only message 201 is acted
        // on, and it must carry "longitude" and "latitude" strings in its data Bundle.
        activity.getLocationService().startLocationServiceAndReturn(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 201) {
                    //定位返回的经纬度，上传服务器
                    Log.e("TAG", "handleMessage: " + msg.getData().toString());
                    XUtilsHelper xUtilsHelper = new XUtilsHelper<CarWorkBean>(getContext(), SystemState.Root_Url_new + SystemState.DRIVER_CARWORK,
                            new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                        carWorkBean = (CarWorkBean) msg.obj;
                                        if (carWorkBean.isState()) {
                                            ToastUtil.showCenter(getContext(), "发车成功!");
                                            // Setting the shared static status to "TRANSPORT"
                                            // makes every later loadList go directly to the
                                            // shipped state.
                                            TaskListActivity.CAR_DISPATCH_STATUS = "TRANSPORT";
                                            CarWorkBean.DataEntity data = carWorkBean.getData();
                                            // sid, tid and trid must be decimal strings within
                                            // long range, since Long.parseLong throws on anything
                                            // else; they become the three ids passed to
                                            // startTrack.
                                            long uid = Long.parseLong(data.getSid());
                                            long sno = Long.parseLong(data.getTid());
                                            long tno = Long.parseLong(data.getTrid());
                                            //这里开始上传轨迹
                                            activity.getTrackUploadService().startTrack(uid, sno, tno);
                                            //bind Track Service
                                            activity.bindTrackService();
                                            try {
                                                // The 1500 ms pause runs after tracking has started
                                                // and before the notification check and the switch
                                                // to the shipped state and page 2.
                                                Thread.sleep(1500);
                                                NotificationsUtils.checkNotificationEnabled(getActivity(), true);
                                                chooseState(CODE_YIFA);
                                                activity.selectPage(2);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    // Dismissed for every response, successful or not, so a failed
                                    // start leaves the user able to press btnFache again.
                                    loadingDialog.dismiss();
                                    return true;
                                }
                            }));
                    // Sends the car guid, status "TRUE" and the fix's coordinates as strings; sent
                    // without XUtilsHelper's own dialog because loadingDialog is already showing.
                    xUtilsHelper.setRequestParamsRealPost(new String[][]{
                            {"carGuid", TaskListActivity.CAR_GUID},
                            {"status", "TRUE"},
                            {"tlong", msg.getData().getString("longitude")},
                            {"tlat", msg.getData().getString("latitude")}});
                    xUtilsHelper.sendPostAutoPaserRealNoDialog(carWorkBean, CarWorkBean.class);
                }
                return true;
            }
        }));
    }
}
