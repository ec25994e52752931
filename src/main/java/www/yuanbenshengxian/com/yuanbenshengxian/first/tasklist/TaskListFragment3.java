/*
 * Shows a driver's in-transit task list. Once nothing is left in transit, it shows a completion
 * panel where the driver can photograph and delete pictures and then report the vehicle as
 * stopped. Loading is driven by the static TaskListActivity.CAR_DISPATCH_STATUS: loadList either
 * shows the empty state or fetches the in-transit orders, and it falls through to loadDoneCount
 * when the order count is zero. chooseState switches between the three panels. The stop button
 * runs a location fix and then stopCar, which flips the shared status to WAIT and stops tracking.
 * Picture upload runs a permission request, then the camera, then addPic.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.CarDoneCountBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.CarWorkBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.PicBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.TaskListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.BitmapUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.FileUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.SpaceItemDecoration;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * 任务列表
 * 配送中界面
 */
public class TaskListFragment3 extends BaseFragment {
    /**
     * Not private because the generated TaskListFragment3$$ViewBinder assigns these directly. They
     * are null before binding and again after onDestroyView.
     */
    TextView tvOrderCount;
    TextView tvClientCount;
    RecyclerView recyclerView;
    TwinklingRefreshLayout tklLayout;

    ImageView imgDefault;
    TextView tvDefault;
    LinearLayout layoutDefault;
    TextView btnMap;
    RelativeLayout layoutBottom;
    TextView btnShouche;
    TextView tvOrderCount1;
    TextView tvOrderCount2;
    LinearLayout layoutDone;
    RecyclerView rcPic;
    LinearLayout btnPhotograph;
    LinearLayout layoutPic;

    /**
     * Reads dataList by reference. loadList therefore updates it by clearing and refilling
     * dataList and calling notifyDataSetChanged, rather than swapping in a new list.
     */
    private BaseQuickAdapter<TaskListBean.DataEntity.ResEntity,BaseViewHolder> adapter;
    /**
     * Starts on picList. loadDoneCount, addPic and deletePic pass it the current list through
     * setNewData, because addPic and deletePic replace the picList reference with the server's
     * list.
     */
    private BaseQuickAdapter<PicBean,BaseViewHolder> adapterPic;

    private TaskListBean taskListBean;
    private CarWorkBean carWorkBean;
    private CarDoneCountBean doneCountBean;


    /**
     * Set in initViews by casting the host activity; the cast throws if the fragment is hosted by
     * any other activity. Used for toasts, the delete dialog, RxTransformers and the stop-car side
     * effects.
     */
    private TaskListActivity activity;
    /**
     * Passed whole as an extra when an order is tapped, which is why it is declared as ArrayList.
     */
    private ArrayList<TaskListBean.DataEntity.ResEntity> dataList;
    /**
     * isVisibleToUser holds the last setUserVisibleHint value. isCreated is true from onCreate
     * until onDestroyView and stops setUserVisibleHint from loading before onCreate has run.
     */
    private boolean isVisibleToUser = false;
    private boolean isCreated = false;
    /**
     * Pictures already attached to the finished orders. Its size drives the five-picture limit and
     * decides whether layoutPic is shown.
     */
    private List<PicBean> picList=new ArrayList<>();
    /**
     * Filled from the done-count reply and sent as the orderGuids form field of every upload. It
     * stays null until loadDoneCount succeeds.
     */
    private String orderGuid;

    /**
     * Panel states for chooseState: SONGHUO is the in-transit list, WANCHENG is the completion
     * panel with the stop and photo buttons, and NONE is the empty placeholder.
     */
    private final int CODE_SONGHUO = 0;
    private final int CODE_WANCHENG = 1;
    private final int CODE_NONE = 2;

    @Override
    protected void setAllClick() {
        btnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(),TransportingActivity.class));
            }
        });
        btnShouche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLocation();
            }
        });
        btnPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is == 5. With five pictures, the tap shows a toast and neither the
                // permission flow nor the camera starts.
                if (picList.size()==5){
                    ToastUtil.showCenter(activity,"最多上传5张图片");
                    return;
                }
                requestPermission();
            }
        });
    }

    @Override
    protected void initViews(View view) {
        new TwinklingRefreshLayoutUtil().getPureTwinkling(getActivity(), tklLayout);
        initRecyclerView();
        activity = (TaskListActivity) getActivity();
    }


    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected View loadLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout root's layout_ attributes are ignored until
        // the view is attached somewhere.
        View view = inflater.inflate(R.layout.fragment_task_list_fragment3, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Lazy loading. The hint is stored even before onCreate so that onResume can use it. A load
     * starts here only after isCreated is set, and only when the page becomes visible; hiding the
     * page loads nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!isCreated) {
            return;
        }
        //在这里进行加载，懒加载
        if (isVisibleToUser) {
            loadList();
        }
    }

    /**
     * Refreshes the list on every resume while the page is visible, for example after returning
     * from TransportingDetailActivity or TransportingActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            loadList();
        }
    }

    /**
     * Marks the fragment as created so that later setUserVisibleHint calls may load.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    /**
     * Clears isCreated before unbinding, so a visibility change while the view is gone does not
     * load; after unbind every view field is null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreated = false;
        ButterKnife.unbind(this);
    }

    /**
     * Binds the view returned by the base class. loadLayout binds as well, and a second bind only
     * assigns the same fields again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds both lists with their click handlers: the vertical order list backed by dataList and
     * the horizontal picture strip backed by picList. It needs the bound views, so it runs from
     * initViews.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataList = new ArrayList<>();
        adapter = new BaseQuickAdapter<TaskListBean.DataEntity.ResEntity, BaseViewHolder>(R.layout.item_task_list_fragment3, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, TaskListBean.DataEntity.ResEntity item) {
                helper.setText(R.id.tv_order_code, "订单编号：" + item.getOrderCode());
                helper.setText(R.id.tv_order_customCode, "自定义编号：" + item.getCustomCode());
                helper.setText(R.id.tv_order_amount, "订单金额：" + item.getOrderAmount() + " 元");
                helper.setText(R.id.tv_buyer_name, "客户名称：" + item.getBuyerName());
                helper.setText(R.id.tv_address, "收货地址：" + item.getAddr());
                helper.setText(R.id.tv_type_cnt, "商品品种：" + item.getDsum() + " 种");
                String toEnd = item.getToEnd();

                // In this adapter library setGone takes a visibility flag, with true meaning
                // VISIBLE, so the coupon row appears only when an amount is present.
                if (item.getOrderCouponAmount() != null && !TextUtils.isEmpty(item.getOrderCouponAmount())) {
                    helper.setGone(R.id.ll_coupon, true);
                    helper.setText(R.id.tv_order_coupon, item.getOrderCouponAmount() + " 元");
                } else {
                    helper.setGone(R.id.ll_coupon, false);
                }

                if (item.getCustomCode() != null && !TextUtils.isEmpty(item.getCustomCode())) {
                    helper.getView(R.id.tv_order_customCode).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_order_customCode).setVisibility(View.GONE);
                }

                // The prefix 距离配送时间： is seven characters long, so the span 7..10 covers the first
                // three characters of toEnd. With toEnd "已超时15分钟", those three are 已超时 and turn
                // red. The contains check guarantees toEnd has at least three characters, so the
                // span end never runs past the text.
                if (toEnd.contains("已超时")) {
                    SpannableStringBuilder str = new SpannableStringBuilder("距离配送时间：" + toEnd);
                    str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cardRed)), 7, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_to_end, str);
                } else {
                    helper.setText(R.id.tv_to_end, "距离配送时间：" + toEnd);
                }
                // Registers the whole row for the item-child listener below, which is how a tap on
                // an order is delivered.
                helper.addOnClickListener(R.id.root_view);
            }
        };
        recyclerView.setAdapter(adapter);

        // Opens the detail screen with the tapped order's guid, its position and the full current
        // dataList, so the detail screen receives every order alongside the index.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), TransportingDetailActivity.class);
                intent.putExtra("orderGuid", dataList.get(position).getGuid());
                intent.putExtra("dataList", dataList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcPic.setLayoutManager(manager);

        // Registers btn_delete and item_layout as child clicks so that both reach the listener
        // below.
        adapterPic=new BaseQuickAdapter<PicBean, BaseViewHolder>(R.layout.item_add_supplier_pic,picList) {
            @Override
            protected void convert(BaseViewHolder holder, PicBean bean) {
                ImageView imageView=holder.getView(R.id.img_pic);
                GlideUtil.setCircleImage(getActivity(), bean.getPictureUrl(), imageView, 5);
                holder.addOnClickListener(R.id.btn_delete);
                holder.addOnClickListener(R.id.item_layout);
            }
        };
        rcPic.setAdapter(adapterPic);

        rcPic.addItemDecoration(new SpaceItemDecoration(0, 0, 10, 0));
        adapterPic.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout:
                        // The preview opens the gallery over every picture URL, starting at the
                        // tapped index.
                        if (picList.size()>0){
                            ArrayList<String> imgList=new ArrayList<>();
                            for (int i = 0; i < picList.size(); i++) {
                                imgList.add(picList.get(i).getPictureUrl());
                            }
                            previewImage(imgList,position);
                        }
                        break;
                    case R.id.btn_delete:
                        // The bean is read before the dialog opens, so confirming deletes the
                        // picture that was tapped.
                        PicBean bean= (PicBean) adapter.getData().get(position);
                        DialogUtils.showAlertDialog2(activity, "确定删除该照片", new DialogUtils.OnCommitListener() {
                            @Override
                            public void onCommit() {
                                deletePic(bean);
                            }
                        });
                        break;
                }
            }
        });
    }


    /**
     * Switches between the three panels. SONGHUO shows tklLayout, while layoutBottom, layoutDone
     * and both action buttons are gone. WANCHENG hides tklLayout and btnMap; it shows
     * layoutBottom, layoutDone, btnShouche and btnPhotograph, and shows layoutPic only when
     * picList is non-empty. NONE shows layoutDefault, zeroes both counters, hides layoutPic, and
     * makes layoutBottom INVISIBLE so it still takes up space.
     */
    private void chooseState(int type) {
        switch (type) {
            case CODE_SONGHUO:
                break;
            case CODE_WANCHENG:
                layoutPic.setVisibility(picList.size()>0?View.VISIBLE:View.GONE);
                break;
            case CODE_NONE:
                tvOrderCount.setText("0");
                tvClientCount.setText("0");
                layoutPic.setVisibility(View.GONE);
                break;
        }
        layoutDefault.setVisibility(type == CODE_NONE ? View.VISIBLE : View.GONE);
        layoutBottom.setVisibility(type == CODE_NONE ? View.INVISIBLE : View.VISIBLE);

        layoutDone.setVisibility(type == CODE_WANCHENG ? View.VISIBLE : View.GONE);
        btnShouche.setVisibility(type == CODE_WANCHENG ? View.VISIBLE : View.GONE);
        btnPhotograph.setVisibility(type == CODE_WANCHENG ? View.VISIBLE : View.GONE);

        tklLayout.setVisibility(type == CODE_SONGHUO ? View.VISIBLE : View.GONE);
        // Overrides the VISIBLE set just above, so in SONGHUO the bottom bar is removed from the
        // layout entirely.
        if (type == CODE_SONGHUO) {
            layoutBottom.setVisibility(View.GONE);
        }
        // In WANCHENG the map button is hidden; no branch of chooseState sets it back to visible.
        if (type == CODE_WANCHENG) {
            btnMap.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the status shared through the static TaskListActivity.CAR_DISPATCH_STATUS. WAIT shows
     * the empty state without a request, TRANSPORT fetches this car's in-transit orders, and any
     * other value leaves the screen unchanged. Called from setUserVisibleHint and onResume.
     */
    public void loadList() {
        if (TaskListActivity.CAR_DISPATCH_STATUS.equals("WAIT")) {
            chooseState(CODE_NONE);
        }
        if (TaskListActivity.CAR_DISPATCH_STATUS.equals("TRANSPORT")) {
            XUtilsHelper xUtilsHelper = new XUtilsHelper(getContext(), SystemState.Root_Url_new + SystemState.DRIVER_TASKLIST, new Handler(
                    new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // The reply can arrive after onDestroyView has unbound the views. A
                            // null tvOrderCount means the view is gone, and the reply is dropped.
                            if (msg.what == XUtilsHelper.TAG_SUCCESS && tvOrderCount != null) {
                                taskListBean = (TaskListBean) msg.obj;
                                TaskListBean.DataEntity data = taskListBean.getData();
                                // A false state or missing data leaves the panels as they were.
                                if (taskListBean.isState() && data != null) {
                                    TaskListBean.DataEntity.CountEntity countEntity = data.getCount();
                                    tvOrderCount.setText(String.valueOf(countEntity.getOrders()));
                                    tvClientCount.setText(String.valueOf(countEntity.getBys()));
                                    // Any order in transit puts the list on screen. With zero
                                    // orders, the done counts and pictures are loaded instead, and
                                    // that reply selects WANCHENG.
                                    if (countEntity.getOrders() != 0) {
                                        List<TaskListBean.DataEntity.ResEntity> resEntities = data.getRes();
                                        dataList.clear();
                                        dataList.addAll(resEntities);
                                        adapter.notifyDataSetChanged();
                                        chooseState(CODE_SONGHUO);
                                    } else {
                                        //配送中的订单为0个，加载已完成的数据
                                        loadDoneCount();
                                    }
                                }
                            }
                            return true;
                        }
                    }
            ));
            // The request asks for this car's orders that have status TRANSPORT.
            xUtilsHelper.setRequestParamsRealPost(new String[][]{
                    {"carGuid", TaskListActivity.CAR_GUID},
                    {"status", "TRANSPORT"}
            });
            xUtilsHelper.sendPostAutoPaserReal(taskListBean, TaskListBean.class);
        }

    }

    /**
     * 配送完毕的状态，加载已完成的订单数量和已上传的照片
     */
    private void loadDoneCount() {
        // Reached only from loadList when the in-transit count is zero. On success it fills both
        // counters, keeps orderGuid for later uploads, rebuilds picList from the reply's image
        // list and switches to WANCHENG. A null or empty image list leaves picList empty.
        XUtilsHelper xUtilsHelper = new XUtilsHelper(getContext(), SystemState.Root_Url_new + SystemState.DRIVER_DONECOUNT, new Handler(
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Same unbound-view guard as in loadList, checked here on tvOrderCount1.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS && tvOrderCount1 != null) {
                            doneCountBean = (CarDoneCountBean) msg.obj;
                            if (doneCountBean.isState()) {
                                tvOrderCount1.setText(String.valueOf(doneCountBean.getData().getISFALSE()));
                                tvOrderCount2.setText(String.valueOf(doneCountBean.getData().getISTRUE()));
                                orderGuid=doneCountBean.getData().getOrderGuids();
                                // picList is cleared and refilled in place, so adapterPic and the
                                // five-picture check see the same list.
                                picList.clear();
                                List<CarDoneCountBean.DataEntity.ImageListBean> imageList=doneCountBean.getData().getImageList();
                                if (imageList!=null&&imageList.size()>0){
                                    for (int i = 0; i < imageList.size(); i++) {
                                         PicBean bean=new PicBean();
                                        CarDoneCountBean.DataEntity.ImageListBean imageListBean=imageList.get(i);
                                        bean.setPictureUrl(imageListBean.getPictureUrl());
                                        bean.setPictureId(imageListBean.getPictureId());
                                        bean.setGuid(imageListBean.getGuid());
                                        bean.setOrderGuid(imageListBean.getOrderGuid());
                                        bean.setDispatchStatus(imageListBean.getDispatchStatus());
                                        picList.add(bean);
                                    }
                                }
                                adapterPic.setNewData(picList);
                                chooseState(CODE_WANCHENG);
                            }
                        }

                        return true;
                    }
                }
        ));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"carGuid", TaskListActivity.CAR_GUID},
        });
        xUtilsHelper.sendPostAutoPaserRealNoDialog(doneCountBean, CarDoneCountBean.class);
    }


    /**
     * Takes a single fresh fix and then stops the car with it. The options ask for high accuracy
     * and one result, the latest and most accurate one. Mock locations are rejected and the
     * location cache is off, so a stale or simulated position is not reported.
     */
    private void loadLocation() {
        //声明定位客户端
        AMapLocationClient mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A new client is created on each tap and destroyed in its first callback, before
                // the result is checked, so a failed fix does not keep it alive. An error code of
                // 0 means success.
                mLocationClient.onDestroy();
                if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                    ToastUtil.showCenter(activity, "定位失败，请重试");
                    return;
                }
                // Longitude is passed first, matching stopCar's (tlong, tlat) parameter order.
                stopCar(aMapLocation.getLongitude(), aMapLocation.getLatitude());
            }
        });
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //关闭定位缓存
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Reports the car as stopped at the given coordinates with status FALSE. On a successful reply
     * it resets the screen to NONE and sets the shared status to WAIT, so later loadList calls
     * show the empty state. It also stops track upload and location updates and stores
     * setPhoneWhite as true in the "data" preferences.
     */
    private void stopCar(double tlong, double tlat) {
        XUtilsHelper xUtilsHelper = new XUtilsHelper(getContext(), SystemState.Root_Url_new + SystemState.DRIVER_CARWORK, new Handler(
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            carWorkBean = (CarWorkBean) msg.obj;
                            if (carWorkBean.isState()) {
                                //停车成功，更新状态为"无"
                                if (layoutDefault != null) {
                                    chooseState(CODE_NONE);
                                }
                                TaskListActivity.CAR_DISPATCH_STATUS = "WAIT";
                                //停车成功，停止位置上传
                                activity.getTrackUploadService().stopTrack();
                                activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("setPhoneWhite", true).apply();
                                activity.stopLocationUpdate();
                            }
                        }
                        return true;
                    }
                }
        ));
        // Coordinates are sent as decimal strings built by concatenation; for example, 116.4
        // becomes "116.4".
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"carGuid", TaskListActivity.CAR_GUID},
                {"status", "FALSE"},
                {"tlong", tlong + ""},
                {"tlat", tlat + ""}
        });
        xUtilsHelper.sendPostAutoPaserReal(carWorkBean, CarWorkBean.class);
    }


    /**
     * Uploads one camera picture for the finished orders. The form always carries orderGuids and
     * dispatchStatus RECEIVE. The image part is added only for a non-null path that FileUtils
     * accepts as an image, after the file is compressed and the current timestamp is drawn on it.
     * Any exception while building the request is logged, and nothing is shown to the user.
     */
    private void addPic(String bitmapPath){
        try {
            MultipartBody.Builder builder= new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("orderGuids",orderGuid);
            builder.addFormDataPart("dispatchStatus","RECEIVE");

            if (bitmapPath != null && FileUtils.isImageFile(bitmapPath)) {
                String newPath = BitmapUtil.compressImageAndDrawText(getContext(), bitmapPath, DateTime.getCurrentDate_YYYYMMDDHHMMSS());
                String uriString = "file://" + newPath;
                Uri uri = Uri.parse(uriString);
                // Rebuilding through the multi-argument java.net.URI constructor quotes characters
                // that are illegal in a URI, such as spaces. File(URI) accepts only such a
                // hierarchical file-scheme URI.
                URI iconUri = new URI(uri.getScheme(), uri.getHost(), uri.getPath(), uri.getQuery(), null);
                File file = new File(iconUri);
                builder.addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
            RequestBody body=builder.build();
            try {
                // The size is logged in whole kilobytes by integer division; for example, 250000
                // bytes logs as 244kb. contentLength may throw, which is why this has its own
                // catch.
                Log.d("bitmap", "请求body的大小=" + (body.contentLength() / 1024) + "kb");
                MediaType contentType = body.contentType();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // DefaultObserver and RxTransformers.transform(activity) wrap the call; the success
            // handler below works only on the decoded result.
            ApiServiceManager.getLcbApiService()
                    .addPicBatch(body)
                    .compose(RxTransformers.transform(activity))
                    .subscribe(new DefaultObserver<BaseResult<List<PicBean>>>(getActivity()) {
                        @Override
                        public void onSuccess(BaseResult<List<PicBean>> result) {
                            // The response carries the full current picture list, which replaces
                            // picList; a null list leaves it empty. The strip is always refreshed,
                            // and is made visible only when the new list is non-empty.
                            picList.clear();
                            if (result.getData()!=null){
                                picList=result.getData();
                            }
                            adapterPic.setNewData(picList);
                            if (picList.size()>0){
                                layoutPic.setVisibility(View.VISIBLE);
                                Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }catch (Exception e){
            Log.e(TaskListFragment3.class.getSimpleName(),Log.getStackTraceString(e));
        }


    }

    /**
     * Sends the picture's order guid, picture id, dispatch status and URL. The reply carries the
     * remaining pictures, which replace picList and are handed to adapterPic.
     */
    private void deletePic(PicBean bean){
        ApiServiceManager.getLcbApiService()
                .deletePicBatch(bean.getOrderGuid(),bean.getPictureId(),bean.getDispatchStatus(),bean.getPictureUrl())
                .compose(RxTransformers.transform(activity))
                .subscribe(new DefaultObserver<BaseResult<List<PicBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResult<List<PicBean>> result) {
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        picList.clear();
                      if (result.getData()!=null){
                          picList=result.getData();
                      }
                        adapterPic.setNewData(picList);
                    }
                });
    }

    /**
     * RxPermissions emits one Boolean for the three permissions together, true only when all are
     * granted. The camera therefore opens only when both camera and storage access are granted.
     */
    private void requestPermission(){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean){
                    cameraImage();
                } else {
                    ToastUtil.showCenter(getContext(), "请授权相机权限");
                }
            }
        });
    }

    /**
     * The Album camera returns the captured file's path, which goes straight to addPic; cancelling
     * does nothing.
     */
    private void cameraImage(){
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        addPic(result);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {

                    }
                })
                .start();
    }

    /**
     * Opens the Album gallery over the given URLs at the given index, with a dark toolbar titled
     * 查看图片.
     */
    private void previewImage(ArrayList<String> imgList, int position){
        Album.gallery(this)
                .checkedList(imgList)
                .currentPosition(position)
                .widget(
                        Widget.newDarkBuilder(getContext())
                                .title("查看图片")
                                .toolBarColor(ContextCompat.getColor(getContext(), R.color.albumColorPrimaryBlack))
                                .build()
                )
                .start();
    }

}
