/*
 * Lets the user pick a place on an AMap map and hands it back to the caller as address, longitude
 * and latitude extras. onCreateMap sets up the map, the on-map location layer and a one-shot
 * location client, then seeds the search from an incoming address extra. Typing runs a keyword POI
 * search in the located city. An empty box runs a 2000-metre search around the marker, and camera
 * moves or marker drags repeat that bound search. Each successful POI result fills addressList,
 * selects its first entry and moves the marker there, and a tap on a row does the same for that
 * row, with isFirstBiaoji stopping the follow-up search from overwriting the choice. The confirm
 * button returns whatever address, lng and lat hold at that moment.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.Manifest;
import com.amap.api.services.core.AMapException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.AddressBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;

/**
 * 类的作用：位置标注
 */
public class PositionMarkActivity extends BaseActivity implements AMapLocationListener, AMap.OnMarkerDragListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, AMap.OnCameraChangeListener {
    private final String TAG = this.getClass().getName();
    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    LinearLayout titleLl;
    LinearLayout downLl;
    ClearEditText searchEt;
    TextView cancelTv;
    RecyclerView recyclerView;
    CustomFontTextView noData;
    LinearLayout searchDetailLl;
    LinearLayout searchLl;
    MapView mapView;
    /**
     * Public and never assigned in this class; the location client builds its own local option in
     * location().
     */
    public AMapLocationClientOption mapLocationClientOption;
    /**
     * 地图对象
     */
    private AMap aMap;
    /**
     * Written on every fix from the map's location layer. Both stay 0.0 until the first fix, so
     * moveCameraToOriginal before then targets latitude 0, longitude 0.
     */
    private double mLong;//经度
    private double mLat;//纬度
    private MyLocationStyle myLocationStyle;
    /**
     * The single selection marker. Every addMarkers call destroys the old one first, so at most
     * one exists, and queryBound does nothing while it is null.
     */
    private Marker marker;
    private AMapLocationClient mLocationClient;
    private AMapLocation mapLocation;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Radius passed to PoiSearch.SearchBound, which the AMap search service reads in metres.
     */
    private int juli = 2000;// 搜索区域
    private int pageNum = 20;//设置每页最多返回多少条poiitem
    private BaseQuickAdapter<AddressBean, BaseViewHolder> adapter;
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Set only by onLocationChanged. Until then keyword searches and input tips run with an empty
     * city.
     */
    private String city = "";//当前定位城市
    /**
     * The current choice sent back on confirm. Coordinates are kept as strings by concatenation,
     * so a latitude of 30.5 becomes "30.5"; all three stay "" if nothing was ever chosen.
     */
    private String address = "";
    private String lng = "";
    private String lat = "";
    /**
     * Shared with the adapter as its backing list; both result callbacks clear and refill it
     * before calling replaceData.
     */
    private ArrayList<AddressBean> addressList = new ArrayList<>();
    /**
     * A tap in the list, or a result that moves the marker, with an empty search box clears this so the next successful
     * POI result does not overwrite the list or the choice. onPoiSearched then sets it back to true.
     */
    private boolean isFirstBiaoji = true;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_position_mark);
        // Binds the fields through the generated ViewBinder, so the views are usable from here on.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvOperate3.setText("确定");
        titleBarCommonTvTitle.setText("位置标注");
        // The adapter must exist before any search result arrives, since both result callbacks
        // call replaceData on it.
        initRecyclerView();

        setPermissions();

    }

    private void setPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEachCombined emits one combined Permission for both location permissions, so
        // granted means both were granted.
        rxPermission.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // Nothing is done on grant; location itself is started from onCreateMap regardless
                // of this outcome.
                if (permission.granted) {
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    ToastUtil.showCenter(PositionMarkActivity.this, "请授权，否则不能定位");
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    DialogUtils.grantPermissions(PositionMarkActivity.this, "去授权", "我们需要这些权限", "   <定位权限>\r\n" +
                                    "请在 设置-应用-权限管理 里设置,否则不能定位", new DialogUtils.OnConfirmListener() {
                                @Override
                                public void onConfirm(String pwd) {
                                    try {
                                        // Opens this app's system settings page so the user can
                                        // grant the permission by hand; a failure to start it is
                                        // only logged.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Log.d(TAG, Log.getStackTraceString(e));
                                    }
                                }
                            }, new DialogUtils.OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    ToastUtil.showCenter(PositionMarkActivity.this, "请授权<始终允许>，否则不能使用发车功能");
                                }
                            }
                    );
                }
            }
        });
    }

    @Override
    protected void process() {
    }

    /**
     * Runs once from onCreateMap. A non-empty address extra opens the search panel and starts a
     * keyword search for it; a missing or empty one leaves the panel closed.
     */
    private void initPosition() {
        String address = getIntent().getStringExtra("address");
        if (address != null && !"".equals(address)) {
            // setText also fires the TextWatcher, whose non-empty branch starts a keyword search
            // for the same text.
            searchEt.setText(address);
            searchLl.setVisibility(View.GONE);
            searchDetailLl.setVisibility(View.VISIBLE);
            querywords(address);
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows show name and address. The tick is INVISIBLE rather than GONE, so row layout does
        // not shift when the selection changes.
        adapter = new BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_position_mark, addressList) {
            @Override
            protected void convert(BaseViewHolder helper, AddressBean item) {
                helper.setText(R.id.tv_name, item.getName());// 所修改文字内容
                helper.setText(R.id.tv_position, item.getAddress());// 所修改文字内容
                if (item.isSelect()) {
                    helper.getView(R.id.iv_checked).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_checked).setVisibility(View.INVISIBLE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The marker move below moves the camera, and onCameraChangeFinish may start a
                // bound search only while the search box is empty. Then the cleared flag keeps that
                // result from replacing this choice.
                isFirstBiaoji = !"".equals(searchEt.getText().toString().trim()) ? true : false;
                // Walks every row so exactly one ends up selected. The tapped row also moves the
                // marker and becomes the address, lat and lng that confirm returns.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    AddressBean bean = (AddressBean) adapter.getData().get(i);
                    if (i == position) {
                        bean.setSelect(true);
                        addMarkers(bean.getLat(), bean.getLon());
                        address = bean.getName();
                        lat = bean.getLat() + "";
                        lng = bean.getLon() + "";
                    } else {
                        bean.setSelect(false);
                    }
                }
                // Redraws the whole list because two rows change state: the old tick goes and the
                // new one shows.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Confirm returns the current address, lng and lat with RESULT_OK. The back icon above
        // finishes with no result set.
        titleBarCommonTvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("address", address);
                intent.putExtra("lng", lng);
                intent.putExtra("lat", lat);
                setResult(RESULT_OK, intent);
                finish();

            }
        });
        // Switches to the search panel and searches around the current marker right away, so the
        // list fills before anything is typed.
        searchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.showKeyboard(searchEt);
                searchLl.setVisibility(View.GONE);
                searchDetailLl.setVisibility(View.VISIBLE);
                queryBound();
            }
        });
        downLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the TextWatcher's empty branch, which recentres the
                // camera and re-runs the bound search.
                searchEt.setText("");
                KeyboardUtils.hideKeyboard(searchEt);
                searchLl.setVisibility(View.VISIBLE);
                searchDetailLl.setVisibility(View.GONE);
            }
        });
        // Clears the box and hides this cancel view itself; tapping the box shows it again.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEt.setText("");
                v.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(searchEt);
            }
        });
        searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTv.setVisibility(View.VISIBLE);
                KeyboardUtils.showKeyboard(v);
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a box holding only spaces counts as empty and takes the bound-search
                // branch.
                String str = searchEt.getText().toString().trim();
                if ("".equals(str)) {
                    // Recentres on the last fix, puts a fresh marker at the screen centre, then
                    // searches around it. The marker must exist before queryBound, which does
                    // nothing without one.
                    moveCameraToOriginal();
                    addMarkers();
                    queryBound();
                } else {
                    querywords(str);
                }

            }
        });
    }

    @Override
    protected void loadNetData() {
    }

    /**
     * 输入文字搜索地址
     *
     * @param keyWord
     */
    private void queryInput(String keyWord) {
        // City-limited input tips, answered through onGetInputtips. This uses the same city field
        // as the keyword POI search.
        InputtipsQuery query = new InputtipsQuery(keyWord, city);
        query.setCityLimit(true);
        Inputtips inputtips = new Inputtips(this, query);
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }

    private void querywords(String keyWord) {
        // Each call replaces query and poiSearch, so results come back through onPoiSearched. Only
        // the first page of 20 is asked for.
        query = new PoiSearch.Query(keyWord, "", city);
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，
        //第三个参数表示POI搜索区域，这里可以传城市编码，也可以传城市名称。
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 开始搜索地址
     * 向周围搜索地址
     */
    private void queryBound() {
        // With no marker yet there is no centre to search around, so the call is silently dropped.
        if (marker != null) {
            // An empty keyword, type and city make the search purely by area: POIs within juli
            // metres of the marker, page currentPage of size pageNum.
            query = new PoiSearch.Query("", "", "");
            query.setPageSize(pageNum);
            query.setPageNum(currentPage);
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude), juli));
            poiSearch.searchPOIAsyn();//以标记点为中心开始搜索
        }
    }

    private void addMarkers(double lat, double lon) {
        LatLng latLng = new LatLng(lat, lon);
        if (aMap != null) {
            // Destroying the old marker first keeps a single marker on the map.
            if (marker != null) {
                marker.destroy();
            }
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.biaoji_xuanzhong))
                    .draggable(true);

            marker = aMap.addMarker(markerOptions);
            // With text in the box the marker is pinned to the given coordinates. With an empty
            // box it is placed at the centre pixel of the map view, and the camera move below
            // brings latLng under that centre.
            if (!"".equals(searchEt.getText().toString().trim())) {
                marker.setPosition(latLng);
            } else {
                marker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
            }

            // Arguments are target, zoom 15, tilt 0 and bearing 30, the same view
            // moveCameraToOriginal uses.
            CameraPosition cameraPosition = new CameraPosition(latLng, 15, 0, 30);
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        }
    }

    private void moveCameraToOriginal() {
        //移动到当前定位位置
        if (aMap != null) {
            CameraPosition cameraPosition = new CameraPosition(new LatLng(mLat, mLong), 15, 0, 30);
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));


        }

    }

    /**
     * Puts a fresh draggable marker at the centre pixel of the map view without moving the camera.
     * It is used when there is no place to aim at yet.
     */
    private void addMarkers() {
        if (aMap != null) {
            if (marker != null) {
                marker.destroy();
            }
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.biaoji_xuanzhong))
                    .draggable(true);

            marker = aMap.addMarker(markerOptions);
            //设置移动到屏幕中心;
            marker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);

        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 地图移动结束后调用此接口
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Only with an empty box: while a keyword is shown, moving the map keeps the keyword
        // results instead of searching around the new centre.
        if ("".equals(searchEt.getText().toString().trim())) {
            queryBound();
        }
    }

    /**
     * 搜索结果回调
     *
     * @param poiResult
     * @param resultCode
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Only a successful search is handled. Any other code leaves the list, the selection and the
        // returned fields unchanged.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            // A null result or query is ignored, but it leaves isFirstBiaoji as it was.
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // When the flag is false the list is kept, but the flag is still reset below.
                // Exactly one result is skipped after a tap or a marker move.
                if (isFirstBiaoji) {

                    addressList.clear();
                    ArrayList<PoiItem> pois = poiResult.getPois();
                    // An empty or null POI list still clears addressList, so the list shows
                    // nothing while the marker and the chosen fields stay put.
                    if (pois != null && pois.size() > 0) {
                        for (int i = 0; i < pois.size(); i++) {
                            AddressBean addressBean = new AddressBean();
                            addressBean.setName(pois.get(i).getTitle());
                            addressBean.setAddress(pois.get(i).getSnippet());//获取POI的地址片段
                            addressBean.setLat(pois.get(i).getLatLonPoint().getLatitude());
                            addressBean.setLon(pois.get(i).getLatLonPoint().getLongitude());
                            // The first POI becomes the selection. Its title, not its snippet, is
                            // what confirm returns as address.
                            if (i == 0) {
                                addressBean.setSelect(true);
                                address = addressBean.getName();
                                lng = addressBean.getLon() + "";
                                lat = addressBean.getLat() + "";
                                // Runs while the list is being built, so the marker moves before
                                // replaceData redraws the rows.
                                addMarkers(addressBean.getLat(), addressBean.getLon());
                            } else {
                                addressBean.setSelect(false);
                            }
                            addressList.add(addressBean);
                        }
                    }
                    adapter.replaceData(addressList);
                    // The bound search that the marker move starts is skipped, as after a tap, so
                    // the map does not keep moving from one first place to the next.
                    isFirstBiaoji = pois == null || pois.isEmpty() || !"".equals(searchEt.getText().toString().trim());
                } else {
                    isFirstBiaoji = true;
                }
            }
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 输入提示结果的回调
     *
     * @param tipList
     * @param rCode
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // An empty or null tip list changes nothing. This callback neither moves the marker nor
        // touches isFirstBiaoji.
        if (tipList != null && tipList.size() > 0) {
            addressList.clear();
            for (int i = 0; i < tipList.size(); i++) {
                AddressBean addressBean = new AddressBean();
                addressBean.setName(tipList.get(i).getName());
                // The row's address is district followed by address, e.g. a district "A" and
                // address "B" give "AB".
                addressBean.setAddress(tipList.get(i).getDistrict() + tipList.get(i).getAddress());
                addressBean.setLat(tipList.get(i).getPoint().getLatitude());
                addressBean.setLon(tipList.get(i).getPoint().getLongitude());
                if (i == 0) {
                    addressBean.setSelect(true);
                    // Unlike a POI result, the returned address here is the combined district and
                    // address text, not the name.
                    address = addressBean.getAddress();
                    lat = addressBean.getLat() + "";
                    lng = addressBean.getLon() + "";
                } else {
                    addressBean.setSelect(false);
                }
                addressList.add(addressBean);
            }
            adapter.replaceData(addressList);
        }
    }

    @Override
    public void onCreateMap(Bundle savedInstanceState) {
        // The map view must receive onCreate before getMap, and the activity's other lifecycle
        // methods forward to it as well.
        mapView.onCreate(savedInstanceState);

        //初始化地图控制器对象
        if (aMap == null) {
            // The map is configured only on the first call, while location() and initPosition
            // below run on every call.
            aMap = mapView.getMap();

            //显示实时交通状况
            aMap.setTrafficEnabled(true);
            //地图模式可选类型：MAP_TYPE_NORMAL 普通地图
            //MAP_TYPE_SATELLITE 卫星地图
            //MAP_TYPE_NIGHT   夜景地图
            //MAP_TYPE_NAVI   导航地图
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);

            //zoom 缩放级别 0-21
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.strokeColor(getResources().getColor(R.color.color_primary));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(getResources().getColor(R.color.color_primary_2));// 设置圆形的填充颜色
            // LOCATION_TYPE_LOCATE locates once and moves the view to that point; the interval is
            // set alongside it.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
            //定位一次，且将视角移动到地图中心点。
            myLocationStyle.interval(1000);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {

                    // Each fix from the map layer updates the point that moveCameraToOriginal
                    // returns to.
                    mLong = location.getLongitude();
                    mLat = location.getLatitude();
                    // Without an incoming address a centred marker is placed on each fix, so the
                    // bound search has a centre. With an address the marker comes from that
                    // search's result instead.
                    String address = getIntent().getStringExtra("address");
                    if ("".equals(address)||address==null) {
                        addMarkers();
                    }
                }
            });
            aMap.setOnMarkerDragListener(this);// 设置marker可拖拽事件监听器
            // Lets onCameraChangeFinish re-run the bound search after the user pans the map.
            aMap.setOnCameraChangeListener(this);
        }
        // Starts the separate one-shot location client, whose fix supplies city through
        // onLocationChanged.
        location();
        initPosition();
    }

    /**
     * 定位
     */
    private void location() {
        // The application context is passed, so the client does not hold this activity; onDestroy
        // releases it.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位使用高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);

        //单次定位
        mLocationOption.setOnceLocation(true);

        //设置定位是否返回WIFI信息
        mLocationOption.setWifiActiveScan(true);
        //设置不允许模拟位置
        mLocationOption.setMockEnable(false);

        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TAG", "onResume: ");
        // The map view has to receive resume, pause, save and destroy from the activity to manage
        // its own rendering.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 生命周期方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("TAG", "onDestroy: ");
        // Null checks guard against destroy running before the views were bound or location() ran.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its own state into the same bundle it later reads back in
        // onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views here as well as in loadLayout, so the fields are set whichever runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Only the city is taken from this fix; the coordinates used for recentring come from
            // the map layer's listener.
            city = aMapLocation.getCity();
        }
    }


    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    /**
     * Callback method that is called when the drag finishes.
     *
     * @param marker The marker being dragged.
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        // A dragged marker always triggers a search around its new position, even with a keyword
        // in the box.
        queryBound();
    }

}
