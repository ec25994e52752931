/*
 * Shows a driver's orders that are in transport as a list on a slide-up panel over a live map, and
 * lets the driver call a customer, navigate, open an order's details, or report an order received
 * or refused. Each onResume posts the car's guid with status TRANSPORT and refills dataList from
 * the reply, or closes the screen when no orders remain. The map's location listener keeps mLat
 * and mLong current; confirmDialog compares them with the order's coordinates, and receive sends
 * them with the result and reloads the list on success. Call-permission results pass through
 * TransportingActivityPermissionsDispatcher to requestCallPhone or onDeniedCallPhone.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.slideview.SlideUpLayout;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.BaseCallBack;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.TaskListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.MapUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * The view fields are package-private so the generated binder in this package can assign them;
 * they stay null until loadLayout binds them.
 */
public class TransportingActivity extends BaseActivity {
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    RecyclerView recyclerView;
    LinearLayout slideUpView;
    LinearLayout rootView;
    SlideUpLayout slideUpLayout;
    MapView mapView;
    /**
     * Last position from the map's location listener; both stay 0 until the first fix, and
     * confirmDialog treats 0,0 as no fix at all.
     */
    private double mLat, mLong;

    /**
     * Reassigned by every successful list reply, and also passed into each new list request.
     */
    private TaskListBean taskListBean;
    private BaseCallBack callBack;
    private ArrayList<TaskListBean.DataEntity.ResEntity> dataList;
    private BaseQuickAdapter<TaskListBean.DataEntity.ResEntity, BaseViewHolder> adapter;
    /**
     * Phone number of the row whose call button was last tapped; the dialog callbacks and
     * requestCallPhone read it later.
     */
    private String tel = "";

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_transporting);
        // Binding here, right after setContentView, is what fills the view fields, so any code
        // that touches them must run after this.
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("送货中");
        titleBarCommonRlOperate3.setVisibility(View.GONE);

        // Deferred with post because the layout's width and height are 0 until it has been
        // measured; the panel then gets the layout's size minus 10 dp of height, e.g. an 800 px
        // tall layout with dip2px returning 30 gives 770.
        slideUpLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = slideUpView.getLayoutParams();
                params.height = slideUpLayout.getHeight() - DP2PX.dip2px(TransportingActivity.this, 10.0F);
                params.width = slideUpLayout.getWidth();
                slideUpView.setLayoutParams(params);
            }
        });
        // Stays hidden until loadList gets a reply with at least one order.
        slideUpView.setVisibility(View.INVISIBLE);
        initRecyclerView();
    }

    @Override
    public void onCreateMap(Bundle savedInstanceState) {
        // The map view must get onCreate with the saved state before getMap is used; the lifecycle
        // forwards further down keep it in step with the activity.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        AMap aMap = mapView.getMap();
        aMap.setTrafficEnabled(true);// 显示实时路况图层，aMap是地图控制器对象。
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

        //显示自己位置图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(getResources().getColor(R.color.color_primary));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.color_primary_2));
        myLocationStyle.myLocationType(4);
        myLocationStyle.interval(1000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        // Fires on every location update and only records the position; it neither moves the
        // camera nor refreshes the list.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                mLong = location.getLongitude();
                mLat = location.getLatitude();
            }
        });
    }

    @Override
    protected void setAllClick() {
    }

    @Override
    protected void loadNetData() {
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();
        // The adapter holds dataList itself, so loadList refreshes the rows by clearing and
        // refilling this same list and notifying, not by replacing it.
        adapter = new BaseQuickAdapter<TaskListBean.DataEntity.ResEntity, BaseViewHolder>(R.layout.item_transporting, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, TaskListBean.DataEntity.ResEntity item) {
                helper.setText(R.id.tv_order_code, "订单编号：" + item.getOrderCode());
                helper.setText(R.id.tv_buyer_name, "客户名称：" + item.getBuyerName());
                helper.setText(R.id.tv_address, "收货地址：" + item.getAddr());
                String toEndTime = item.getToEnd();
                // The prefix is 7 characters, so the span over 7 to 10 colors the first three
                // characters of toEnd, which are 已超时 only when toEnd begins with that word.
                if (toEndTime.contains("已超时")) {
                    SpannableStringBuilder builder = new SpannableStringBuilder("距离配送时间：" + toEndTime);
                    ForegroundColorSpan balanceSpan = new ForegroundColorSpan(getResources().getColor(R.color.cardRed));
                    builder.setSpan(balanceSpan, 7, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_to_end, builder);
                } else {
                    helper.setText(R.id.tv_to_end, "距离配送时间：" + toEndTime);
                }
                // Registering these child ids lets taps on them reach onItemChildClick together
                // with the row position.
                helper.addOnClickListener(R.id.btn_dianhua);
                helper.addOnClickListener(R.id.btn_daohang);
                helper.addOnClickListener(R.id.btn_refuse);
                helper.addOnClickListener(R.id.btn_confirm);
                helper.addOnClickListener(R.id.turn_next_view);
                String lat = item.getLat();
                if (lat != null) {
                    // setGone's second argument means visible, so a negative latitude hides the
                    // navigation button: "-1" gives gone=true and hides it, while "31.2" shows it.
                    // Double.valueOf throws on a non-numeric string.
                    boolean gone = Double.valueOf(lat) < 0;
                    helper.setGone(R.id.btn_daohang, !gone);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, which lines up with the rows because the
                // adapter shows this same list.
                TaskListBean.DataEntity.ResEntity entity = dataList.get(position);
                switch (view.getId()) {
                    case R.id.btn_dianhua:
                        // Kept in the field because the dialog callback runs later and dials this
                        // number.
                        tel = entity.getTel();
                        DialogUtils.showAlertDialog2(TransportingActivity.this, "拨打电话：" + tel, new DialogUtils.OnCommitListener() {
                            @Override
                            public void onCommit() {
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // this path needs no call permission.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + tel);
                                intent.setData(data);
                                startActivity(intent);
                            }
                        });
                        break;
                    case R.id.btn_daohang:
                        MapUtil.showChooseMapDialog(TransportingActivity.this, entity.getLat(), entity.getLng(), entity.getAddr());
                        break;
                    case R.id.btn_confirm:
                        // Confirm and refuse share confirmDialog; the boolean becomes the status
                        // flag sent to the server.
                        confirmDialog("是否确认收货？", true, entity.getGuid(), entity.getLat(), entity.getLng());
                        break;
                    case R.id.btn_refuse:
                        confirmDialog("客户是否拒收？", false, entity.getGuid(), entity.getLat(), entity.getLng());
                        break;
                    case R.id.turn_next_view:
                        // The detail screen receives the order guid under the key orderGuid.
                        Intent intent = new Intent(TransportingActivity.this, TransportingDetailActivity.class);
                        intent.putExtra("orderGuid", entity.getGuid());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after the driver returns from the detail
        // screen or the dialer; loadList may finish the activity if no orders are left.
        loadList();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The generated binder attaches this to both title-bar operate images, but only operate_1 has
     * a case, which closes the screen; any other id falls through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
        }
    }

    /**
     * 获取运输中的订单列表
     */
    private void loadList() {
        XUtilsHelper helper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.DRIVER_TASKLIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only a success message is handled; for any other what, or when state is false or
                // data is null, the list and panel stay as they were.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    taskListBean = (TaskListBean) msg.obj;
                    TaskListBean.DataEntity dataEntity = taskListBean.getData();
                    if (taskListBean.isState() && dataEntity != null) {
                        // A zero order count closes the screen because nothing is left in
                        // transport; otherwise the panel is shown, the rows are replaced and the
                        // slide-up layout is reset.
                        if (dataEntity.getCount().getOrders() != 0) {
                            slideUpView.setVisibility(View.VISIBLE);
                            List<TaskListBean.DataEntity.ResEntity> res = dataEntity.getRes();
                            dataList.clear();
                            dataList.addAll(res);
                            adapter.notifyDataSetChanged();
                            slideUpLayout.reset();
                        } else {
                            finish();
                        }
                    }
                }
                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"carGuid", TaskListActivity.CAR_GUID},
                {"status", "TRANSPORT"}});
        // The handler above was created on the main thread from onResume, so its callback runs
        // there and may touch views.
        helper.sendPostAutoPaserReal(taskListBean, TaskListBean.class);
    }

    /**
     * 确认收货 & 拒收
     */
    private void receive(boolean status, String orderGuid, boolean change) {
        XUtilsHelper helper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.DRIVE_RECEIVE, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    callBack = (BaseCallBack) msg.obj;
                    // A successful report reloads the list, which closes the screen when that was
                    // the last order; a failure only shows the server's message, and only if it is
                    // non-empty.
                    if (callBack.isState()) {
                        loadList();
                    } else {
                        String message = callBack.getMsg();
                        if (!TextUtils.isEmpty(message)) {
                            Toast.makeText(TransportingActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return true;
            }
        }));
        // change is TRUE when the driver agreed to replace the coordinates, or when no distance
        // check was made after a fix. rlong and rlat go out as decimal strings, for example "0.0"
        // before any fix.
        helper.setRequestParamsRealPost(new String[][]{
                { "change", change?"TRUE":"FALSE"},
                {"carGuid", TaskListActivity.CAR_GUID},
                {"orderGuid", orderGuid},
                {"status", status ? "TRUE" : "FALSE"},
                {"remark", ""},
                {"rlong", mLong+""},
                {"rlat", mLat+""},
        });
        helper.sendPostAutoPaserReal(callBack, BaseCallBack.class);
    }

    /**
     * Shows tips and works out the change flag before calling receive; receive is reached only
     * from the commit callback, so dismissing this first dialog any other way sends nothing.
     */
    private void confirmDialog(String tips, final boolean status, final String orderGuid, final String lat, final String lng) {
        DialogUtils.showAlertDialog2(this, tips, new DialogUtils.OnCommitListener() {
            @Override
            public void onCommit() {
                // Refusals, and orders whose latitude is missing or "-1", skip the distance check
                // and are sent with change=true. Before the first fix the check is skipped and
                // change=false is sent, so no 0,0 position replaces the order's.
                boolean noCoords = lat == null || "-1".equals(lat);
                boolean hasFix = mLat != 0 || mLong != 0;
                // Worked cases: confirming an order at lat "31.2" with a fix 150 m away asks
                // whether to replace, then sends change true on yes and false on no; at 60 m it
                // sends false without asking.
                if (status && !noCoords && hasFix) {
                    // calculateLineDistance returns metres, so the threshold below is 100 m.
                    float calculateLineDistance = AMapUtils.calculateLineDistance(
                            new LatLng(mLat,mLong),
                            new LatLng(Double.valueOf(lat),Double.valueOf(lng)));
                    if (calculateLineDistance>100) {
                        DialogUtils.showAlertDialog2(TransportingActivity.this,
                                "系统检测到您当前收货地址与原有收货地址坐标不符，是否替换？",
                                new DialogUtils.OnCommitListener() {
                                    @Override
                                    public void onCommit() {
                                        receive(status,orderGuid,true);
                                    }
                                }, new DialogUtils.OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        receive(status,orderGuid,false);
                                    }
                                });
                    }else {
                        receive(status,orderGuid,false);
                    }
                } else {
                    // Here change = (!status || noCoords) && hasFix: a refusal with a fix gives
                    // true, a confirm on an order with lat "-1" and a fix gives true, and any case
                    // without a fix gives false.
                    receive(status,orderGuid,(!status || noCoords) && hasFix);
                }
            }
        });
    }

    /**
     * Places the call directly with ACTION_CALL, which needs CALL_PHONE; the permission dispatcher
     * calls this only when that permission is held or has just been granted.
     */
    void requestCallPhone() {
        DialogUtils.showAlertDialog2(this, "拨打电话：" + tel, new DialogUtils.OnCommitListener() {
            @Override
            public void onCommit() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + tel);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    /**
     * The dispatcher calls this when CALL_PHONE is refused; it only tells the driver that dialing
     * failed.
     */
    void onDeniedCallPhone() {
        Toast.makeText(this, "您拒绝了相关权限，拨号失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only forwards to super; the map's state is saved in the one-argument overload above.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that a CALL_PHONE request made with code 5 continues to
        // requestCallPhone or onDeniedCallPhone.
        TransportingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
