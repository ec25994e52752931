/*
 * Shows one delivery order that is in transit: a map with markers for every order in the task list
 * passed in, a header with the order's details, a list that switches between goods and turnover
 * items, and a strip of delivery photos. initViews reads the intent and builds the lists.
 * loadNetData then posts requests for the order detail, the turnover items and the driver config,
 * and each response handler fills shared fields and refreshes views. Tapping another order's
 * marker swaps the current guid and reloads detail and turnover data in place. Confirming or
 * refusing goes through a dialog and then a receive request whose success closes the screen;
 * photos are added and deleted through a separate API whose responses replace the photo list.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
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
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.slideview.SlideUpLayout;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.BaseCallBack;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.ConfigBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.GoodsZzwInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.OrderDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.PicBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.TaskListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.ZzwInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.BitmapUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.FileUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.MapUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.SpaceItemDecoration;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * 送货中
 * 订单详情
 */
public class TransportingDetailActivity extends BaseActivity implements
        AMap.OnMarkerClickListener,// 添加marker标记点击监听事件回调
        AMap.InfoWindowAdapter,// 自定义marker信息窗口
        AMap.OnMapLoadedListener {
    /**
     * Log tag built from the runtime class name, so a subclass logs under its own name.
     */
    public final String TAG = getClass().getName();
    /**
     * Non-private so the binder in this package can assign and clear them. They are null until
     * ButterKnife.bind has run.
     */
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    RecyclerView recyclerView;
    LinearLayout slideUpView;
    SlideUpLayout slideUpLayout;
    TextView btnConfirm;
    TextView btnRefuse;
    LinearLayout layoutBottom;
    MapView mapView;
    TextView tvSlideText;
    LinearLayout btnPhotograph;
    /**
     * Main list adapter, created over commonDataList. loadDatais and both tabs refill that list
     * and then call replaceData.
     */
    private BaseQuickAdapter<GoodsZzwInfoBean, BaseViewHolder> adapter;
    /**
     * Header views found in initHeader and filled by the detail response in loadDatais.
     */
    private TextView tvOrderCode;
    private TextView tvOrderCustomCode;
    private TextView tvBuyerName;
    private TextView tvAddress;
    private TextView tvToEnd;
    private TextView tvOrderAmount;
    private TextView tvTypeCnt;
    private TextView tvRemark;
    /**
     * Keys taken from the intent. loadDatais sends a non-empty orderCode in preference to
     * orderGuid. A marker tap sets orderCode to null, so the guid is used from then on.
     */
    private String orderCode;
    private String orderGuid;
    private RecyclerView rcPic;
    private TextView zzwInfoTv;
    private TextView goodInfoTv;
    private FrameLayout zzwInfoIndicator;
    private FrameLayout goodInfoIndicator;
    private LinearLayout layoutSummary;
    private ZzwInfoBean zzwInfoBean;
    private BaseCallBack callBack;
    /**
     * Rows currently on screen, each tagged by kinds. They are either goods rows built from
     * dataList or turnover rows built from dataListZzw.
     */
    private ArrayList<GoodsZzwInfoBean> commonDataList = new ArrayList<>();
    private ArrayList<ZzwInfoBean.DataBean.ListBean> dataListZzw = new ArrayList<>();
    private OrderDetailBean detailBean;
    /**
     * Detail lines of the last successful detail response. After the first response it is never
     * null, because a missing list is replaced by an empty one.
     */
    private ArrayList<OrderDetailBean.DataEntity.DetailEntity> dataList = new ArrayList<>();
    /**
     * Phone number used by the dial button. It is empty until a detail response arrives.
     */
    private String tel = "";
    /**
     * Photos in the strip; adapterPic is created over this list. addPic and deletePic swap in the
     * server's list and hand it back to the adapter.
     */
    private List<PicBean> picList = new ArrayList<>();
    private BaseQuickAdapter<PicBean, BaseViewHolder> adapterPic;
    /**
     * Every order from the task list. position is the index of the order opened, and the marker
     * snippets hold indexes into this same list.
     */
    private ArrayList<TaskListBean.DataEntity.ResEntity> resEntityList;
    private int position;
    /**
     * Navigation button in the header. loadDatais hides it when the order's latitude is negative
     * or does not parse.
     */
    private View btnDaohang;
    ConfigBean configBean = null;
    private AMap aMap;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private LocationSource.OnLocationChangedListener mListener;
    private MyLocationStyle myLocationStyle;
    /**
     * Driver's last coordinates from the map's location listener. Both being zero is read as no
     * fix yet by onMapLoaded and confirmDialog.
     */
    private double mLat;
    private double mLong;
    /**
     * 配置项 driverTransfer 是否为 TRUE
     */
    private boolean isSendPrepareGoods = false;


    /**
     * Set when the submit screen returns success. onResume skips mapView.onResume for an activity
     * that is already finishing.
     */
    private boolean finishNow=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up here and again in loadLayout after setContentView. Each bind
        // replaces the field values.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_transporting_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {

        // loadNetData reads these values. resEntityList must be non-null for the marker and bounds
        // loops; their exceptions are caught and logged.
        orderCode = getIntent().getStringExtra("orderCode");
        orderGuid = getIntent().getStringExtra("orderGuid");
        position = getIntent().getIntExtra("position", 0);
        resEntityList = (ArrayList<TaskListBean.DataEntity.ResEntity>) getIntent().getSerializableExtra("dataList");
        titleBarCommonTvTitle.setText("送货中详情");
        titleBarCommonRlOperate3.setVisibility(View.GONE);
        // Posting waits until the layout has a measured size; run directly, getHeight could still
        // be 0. Example: a 900px layout on a density-3 screen gives 900 - 30 = 870px of height for
        // the sliding panel, and the panel's width is matched to the layout's.
        slideUpLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = slideUpView.getLayoutParams();
                layoutParams.height = slideUpLayout.getHeight() - DP2PX.dip2px(TransportingDetailActivity.this, 10);
                layoutParams.width = slideUpLayout.getWidth();
                slideUpView.setLayoutParams(layoutParams);
            }
        });
        // Kept hidden until a successful detail response makes both visible again, so no empty
        // order card shows while loading.
        slideUpView.setVisibility(View.INVISIBLE);
        layoutBottom.setVisibility(View.INVISIBLE);
        // Builds the main list, its header and the photo strip. It must run before any response
        // handler writes to the header views.
        initRecyclerView();
    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {
        // Independent requests whose handlers fill separate fields. addMarkersToMap draws only if
        // onCreateMap has already set aMap. Config is fetched with false, so it only sets
        // isSendPrepareGoods and refreshes the list.
        loadDatais();
        addMarkersToMap(position);
        loadZzwInfo();
        getConfig(false);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TAG","onResume: ");
        // onActivityResult runs before the resume that follows a returned result. After a
        // successful submit the map is therefore left alone.
        if (!finishNow){
            mapView.onResume();
        }
    }
    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves the info window to the view built in getInfoWindow.
        return null;

    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("TAG","onDestroy: ");
        // Null checks cover an activity destroyed before the map or location client exists.
        // mlocationClient is only ever checked here.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map saves its own state into the same bundle the activity saves.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // aMap is null until this runs, and addMarkersToMap and onMarkerClick both check for that.
        aMap = mapView.getMap();
        aMap.setTrafficEnabled(true);// 显示实时路况图层，aMap是地图控制器对象。
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // 移动地图到指定缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(8f));
        // 设置定位样式
        myLocationStyle = new MyLocationStyle();
        // 设置圆形的边框颜色
        myLocationStyle.strokeColor(this.getResources().getColor(R.color.color_primary));
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.color_primary_2));

        // Location style for the blue dot. The stroke and fill colours set above apply to its
        // accuracy circle.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);

        // Requests a location update every 1000 ms. Each update reaches the listener set below.
        myLocationStyle.interval(1000);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setMyLocationEnabled(true);

        // 设置定位监听
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Only the coordinates are kept. They feed the bounds in onMapLoaded, the distance
                // check in confirmDialog, the receive parameters and the submit screen's extras.
                mLong = location.getLongitude();
                mLat = location.getLatitude();

            }
        });
        aMap.setOnMarkerClickListener(this);// 点击marker出现的详情信息
        aMap.setInfoWindowAdapter(this);// 自定义marker信息窗口
        aMap.setOnMapLoadedListener(this);// 监听amap地图加载成功事件回调
    }
    /**
     * Redraws every order marker and highlights the one at position. i also counts skipped
     * entries, so each snippet equals that order's index in resEntityList.
     */
    private void addMarkersToMap(int position) {
        try {
            if (aMap != null) {
                // Removes the markers from any earlier call before the whole set is drawn again.
                // The location style is set again straight after.
                aMap.clear();
                aMap.setMyLocationStyle(myLocationStyle);


                for (int i = 0; i < resEntityList.size(); i++) {
                    // A latitude of "-1" marks an order with no coordinates, and it gets no
                    // marker. Any other value that fails to parse throws; the catch below ends the
                    // loop and keeps the markers already added.
                    if (!"-1".equals(resEntityList.get(i).getLat())) {
                        double lat = Double.parseDouble(resEntityList.get(i).getLat());
                        double lng = Double.parseDouble(resEntityList.get(i).getLng());
                        LatLng desLatLng = new LatLng(lat, lng);
                        // The highlighted marker has no snippet and opens its info window at once.
                        // The others carry their index as text, for example "3", so that
                        // onMarkerClick can read it back.
                        if (i == position) {// 当前选中选中图标不变
                            MarkerOptions markerOption1 = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.biaoji_xuanzhong))
                                    .position(desLatLng)
                                    .title(resEntityList.get(i).getBuyerName())
                                    .draggable(false);
                            aMap.addMarker(markerOption1).showInfoWindow();
                        } else {
                            MarkerOptions markerOption1 = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.biaoji_weixuanzhong))
                                    .position(desLatLng)
                                    .title(resEntityList.get(i).getBuyerName())
                                    .snippet(i + "")
                                    .draggable(false);
                            aMap.addMarker(markerOption1);
                        }

                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

    }

    /*地图加载回调*/
    @Override
    public void onMapLoaded() {
        try {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            // Counts orders only, not the driver. The count chooses between fitting bounds and
            // centring on the driver.
            int markerCount = 0;
            for (int i = 0; i < resEntityList.size(); i++) {
                if (!"-1".equals(resEntityList.get(i).getLat())) {
                    markerCount++;
                    double lat = Double.parseDouble(resEntityList.get(i).getLat());
                    double lng = Double.parseDouble(resEntityList.get(i).getLng());
                    boundsBuilder.include(new LatLng(lat, lng));
                }
            }
            // The driver's position is included once a fix exists, so the bounds span both the
            // orders and the driver.
            if (mLat != 0 || mLong != 0) {
                boundsBuilder.include(new LatLng(mLat, mLong));
            }
            // Example: with three orders that have coordinates, the camera fits them and the
            // driver's fix with 300px of padding. With none it centres at zoom 15 on the driver's
            // position, which is (0, 0) before a fix.
            if (markerCount > 0) {
                LatLngBounds latLngBounds = boundsBuilder.build();
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 300));
            } else {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLat, mLong), 15));
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (aMap != null) {
            double mLat = marker.getPosition().latitude;
            double mLong = marker.getPosition().longitude;
            int snippet = -1;
            try {
                // The highlighted marker has a null snippet, which fails to parse and leaves -1,
                // so tapping it does nothing. Any other marker gives its index in resEntityList.
                snippet = Integer.valueOf(marker.getSnippet());// 点击的当前Marker
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
            if (snippet != -1) {
                // Redraws first so the tapped order becomes the highlighted one. orderGuid then
                // points at that order, and orderCode is cleared so both reloads send the guid.
                addMarkersToMap(snippet);
                marker.setSnippet("");
                orderGuid = resEntityList.get(snippet).getGuid();
                orderCode = null;
                loadDatais();
                loadZzwInfo();
            }
        }

        return true;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated for every info window request and filled in by render.
        View view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        render(marker, view);
        return view;
    }

    /**
     * 自定义infowinfow窗口
     */
    public void render(Marker marker, View view) {
        // The title is the buyer name, set in black at size 15. A null title becomes empty text.
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, titleText.length(), 0);
            titleUi.setTextSize(15);
            titleUi.setText(titleText);

        } else {
            titleUi.setText("");
        }
        // The snippet is drawn in green at size 20. The highlighted marker has no snippet, so its
        // window shows an empty second line.
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        if (snippet != null) {
            SpannableString snippetText = new SpannableString(snippet);
            snippetText.setSpan(new ForegroundColorSpan(Color.GREEN), 0, snippetText.length(), 0);
            snippetUi.setTextSize(20);
            snippetUi.setText(snippetText);
        } else {
            snippetUi.setText("");
        }
    }
    /**
     * Fetches the detail of the current order. On success it fills the header, rebuilds the goods
     * rows and refills the photo strip. Messages other than TAG_SUCCESS are ignored.
     */
    private void loadDatais() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper(TransportingDetailActivity.this, SystemState.Root_Url_new + SystemState.DRIVER_ORDERDETAIL, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    OrderDetailBean result = (OrderDetailBean) msg.obj;
                    if (result.isState()) {
                        detailBean = result;
                        slideUpView.setVisibility(View.VISIBLE);
                        layoutBottom.setVisibility(View.VISIBLE);
                        // With a null order the header keeps the previous text. The goods rows and
                        // photos below are still refreshed.
                        OrderDetailBean.DataEntity.OrderEntity order = detailBean.getData().getOrder();
                        if (order != null) {
                            tvOrderCode.setText("订单编号：" + order.getOrderCode());
                            tvOrderCustomCode.setText("自定义编号：" + order.getCustomCode());
                            tvBuyerName.setText("客户名称：" + order.getBuyerName());
                            tvAddress.setText("收货地址：" + order.getAddr());
                            //是否显示自定义编号
                            if (order.getCustomCode() != null && !TextUtils.isEmpty(order.getCustomCode())) {
                                tvOrderCustomCode.setVisibility(View.VISIBLE);
                            } else {
                                tvOrderCustomCode.setVisibility(View.GONE);
                            }
                            //展示订单备注
                            if (order.getRemarks() != null && !TextUtils.isEmpty(order.getRemarks())) {
                                tvRemark.setVisibility(View.VISIBLE);
                                tvRemark.setText("订单备注：" + order.getRemarks());
                            } else {
                                tvRemark.setVisibility(View.GONE);
                            }

                            String s = order.getToEnd();
                            // Overdue times colour three characters right after the
                            // seven-character prefix. Example: s = "已超时20分钟" gives
                            // "距离配送时间：已超时20分钟", and span 7 to 10 covers "已超时". That holds when s
                            // starts with that phrase.
                            if (s.contains("已超时")) {
                                SpannableStringBuilder style = new SpannableStringBuilder("距离配送时间：" + s);
                                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cardRed)), 7, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvToEnd.setText(style);
                            } else {
                                tvToEnd.setText("距离配送时间：" + s);
                            }

                            tvOrderAmount.setText(order.getOrderAmount() + "元");
                            tel = order.getTel();
                            // The response guid replaces orderGuid. The turnover, config, receive
                            // and photo requests that follow then use the server's guid, even when
                            // the screen was opened by code.
                            orderGuid = order.getGuid();
                            try {
                                String lat = order.getLat();
                                // A null or empty latitude leaves the button as it was. A negative
                                // value such as "-1" hides it, zero or more shows it, and a value
                                // that fails to parse is caught and hides it.
                                if (lat != null && !TextUtils.isEmpty(lat)) {
                                    if (Double.valueOf(lat) <0) {
                                        btnDaohang.setVisibility(View.GONE);
                                    } else {
                                        btnDaohang.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e(TAG, Log.getStackTraceString(e));
                                btnDaohang.setVisibility(View.GONE);
                            }
                        }
                        // Clears the previous response's list before the reference moves to the
                        // new one. A missing detail list counts as empty, so the previous order's
                        // rows do not stay.
                        dataList.clear();
                        dataList = (ArrayList<OrderDetailBean.DataEntity.DetailEntity>) detailBean.getData().getDetail();
                        if (dataList == null) {
                            dataList = new ArrayList<>();
                        }
                        // Counts detail lines; for example, 4 lines shows "4种".
                        tvTypeCnt.setText(dataList.size() + "种");
                        // Goods rows are rebuilt with the same field mapping as the goods tab, so
                        // a new detail always lands on the goods rows.
                        commonDataList.clear();
                        if (dataList.size() > 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                OrderDetailBean.DataEntity.DetailEntity detailEntity = dataList.get(i);
                                GoodsZzwInfoBean infoBean = new GoodsZzwInfoBean();
                                infoBean.setKinds("goods");
                                infoBean.setSpec(detailEntity.getSpec());
                                infoBean.setPdtName(detailEntity.getPdtName());
                                infoBean.setIsSaleDefault(detailEntity.getIsSaleDefault());
                                infoBean.setOrderWeight("" + detailEntity.getOrderWeight());
                                infoBean.setUnit(detailEntity.getUnit());
                                infoBean.setSaleWeight("" + detailEntity.getSaleWeight());
                                infoBean.setSaleUnit(detailEntity.getSaleUnit());
                                infoBean.setSupType(detailEntity.getSupType());
                                infoBean.setRemark(detailEntity.getRemark());
                                infoBean.setHasZzw(detailEntity.getHasZzw());
                                infoBean.setZzwName(detailEntity.getZzwName());
                                infoBean.setRealLendNum(detailEntity.getRealLendNum());
                                infoBean.setZzwUnit(detailEntity.getZzwUnit());
                                commonDataList.add(infoBean);
                            }
                        }
                        adapter.replaceData(commonDataList);


                        //显示图片列表
                        List<OrderDetailBean.DataEntity.ImageListBean> list
                                = detailBean.getData().getImageList();
                        // Copies the response photos into picList, the list adapterPic was built
                        // with. The strip then matches the server's photos for this order, or is
                        // empty when none come back.
                        picList.clear();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                OrderDetailBean.DataEntity.ImageListBean imageListBean = list.get(i);
                                PicBean page = new PicBean();
                                page.setGuid(imageListBean.getGuid());
                                page.setOrderGuid(imageListBean.getOrderGuid());
                                page.setDispatchStatus(imageListBean.getDispatchStatus());
                                page.setPictureUrl(imageListBean.getPictureUrl());
                                picList.add(page);
                            }
                        }
                        adapterPic.setNewData(picList);

                    } else {
                        // The order on screen stays, and the requests go on using its guid.
                        if (detailBean != null && detailBean.getData().getOrder() != null) {
                            orderGuid = detailBean.getData().getOrder().getGuid();
                        }
                        Toast.makeText(TransportingDetailActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        }));
        // Both branches send the value under the key orderGuid. A non-empty orderCode is sent in
        // preference; otherwise the guid is sent.
        if (orderCode != null && !"".equals(orderCode))
            xUtilsHelper.setRequestParamsRealPost(new String[][]{
                    {"orderGuid", orderCode}
            });
        else
            xUtilsHelper.setRequestParamsRealPost(new String[][]{
                    {"orderGuid", orderGuid}
            });
        xUtilsHelper.sendPostAutoPaserReal(detailBean, OrderDetailBean.class);
    }

    /**
     * Builds the main list with its header, then the horizontal photo strip inside that header.
     * rcPic is only assigned by initHeader, so addHeaderView's argument must run before the strip
     * is set up.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BaseQuickAdapter<GoodsZzwInfoBean, BaseViewHolder>(R.layout.item_transporting_detail, commonDataList) {
            @Override
            protected void convert(final BaseViewHolder helper, final GoodsZzwInfoBean item) {
                //商品信息
                if ("goods".equals(item.getKinds())) {
                    helper.setGone(R.id.layout_goods_info, true);
                    helper.setGone(R.id.layout_zzw_info, false);
                } else {
                    helper.setGone(R.id.layout_goods_info, false);
                    helper.setGone(R.id.layout_zzw_info, true);
                }

                if (item.getSpec() != null && !TextUtils.isEmpty(item.getSpec())) {
                    helper.setText(R.id.tv_pdt_name, item.getPdtName() + "【" + item.getSpec() + "】");
                } else {
                    helper.setText(R.id.tv_pdt_name, item.getPdtName());
                }
                // Example: orderWeight "2", unit "kg", saleWeight "4", saleUnit "lb" shows "2kg"
                // when isSaleDefault is "TRUE", and "2kg(4lb)" for any other value.
                if ("TRUE".equals(item.getIsSaleDefault())) {
                    helper.setText(R.id.tv_count_unit, item.getOrderWeight() + item.getUnit());
                } else {
                    helper.setText(R.id.tv_count_unit, item.getOrderWeight() + item.getUnit()
                            + "(" + item.getSaleWeight() + item.getSaleUnit() + ")");
                }
                //TRANSFER 类型且 driverTransfer 未开启时显示 states_ghs 标记
                if ("TRANSFER".equals(item.getSupType()) && !isSendPrepareGoods) {
                    // isSendPrepareGoods is set by the config response, which calls
                    // notifyDataSetChanged so every row rebinds with the new value.
                    helper.getView(R.id.states_ghs).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.states_ghs).setVisibility(View.GONE);
                }

                //显示备注
                TextView tvRemark = helper.getView(R.id.tv_remark);
                if (item.getRemark() != null && !TextUtils.isEmpty(item.getRemark())) {
                    tvRemark.setVisibility(View.VISIBLE);
                    String s = "备注：" + item.getRemark();
                    SpannableString style = new SpannableString(s);
                    // Greys the first three characters, the "备注：" label, and leaves the remark
                    // text in the default colour.
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#656565")), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvRemark.setText(style);

                } else {
                    tvRemark.setVisibility(View.GONE);
                }
                //是否显示周转物
                TextView tvTurnOver = helper.getView(R.id.tv_turnover);

                // The line needs hasZzw "1" plus a name, a lent count and a unit. If any of them
                // is missing the turnover line is hidden.
                if ("1".equals(item.getHasZzw()) && item.getZzwName() != null && !TextUtils.isEmpty(item.getZzwName())
                        && item.getRealLendNum() != null && !TextUtils.isEmpty(item.getRealLendNum())
                        && item.getZzwUnit() != null && !TextUtils.isEmpty(item.getZzwUnit())) {
                    tvTurnOver.setVisibility(View.VISIBLE);
                    String s = "周转物：" + item.getZzwName() + " " + item.getRealLendNum() + item.getZzwUnit();
                    SpannableString style = new SpannableString(s);
                    // Span 0 to 4 greys the four-character "周转物：" label.
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#656565")), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTurnOver.setText(style);
                } else {
                    tvTurnOver.setVisibility(View.GONE);
                }
                //周转物信息
                helper.setText(R.id.tv_zzw_name, item.getZzwName());
                helper.setText(R.id.tv_count, "X" + item.getLendNum());
                helper.setText(R.id.tv_price_unit, "价格:" + item.getZzwPrice() + "元/" + item.getTurnoverUnit());
                if (item.getPdtName() != null && !TextUtils.isEmpty(item.getPdtName())) {
                    helper.setText(R.id.tv_connect_goods, "关联商品:" + item.getPdtName());
                    helper.setGone(R.id.tv_connect_goods, true);
                } else {
                    helper.setGone(R.id.tv_connect_goods, false);
                }
                if ("0".equals(item.getZzwDepositType())) {
                    helper.setText(R.id.tv_ya_jin, "押金:--");
                } else {
                    // The deposit text is the string StringUtils.multiply returns for the price
                    // and the lent count.
                    String multiply = StringUtils.multiply(item.getZzwPrice(), item.getLendNum());
                    helper.setText(R.id.tv_ya_jin, "押金:" + multiply + "元");

                }
            }
        };
        adapter.addHeaderView(initHeader());
        recyclerView.setAdapter(adapter);


        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcPic.setLayoutManager(ms);
        adapterPic = new BaseQuickAdapter<PicBean, BaseViewHolder>(R.layout.item_add_supplier_pic, picList) {
            @Override
            protected void convert(BaseViewHolder helper, PicBean item) {
                ImageView img = helper.getView(R.id.img_pic);
                GlideUtil.setCircleImage(TransportingDetailActivity.this, item.getPictureUrl(), img,5);
                // The child ids registered here are the ones the listener below switches on.
                helper.addOnClickListener(R.id.btn_delete);
                helper.addOnClickListener(R.id.item_layout);
            }
        };
        rcPic.setAdapter(adapterPic);
        rcPic.addItemDecoration(new SpaceItemDecoration(0, 0, 10, 0));
        adapterPic.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_layout:
                        // Preview opens on the tapped photo, with every photo URL in list order.
                        if (picList.size() > 0) {
                            ArrayList<String> mPaths = new ArrayList<>();
                            for (int i = 0; i < picList.size(); i++) {
                                mPaths.add(picList.get(i).getPictureUrl());
                            }
                            previewImage(mPaths, position);
                        }

                        break;
                    case R.id.btn_delete:
                        // The photo is captured as final so that the confirm callback deletes this
                        // item.
                        final PicBean bean = (PicBean) adapter.getData().get(position);
                        DialogUtils.showAlertDialog2(TransportingDetailActivity.this, "确定删除该照片", new DialogUtils.OnCommitListener() {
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
     * Inflates the header and keeps references to its views for loadDatais. It also wires the two
     * tabs, the dial button and the navigation button.
     */
    private View initHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_transporting_detail, null);
        tvOrderCode = (TextView) headerView.findViewById(R.id.tv_order_code);
        tvOrderCustomCode = (TextView) headerView.findViewById(R.id.tv_order_customCode);
        tvBuyerName = (TextView) headerView.findViewById(R.id.tv_buyer_name);
        tvAddress = (TextView) headerView.findViewById(R.id.tv_address);
        tvToEnd = (TextView) headerView.findViewById(R.id.tv_to_end);
        tvOrderAmount = headerView.findViewById(R.id.tv_order_amount);
        tvTypeCnt = headerView.findViewById(R.id.tv_type_cnt);
        tvRemark = (TextView) headerView.findViewById(R.id.tv_remark);
        rcPic = (RecyclerView) headerView.findViewById(R.id.rc_pic);
        goodInfoTv = headerView.findViewById(R.id.goodInfoTv);
        zzwInfoTv = headerView.findViewById(R.id.zzwInfoTv);
        goodInfoIndicator = headerView.findViewById(R.id.goodInfoIndicator);
        zzwInfoIndicator = headerView.findViewById(R.id.zzwInfoIndicator);
        layoutSummary = headerView.findViewById(R.id.layout_summary);
        // Goods tab: highlights itself, shows the summary block and rebuilds the rows from
        // dataList.
        goodInfoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zzwInfoTv.setTextColor(getResources().getColor(R.color.TextColor99));
                zzwInfoIndicator.setVisibility(View.GONE);
                goodInfoTv.setTextColor(getResources().getColor(R.color.TextColor6BC4C9));
                goodInfoIndicator.setVisibility(View.VISIBLE);
                layoutSummary.setVisibility(View.VISIBLE);
                commonDataList.clear();
                if (dataList != null && dataList.size() > 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        OrderDetailBean.DataEntity.DetailEntity detailEntity = dataList.get(i);
                        GoodsZzwInfoBean infoBean = new GoodsZzwInfoBean();
                        infoBean.setKinds("goods");
                        infoBean.setSpec(detailEntity.getSpec());
                        infoBean.setPdtName(detailEntity.getPdtName());
                        infoBean.setIsSaleDefault(detailEntity.getIsSaleDefault());
                        infoBean.setOrderWeight("" + detailEntity.getOrderWeight());
                        infoBean.setUnit(detailEntity.getUnit());
                        infoBean.setSaleWeight("" + detailEntity.getSaleWeight());
                        infoBean.setSaleUnit(detailEntity.getSaleUnit());
                        infoBean.setSupType(detailEntity.getSupType());
                        infoBean.setRemark(detailEntity.getRemark());
                        infoBean.setHasZzw(detailEntity.getHasZzw());
                        infoBean.setZzwName(detailEntity.getZzwName());
                        infoBean.setRealLendNum(detailEntity.getRealLendNum());
                        infoBean.setZzwUnit(detailEntity.getZzwUnit());
                        commonDataList.add(infoBean);
                    }
                }
                adapter.replaceData(commonDataList);
            }
        });
        // Turnover tab: hides the summary and rebuilds the rows from dataListZzw. loadZzwInfo only
        // fills that list, so turnover rows appear only after this tab is tapped.
        zzwInfoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goodInfoTv.setTextColor(getResources().getColor(R.color.TextColor99));
                goodInfoIndicator.setVisibility(View.GONE);
                zzwInfoTv.setTextColor(getResources().getColor(R.color.TextColor6BC4C9));
                zzwInfoIndicator.setVisibility(View.VISIBLE);
                layoutSummary.setVisibility(View.GONE);
                commonDataList.clear();

                if (dataListZzw != null && dataListZzw.size() > 0) {
                    for (int i = 0; i < dataListZzw.size(); i++) {
                        ZzwInfoBean.DataBean.ListBean listBean = dataListZzw.get(i);
                        GoodsZzwInfoBean infoBean = new GoodsZzwInfoBean();
                        infoBean.setKinds("zzw");
                        infoBean.setPdtName(listBean.getPdtName());   //  商品
                        infoBean.setZzwName(listBean.getZzwName());   //  周转物
                        infoBean.setZzwPrice(listBean.getZzwPrice());   //  周转物  价格
                        infoBean.setTurnoverUnit(listBean.getTurnoverUnit());   //  周转物  单位
                        infoBean.setZzwDepositType(listBean.getZzwDepositType());   //  0 免押 其他收押
                        infoBean.setLendNum(listBean.getLendNum());   //  周转物数量
                        commonDataList.add(infoBean);

                    }
                }
                adapter.replaceData(commonDataList);
            }
        });

        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
        // Before a detail response the number is empty.
        headerView.findViewById(R.id.btn_dianhua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showAlertDialog2(TransportingDetailActivity.this, "拨打电话：" + tel, new DialogUtils.OnCommitListener() {
                    @Override
                    public void onCommit() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + tel);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });

            }
        });


        btnDaohang = headerView.findViewById(R.id.btn_daohang);
        btnDaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the order from detailBean, which is set by a successful detail response.
                OrderDetailBean.DataEntity.OrderEntity order = detailBean.getData().getOrder();
                MapUtil.showChooseMapDialog(TransportingDetailActivity.this,order.getLat(),order.getLng(),order.getAddr());
            }
        });
        return headerView;
    }

    /**
     * Click handler for the four views the binder wires, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.btn_confirm:
                // Config is fetched again with true, and the response decides between the submit
                // screen and the confirm dialog.
                getConfig(true);
                break;
            case R.id.btn_refuse:
                OrderDetailBean.DataEntity.OrderEntity order = detailBean.getData().getOrder();
                confirmDialog("客户是否拒收？", false,orderGuid,order.getLat(),order.getLng());
                break;
            case R.id.btn_photograph:
                // The limit is checked before permissions, so with 5 photos already the camera
                // does not open.
                if (picList.size()==5){
                    ToastUtil.showCenter(this,"最多上传5张图片");
                    return;
                }
                requestPermission();
                break;
        }
    }

    /**
     * Fetches the turnover items for the current order into dataListZzw. It does not touch the
     * adapter.
     */
    private void loadZzwInfo() {
        final XUtilsHelper xUtilsHelper = new XUtilsHelper(TransportingDetailActivity.this, SystemState.Root_Url_new + SystemState.ZZW_INFO, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    zzwInfoBean = (ZzwInfoBean) msg.obj;
                    if (zzwInfoBean.isState()) {
                        if (zzwInfoBean.getData() != null) {
                            dataListZzw.clear();
                            // An empty or missing list leaves dataListZzw cleared, so the previous
                            // order's turnover items are dropped.
                            if (zzwInfoBean.getData().getList() != null && zzwInfoBean.getData().getList().size() > 0)
                                dataListZzw = (ArrayList<ZzwInfoBean.DataBean.ListBean>) zzwInfoBean.getData().getList();
                        }
                    } else {
                        ToastUtil.showCenter(TransportingDetailActivity.this, zzwInfoBean.getMsg());
                    }
                }
                return true;
            }
        }));
        // Both keys are sent as they stand. After a marker tap, orderCode is null.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"orderGuid", orderGuid},
                {"orderCode", orderCode}
        });
        xUtilsHelper.sendPostAutoPaserReal(zzwInfoBean, ZzwInfoBean.class);
    }

    /**
     * isConfirm picks how the response is used: true routes the confirm flow, and false only sets
     * isSendPrepareGoods. A response with null data does neither.
     */
    private void getConfig(final boolean isConfirm) {
        final XUtilsHelper xUtilsHelper = new XUtilsHelper(TransportingDetailActivity.this, SystemState.Root_Url_new + SystemState.DRIVE_config, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    configBean = (ConfigBean) msg.obj;
                    if (configBean.getData() != null) {
                        if (isConfirm) {
                            //是否要推送司机上报
                            if ("TRUE".equals(configBean.getData().getDriverReport())) {
                                if ("TRUE".equals(configBean.getData().getIsNextPage())) {
                                    startActivityForResult(new Intent(TransportingDetailActivity.this, TransportSubmitOrderAc.class)
                                            .putExtra("orderId", orderGuid).putExtra("jsonBean", new Gson().toJson(detailBean, OrderDetailBean.class))
                                            .putExtra("mLong", mLong).putExtra("mLat", mLat), 100);
                                } else {
                                    OrderDetailBean.DataEntity.OrderEntity order = detailBean.getData().getOrder();
                                    confirmDialog("客户是否已当面确认收货？", true,orderGuid,order.getLat(),order.getLng());
                                }
                            } else {
                                OrderDetailBean.DataEntity.OrderEntity order = detailBean.getData().getOrder();
                                confirmDialog("客户是否已当面确认收货？", true,orderGuid,order.getLat(),order.getLng());
                            }

                        } else {
                            isSendPrepareGoods = "TRUE".equals(configBean.getData().getDriverTransfer());
                            adapter.notifyDataSetChanged();
                        }

                    }
                }
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"orderGuid", orderGuid}
        });
        xUtilsHelper.sendPostAutoPaserReal(configBean, ConfigBean.class);
    }

    /**
     * Posts the receipt or the refusal. status mirrors action, change is sent as TRUE or FALSE,
     * and the coordinates go as text, for example "0.0" before a fix. Success closes the screen; a
     * failure shows the server message when it has one.
     */
    private void receive(boolean action, String orderGuid,boolean change) {
        final XUtilsHelper xUtilsHelper = new XUtilsHelper(TransportingDetailActivity.this, SystemState.Root_Url_new + SystemState.DRIVE_RECEIVE, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    callBack = (BaseCallBack) msg.obj;
                    if (callBack.isState()) {
                        finish();

                    } else {
                        String s = callBack.getMsg();
                        if (!TextUtils.isEmpty(s))
                            Toast.makeText(TransportingDetailActivity.this, s, Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"change", change?"TRUE":"FALSE"},
                {"carGuid", TaskListActivity.CAR_GUID},
                {"orderGuid", orderGuid},
                {"status", action ? "TRUE" : "FALSE"},
                {"remark", ""},
                {"rlong", ""+mLong},
                {"rlat", ""+mLat}
        });
        xUtilsHelper.sendPostAutoPaserReal(callBack, BaseCallBack.class);
    }

    /**
     * 确认收货或拒收
     * @param action true:收货 false:拒收
     * @param orderGuid 订单guid
     */
    private void confirmDialog(String msg, final boolean action, final String orderGuid, final String lat, final String lng) {
        DialogUtils.showAlertDialog2(TransportingDetailActivity.this, msg, new DialogUtils.OnCommitListener() {
            @Override
            public void onCommit() {
                try {
                    // Only a confirmed receipt with coordinates is checked against the driver's
                    // position. Refusals and orders with lat null or "-1" go straight to receive
                    // with change TRUE once a fix exists, FALSE before it.
                    if (action&&lat!=null&&!"-1".equals(lat)){
                        LatLng start=new LatLng(mLat,mLong);
                        LatLng end=new LatLng(Double.valueOf(lat),Double.valueOf(lng));
                        float distance = AMapUtils.calculateLineDistance(start, end);
                        Logger.e("copa: 距离 "+distance+"\n经纬度 "+mLat+mLong);
                        // Example: a distance of 250 metres with a fix asks whether to replace the
                        // address, and each answer sends change TRUE or FALSE. A distance of 80
                        // sends FALSE without asking, and so does any distance when no fix exists.
                        if (distance>100 && (mLat != 0 || mLong != 0)){
                            DialogUtils.showAlertDialog2(TransportingDetailActivity.this, "系统检测到您当前收货地址与原有收货地址坐标不符，是否替换？", new DialogUtils.OnCommitListener() {
                                @Override
                                public void onCommit() {
                                    receive(action, orderGuid,true);
                                }
                            }, new DialogUtils.OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    receive(action, orderGuid,false);
                                }
                            });
                        }else {
                            receive(action, orderGuid,false);

                        }

                    }else {
                        receive(action, orderGuid,mLat != 0 || mLong != 0);
                    }
                }catch (Exception e){
                    // A lat or lng that does not parse lands here. It is logged, a message is
                    // shown, and no request is sent.
                    Log.d(TAG,Log.getStackTraceString(e));
                    ToastUtil.showCenter(TransportingDetailActivity.this, "订单坐标有误，无法确认收货");
                }

            }
        });
    }

    private void requestPermission() {
        // RxPermissions emits a single value for the three permissions, true only when all of them
        // are granted.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            cameraImage();
                        } else {
                            ToastUtil.showCenter(TransportingDetailActivity.this, "请授权相机权限");
                        }
                    }
                });
    }

    /**
     * 使用照相机
     */
    private void cameraImage() {
        // The captured file's path goes to addPic. A cancel does nothing.
        Album.camera(this) // 照相机功能。
                .image() // 拍照图片功能。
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

    private void previewImage(ArrayList<String> list, int position) {
        Album.gallery(this)
                .checkedList(list)
                .currentPosition(position)
                .widget(
                        Widget.newDarkBuilder(this)
                                .title("查看图片")
                                .toolBarColor(ContextCompat.getColor(this, R.color.albumColorPrimaryBlack))
                                .build()
                )
                .start();
    }

    /**
     * Uploads one photo for the order as a multipart form, with the dispatch stage fixed to
     * TRANSPORT. Any exception while building the form is logged and nothing is sent.
     */
    private void addPic(final String s) {
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("orderGuid", orderGuid);
            builder.addFormDataPart("dispatchStatus", "TRANSPORT");

            // A null or non-image path sends the form without an image part. Otherwise the path
            // goes to BitmapUtil.compressImageAndDrawText with the current time, and the path it
            // returns is the one uploaded.
            if (s != null && FileUtils.isImageFile(s)) {
                Uri uri = Uri.parse("file://" + BitmapUtil.compressImageAndDrawText(this, s, DateTime.getCurrentDate_YYYYMMDDHHMMSS()));
                // The Android Uri is rebuilt as a java.net.URI so that a File can be created from
                // the file URI.
                URI uri1 = new URI(uri.getScheme(), uri.getHost(), uri.getPath(), uri.getQuery(), null);
                File file = new File(uri1);
                builder.addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
            RequestBody requestBody = builder.build();
            try {
                // Logs the size in whole KB using integer division; for example, 307700 bytes
                // shows 300kb.
                Log.d("bitmap", "请求body的大小=" + requestBody.contentLength() / 1024 + "kb");
                final MediaType mediaType = requestBody.contentType();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ApiServiceManager.getLcbApiService().addPic(requestBody)
                    .compose(RxTransformers.<BaseResult<List<PicBean>>>transform(this))
                    .subscribe(
                            new DefaultObserver<BaseResult<List<PicBean>>>(this) {

                                @Override
                                public void onSuccess(BaseResult<List<PicBean>> baseResult) {

                                    // The response is the order's full picture list and replaces
                                    // the local one. When no pictures come back, only the toast
                                    // is skipped.
                                    picList.clear();
                                    if (baseResult.getData() != null)
                                        picList = baseResult.getData();
                                    adapterPic.setNewData(picList);
                                    if (picList.size() > 0) {
                                        Toast.makeText(TransportingDetailActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                    );
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

    }
    private void deletePic(final PicBean bean) {
        // Deletes by the photo's guid, order guid, stage and URL. The response list then replaces
        // picList.
        ApiServiceManager.getLcbApiService()
                .deletePic(bean.getGuid(),bean.getOrderGuid(),bean.getDispatchStatus(),bean.getPictureUrl())
                .compose(RxTransformers.<BaseResult<List<PicBean>>>transform(this))
                .subscribe(
                        new DefaultObserver<BaseResult<List<PicBean>>>(this) {

                            @Override
                            public void onSuccess(BaseResult<List<PicBean>> baseResult) {
                                Toast.makeText(TransportingDetailActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                                picList.clear();
                                if (baseResult.getData()!=null)
                                    picList = baseResult.getData();
                                adapterPic.setNewData(picList);
                            }

                        }
                );
    }
    /**
     * ACTION_CALL places the call straight away, so it starts only when CALL_PHONE is already
     * granted. Otherwise the confirm does nothing.
     */
    void requestCallPhone() {
        DialogUtils.showAlertDialog2(TransportingDetailActivity.this, "拨打电话：" + tel, new DialogUtils.OnCommitListener() {
            @Override
            public void onCommit() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + tel);
                intent.setData(data);
                if (ActivityCompat.checkSelfPermission(TransportingDetailActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }
            }
        });

    }

    void onDeniedCallPhone() {
        Toast.makeText(this, "您拒绝了相关权限，拨号失败", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 交给权限分发器处理
        TransportingDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG","onActivityResult: ");
        // 100 is the submit screen's request code, and a result of 200 closes this screen too.
        // finishNow is set before finish so the resume that follows skips the map.
        if (requestCode==100&&resultCode==200){
            finishNow=true;
            finish();
            Log.d("TAG","onActivityResult: "+data.toString());
        }
    }

}
