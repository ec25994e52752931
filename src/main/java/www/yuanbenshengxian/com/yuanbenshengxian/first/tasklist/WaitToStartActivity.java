/*
 * Shows one order that is waiting for the vehicle to leave. It requests the order's details, its
 * turnover items and a driver config, and fills three lists from them: goods lines, turnover items
 * and photos. initViews reads the order code and guid from the Intent and builds the adapters, and
 * every reply handler writes into those adapters. Replies reach Handler callbacks or Rx observers
 * and overwrite the shared fields orderGuid, dataList, picList and isSendPrepareGoods, which later
 * requests and click handlers read. The driver can cancel single goods lines, cancel the whole
 * order from the car, and take, preview or delete photos.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.BaseCallBack;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.ConfigBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.OrderDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.PdtInOutBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.PicBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.ZzwInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.BitmapUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.FileUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.SpaceItemDecoration;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * 描述：待发车详情
 */
public class WaitToStartActivity extends BaseActivity {

    /**
     * Log tag used when building or sending the photo upload fails in addPic.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * The view fields are assigned by the view binder and are null until it has run, so only code
     * running after loadLayout may touch them.
     */
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    RecyclerView recyclerView;
    TextView btnCancel;
    RelativeLayout layoutBottom;
    TextView tvOrderCode;
    TextView tvPutCode;
    TextView tvBuyerName;
    TextView tvAddress;
    TextView tvArrTime;
    TextView tvOrderCount;
    TextView tvOrderAmount;
    TextView tvRemark;
    TextView tvOrderCustomCode;
    RecyclerView rcPic;
    LinearLayout btnPhotograph;
    CustomFontTextView goodInfoTv;
    CustomFontTextView zzwInfoTv;
    FrameLayout goodInfoIndicator;
    FrameLayout zzwInfoIndicator;
    LinearLayout layoutGoodsInfo;
    RecyclerView recyclerViewZzw;
    /**
     * Intent extra "orderCode". When it is non-empty, it takes priority over the guid as the
     * orderGuid parameter of the detail request.
     */
    private String orderCode;
    /**
     * Intent extra "guid". loadNetData later replaces it with the guid from the order in the
     * reply, so requests sent after that reply use the server's value and earlier ones use the
     * Intent's.
     */
    private String orderGuid;
    private OrderDetailBean detailBean;
    private BaseQuickAdapter<OrderDetailBean.DataEntity.DetailEntity, BaseViewHolder> adapter;
    /**
     * Backs the goods adapter at creation. loadNetData later points it at the reply's list, and
     * the child-click handler indexes it by adapter position.
     */
    private ArrayList<OrderDetailBean.DataEntity.DetailEntity> dataList = new ArrayList<>();
    /**
     * Kept pointing at the same list that was last given to the turnover adapter.
     */
    private ArrayList<ZzwInfoBean.DataBean.ListBean> dataListZzw = new ArrayList<>();
    private PdtInOutBean pdtInOutBean;
    private String sourceUrl = "";
    /**
     * Guid of the goods line last tapped. The child-click handler sets it just before
     * loadCarPdtOut builds its request.
     */
    private String detailGuid = "";
    private BaseCallBack baseCallBack;
    private BaseQuickAdapter<PicBean, BaseViewHolder> adapterPic;
    /**
     * Photos shown in the horizontal strip. The photograph button checks its size against five,
     * and both upload and delete replace it with the list the server returns.
     */
    private List<PicBean> picList = new ArrayList<>();
    ConfigBean configBean = null;
    /**
     * True only when the config reply's DriverTransfer is "TRUE". It stays false until that reply
     * arrives, and while false, TRANSFER-supplied goods lines show the supplier marker instead of
     * the cancel button.
     */
    private boolean isSendPrepareGoods = false;
    private BaseQuickAdapter<ZzwInfoBean.DataBean.ListBean, BaseViewHolder> adapterZzw;
    private ZzwInfoBean zzwInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @SuppressLint("ResourceAsColor")
    @Override
    protected void initViews() {
        // Both ids are read before any request is sent, since loadZzwInfo and getConfig below send
        // them as they stand now.
        orderCode = getIntent().getStringExtra("orderCode");
        orderGuid = getIntent().getStringExtra("guid");
        titleBarCommonTvTitle.setText("待发车详情");
        // 流转状态
        boolean isCar = TaskListActivity.CAR_DISPATCH_STATUS.equals("WAIT");
        // The bottom bar with the cancel button is visible only when TaskListActivity's static
        // CAR_DISPATCH_STATUS is exactly "WAIT". The value is read once here, so a later change
        // does not toggle the bar.
        layoutBottom.setVisibility(isCar ? View.VISIBLE : View.GONE);

        // The adapters must exist before the two requests below are sent, because their reply
        // handlers write into adapterZzw and adapter.
        initRecyclerView();
        loadZzwInfo();
        getConfig();
    }



    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_wait_to_start);
        ButterKnife.bind(this);
    }

    /**
     * A Handler built without a Looper uses the calling thread's looper, so handleMessage runs on
     * the UI thread and may update views directly. Only TAG_SUCCESS messages are acted on; any
     * other message is consumed and ignored.
     */
    @SuppressLint("HandlerLeak")
    @Override
    protected void loadNetData() {
        XUtilsHelper httpHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.DRIVER_ORDERDETAIL, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    detailBean = (OrderDetailBean) msg.obj;
                    // When the state is false, the server's msg is shown as a toast and no field
                    // or view changes.
                    if (detailBean.isState()) {
                        // 获取订单信息
                        OrderDetailBean.DataEntity.OrderEntity orderEntity = detailBean.getData().getOrder();
                        // A reply without an order leaves every order text and orderGuid as they
                        // were; the goods and photo lists below are still refreshed.
                        if (orderEntity != null) {
                            // 投筐编号：有才显示
                            String putCode = orderEntity.getPutCode();
                            // The basket number row is hidden when the code is null or empty, so
                            // an order without one shows no label.
                            if (putCode != null && !"".equals(putCode)) {
                                tvPutCode.setVisibility(View.VISIBLE);
                                tvPutCode.setText("投筐编号：" + putCode);
                            } else {
                                tvPutCode.setVisibility(View.GONE);
                            }
                            // 订单编号
                            tvOrderCode.setText("订单编号：" + orderEntity.getOrderCode());
                            // The text is set before the visibility check below, so an empty
                            // custom code is written but then hidden.
                            tvOrderCustomCode.setText("自定义编号：" + orderEntity.getCustomCode());
                            // 采购人名称
                            tvBuyerName.setText("客户名称：" + orderEntity.getBuyerName());
                            // 收货地址
                            tvAddress.setText("收货地址：" + orderEntity.getAddr());
                            // 配送时间
                            tvArrTime.setText("配送时间：" + orderEntity.getArrTimeWithDay());

                            if (orderEntity.getCustomCode() != null && !TextUtils.isEmpty(orderEntity.getCustomCode())) {
                                tvOrderCustomCode.setVisibility(View.VISIBLE);
                            } else {
                                tvOrderCustomCode.setVisibility(View.GONE);
                            }
                            // 订单备注
                            if (orderEntity.getRemarks() != null && !TextUtils.isEmpty(orderEntity.getRemarks())) {
                                // The remark row is only ever shown here, never hidden, so an
                                // order without a remark keeps whatever visibility the row already
                                // had.
                                tvRemark.setVisibility(View.VISIBLE);
                                tvRemark.setText("订单备注：" + orderEntity.getRemarks());
                            }

                            // 订单金额
                            tvOrderAmount.setText(orderEntity.getOrderAmount() + "元");
                            // 订单guid
                            orderGuid = orderEntity.getGuid();
                        }

                        // The child-click handler reads dataList at the adapter position, so
                        // dataList and the adapter must hold the same items in the same order;
                        // both are set from the reply here. A reply without a detail list leaves
                        // dataList null and skips the refresh.
                        dataList.clear();
                        // 商品明细
                        dataList = (ArrayList<OrderDetailBean.DataEntity.DetailEntity>) detailBean.getData().getDetail();
                        if (dataList != null) {
                            // The count is the number of goods lines, not units; for example, 3
                            // detail entries show "3种".
                            tvOrderCount.setText(dataList.size() + "种");
                            adapter.replaceData(dataList);
                        }

                        // 照片：
                        List<OrderDetailBean.DataEntity.ImageListBean> list = detailBean.getData().getImageList();
                        // Rebuilt from the reply's image list. Each PicBean copies the four fields
                        // that deletePic later sends back. With no image list the strip is
                        // emptied.
                        picList.clear();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                OrderDetailBean.DataEntity.ImageListBean imageListBean = list.get(i);
                                PicBean picBean = new PicBean();
                                picBean.setGuid(imageListBean.getGuid());
                                picBean.setOrderGuid(imageListBean.getOrderGuid());
                                picBean.setDispatchStatus(imageListBean.getDispatchStatus());
                                picBean.setPictureUrl(imageListBean.getPictureUrl());
                                picList.add(picBean);
                            }
                        }
                        adapterPic.setNewData(picList);
                    } else {
                        Toast.makeText(WaitToStartActivity.this, detailBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        }));
        // A non-empty orderCode wins and is sent under the key orderGuid; otherwise the Intent
        // guid is sent. For example, orderCode "" and guid "g1" send orderGuid=g1.
        if (orderCode != null && !"".equals(orderCode)) {
            httpHelper.setRequestParamsRealPost(new String[][]{{"orderGuid", orderCode}});
        } else {
            httpHelper.setRequestParamsRealPost(new String[][]{{"orderGuid", orderGuid}});
        }
        // The parsed reply is read back from msg.obj in the handler above, and detailBean is
        // reassigned only there.
        httpHelper.sendPostAutoPaserReal(detailBean, OrderDetailBean.class);
    }


    /**
     * Requests the turnover items for this order, sending both ids as they stand when called.
     * Because initViews calls it, orderGuid is still the Intent's value at that point.
     */
    @SuppressLint("HandlerLeak")
    private void loadZzwInfo() {
        XUtilsHelper httpHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.ZZW_INFO, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    zzwInfoBean = (ZzwInfoBean) msg.obj;
                    if (zzwInfoBean.isState()) {
                        // A missing or empty list leaves the adapter's previous items in place and
                        // shows no message.
                        if (zzwInfoBean.getData() != null && zzwInfoBean.getData().getList() != null && zzwInfoBean.getData().getList().size() > 0) {
                            adapterZzw.setNewData(zzwInfoBean.getData().getList());
                            // dataListZzw is kept pointing at the list the adapter was just given.
                            dataListZzw = (ArrayList<ZzwInfoBean.DataBean.ListBean>) zzwInfoBean.getData().getList();
                        }
                    } else {
                        ToastUtil.showCenter(WaitToStartActivity.this, zzwInfoBean.getMsg());
                    }
                }
                return true;
            }
        }));
        httpHelper.setRequestParamsRealPost(new String[][]{{"orderGuid", orderGuid},{"orderCode", orderCode}});
        httpHelper.sendPostAutoPaserReal(zzwInfoBean, ZzwInfoBean.class);
    }



    /**
     * Single click entry point for the views wired by the binder, dispatched by view id; ids not
     * listed here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_3:
                Intent intent2 = new Intent(this, SearchOrderGoodsActivity.class);
                // The search screen prefers the guid and falls back to orderCode, which is the
                // reverse of the priority loadNetData uses.
                if (orderGuid != null && !"".equals(orderGuid)) {
                    intent2.putExtra("orderGuid", orderGuid);
                } else {
                    intent2.putExtra("orderGuid", orderCode);
                }
                startActivity(intent2);
                break;
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.btn_cancel:
                unloadCar();
                break;
            // The limit compares the current strip size with five. At exactly five photos a toast
            // replaces the camera; otherwise the permissions are requested first.
            case R.id.btn_photograph:
                // 拍照上传
                if (picList.size() == 5) {
                    ToastUtil.showCenter(this, "最多上传5张图片");
                } else {
                    requestPermission();
                }
                break;
            // The two tab headers toggle which panel is visible. The selected tab gets the accent
            // colour and its indicator, the other is greyed with its indicator hidden, and the
            // goods tab shows layoutGoodsInfo while the turnover tab shows recyclerViewZzw.
            case R.id.goodInfoTv:
                zzwInfoTv.setTextColor(getResources().getColor(R.color.TextColor99));
                zzwInfoIndicator.setVisibility(View.GONE);

                goodInfoTv.setTextColor(getResources().getColor(R.color.TextColor6BC4C9));
                goodInfoIndicator.setVisibility(View.VISIBLE);
                // 商品
                recyclerViewZzw.setVisibility(View.GONE);
                layoutGoodsInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.zzwInfoTv:
                goodInfoTv.setTextColor(getResources().getColor(R.color.TextColor99));
                goodInfoIndicator.setVisibility(View.GONE);

                zzwInfoTv.setTextColor(getResources().getColor(R.color.TextColor6BC4C9));
                zzwInfoIndicator.setVisibility(View.VISIBLE);
                // 周转物
                recyclerViewZzw.setVisibility(View.VISIBLE);
                layoutGoodsInfo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the three adapters over the activity's list fields and attaches their click handlers.
     * It must run before any reply arrives, and it runs only from initViews.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<OrderDetailBean.DataEntity.DetailEntity, BaseViewHolder>(R.layout.item_wait_to_load, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.DataEntity.DetailEntity item) {
                // The bottom divider is hidden on every goods row.
                helper.getView(R.id.divider_bottom).setVisibility(View.GONE);
                // When a spec exists it is appended in brackets, giving "name【spec】"; otherwise
                // the bare product name is shown.
                if (item.getSpec() != null && !TextUtils.isEmpty(item.getSpec())) {
                    helper.setText(R.id.tv_pdt_name, item.getPdtName() + "【" + item.getSpec() + "】");
                } else {
                    helper.setText(R.id.tv_pdt_name, item.getPdtName());
                }

                // 下单数量
                if ("TRUE".equals(item.getIsSaleDefault())) {
                    // When the sale unit is the default, only the order weight and unit are shown.
                    // Otherwise the sale quantity follows in round brackets, as in "2斤(1袋)".
                    helper.setText(R.id.tv_count_unit, item.getOrderWeight() + item.getUnit());
                } else {
                    helper.setText(R.id.tv_count_unit, item.getOrderWeight() + item.getUnit() + "(" + item.getSaleWeight() + item.getSaleUnit() + ")");
                }

                // Every row's button reads 取消装车; the branches below decide only whether it is
                // visible.
                helper.setText(R.id.states_tv, "取消装车");
                // TRANSFER：配送供货商；未允许司机转供时不能取消装车
                if ("TRANSFER".equals(item.getSupType()) && !isSendPrepareGoods) {
                    helper.getView(R.id.states_tv).setVisibility(View.GONE);
                    helper.getView(R.id.states_ghs).setVisibility(View.VISIBLE);
                } else {
                    // Non-TRANSFER rows, and TRANSFER rows once transfer is allowed, show the
                    // cancel button only while the car status is "WAIT". That status is read again
                    // on every bind.
                    helper.getView(R.id.states_ghs).setVisibility(View.GONE);
                    // 仅WAIT状态显示
                    boolean isCar = TaskListActivity.CAR_DISPATCH_STATUS.equals("WAIT");
                    // getConfig calls notifyDataSetChanged, so rows rebind with the real
                    // isSendPrepareGoods once the config reply arrives.
                    helper.getView(R.id.states_tv).setVisibility(isCar ? View.VISIBLE : View.GONE);
                }

                TextView stateTv = helper.getView(R.id.states_tv);

                stateTv.setTextColor(Color.parseColor("#999999"));
                stateTv.setBackground(getResources().getDrawable(R.drawable.bg_stroke_gray_r5));
                // Registers the cancel button for the child-click listener set below, which is
                // what starts loadCarPdtOut.
                helper.addOnClickListener(R.id.states_tv);

                TextView remarkTv = helper.getView(R.id.tv_remark);
                if (item.getRemark() != null && !TextUtils.isEmpty(item.getRemark())) {
                    remarkTv.setVisibility(View.VISIBLE);
                    String remark = "备注：" + item.getRemark();
                    SpannableString stringBuilder = new SpannableString(remark);
                    ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#656565"));
                    // The span covers the first three characters, the "备注：" label, colouring it
                    // #656565 while the remark text keeps the view's colour.
                    stringBuilder.setSpan(blackSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    remarkTv.setText(stringBuilder);
                } else {
                    remarkTv.setVisibility(View.GONE);
                }

                // 周转物
                TextView tvTurnover = helper.getView(R.id.tv_turnover);
                // The turnover line needs hasZzw == "1" and a non-empty name, lent count and unit.
                // For example, name "Crate", count "2" and unit "个" give "周转物：Crate 2个".
                if ("1".equals(item.getHasZzw()) && item.getZzwName() != null && !TextUtils.isEmpty(item.getZzwName())
                        && item.getRealLendNum() != null && !TextUtils.isEmpty(item.getRealLendNum())
                        && item.getZzwUnit() != null && !TextUtils.isEmpty(item.getZzwUnit())) {
                    tvTurnover.setVisibility(View.VISIBLE);
                    String backStr = "周转物：" + item.getZzwName() + " " + item.getRealLendNum() + item.getZzwUnit();
                    SpannableString stringBuilder = new SpannableString(backStr);
                    ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#656565"));
                    // The span covers the four-character "周转物：" label only.
                    stringBuilder.setSpan(blackSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTurnover.setText(stringBuilder);
                } else {
                    tvTurnover.setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's view lookup by position, with its text read and discarded, has no
                // effect on the request that follows.
                TextView stateTv = (TextView) adapter.getViewByPosition(position, R.id.states_tv);
                stateTv.getText().toString().trim();
                // detailGuid is taken from dataList at the tapped position before loadCarPdtOut
                // builds its request, which is why dataList must match the adapter's order.
                detailGuid = dataList.get(position).getGuid();
                loadCarPdtOut(position);
            }
        });

        recyclerViewZzw.setLayoutManager(new LinearLayoutManager(this));
        adapterZzw = new BaseQuickAdapter<ZzwInfoBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_wait_to_load_zzw, dataListZzw) {
            @Override
            protected void convert(BaseViewHolder helper, ZzwInfoBean.DataBean.ListBean item) {
                helper.setText(R.id.tv_zzw_name, item.getZzwName());
                // The lent count is shown with an "X" prefix; for example, a count of 3 reads
                // "X3".
                helper.setText(R.id.tv_count, "X" + item.getLendNum());
                helper.setText(R.id.tv_price_unit, "价格:" + item.getZzwPrice() + "元/" + item.getTurnoverUnit());
                // 关联商品
                if (item.getPdtName() != null && !TextUtils.isEmpty(item.getPdtName())) {
                    helper.setText(R.id.tv_connect_goods, "关联商品:" + item.getPdtName());
                    // setGone takes a visibility flag here: true shows the linked-goods row and
                    // false hides it.
                    helper.setGone(R.id.tv_connect_goods, true);
                } else {
                    helper.setGone(R.id.tv_connect_goods, false);
                }

                // 押金：0：不要抵押金 ；抵押金数量*单价
                if ("0".equals(item.getZzwDepositType())) {
                    // 不要押金---只显示
                    helper.setText(R.id.tv_ya_jin, "押金:" + "--");
                } else {
                    // The deposit is price multiplied by lent count, computed by
                    // StringUtils.multiply on the two values; deposit type "0" shows "--" instead.
                    helper.setText(R.id.tv_ya_jin, "押金:" + StringUtils.multiply(item.getZzwPrice(), item.getLendNum()) + "元");
                }
            }
        };
        recyclerViewZzw.setAdapter(adapterZzw);
        recyclerViewZzw.setNestedScrollingEnabled(false);
        adapterZzw.bindToRecyclerView(recyclerViewZzw);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcPic.setLayoutManager(manager1);
        // Horizontal strip; 10dp is converted to pixels for the spacing argument of
        // SpaceItemDecoration.
        rcPic.addItemDecoration(new SpaceItemDecoration(0, 0, DP2PX.dip2px(this, 10), 0));
        adapterPic = new BaseQuickAdapter<PicBean, BaseViewHolder>(R.layout.item_add_supplier_pic, picList) {
            @Override
            protected void convert(BaseViewHolder helper, PicBean item) {
                ImageView imageView = helper.getView(R.id.img_pic);
                GlideUtil.setCircleImage(WaitToStartActivity.this, item.getPictureUrl(), imageView, 5);
                // Both the delete button and the whole item are child-click targets, and the
                // listener below tells them apart by view id.
                helper.addOnClickListener(R.id.btn_delete);
                helper.addOnClickListener(R.id.item_layout);
            }
        };
        rcPic.setAdapter(adapterPic);
        adapterPic.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete: // 删除图片
                        // The tapped photo is captured before the dialog opens, so confirming
                        // deletes that photo even if the list is replaced while the dialog is
                        // showing.
                        final PicBean pic = (PicBean) adapter.getData().get(position);
                        DialogUtils.showAlertDialog2(WaitToStartActivity.this, "确定删除该照片",
                                new DialogUtils.OnCommitListener() {
                                    @Override
                                    public void onCommit() {
                                        deletePic(pic);
                                    }
                                });
                        break;
                    case R.id.item_layout:
                        // The preview gets every photo URL in strip order and opens at the tapped
                        // index, so the indices of picList and the adapter must match.
                        if (picList.size() > 0) {
                            ArrayList<String> stringArrayList = new ArrayList<>();
                            for (int i = 0; i < picList.size(); i++) {
                                stringArrayList.add(picList.get(i).getPictureUrl());
                            }
                            previewImage(stringArrayList, position);
                        }

                        break;
                }
            }
        });
    }

    /**
     * Requests the driver config for this order. Every successful reply redraws the goods rows so
     * the TRANSFER rule sees the flag. If DriverTransfer is absent, the flag keeps its previous
     * value.
     */
    @SuppressLint("HandlerLeak")
    private void getConfig() {
        XUtilsHelper httpHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.DRIVE_config, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    configBean = (ConfigBean) msg.obj;
                    // 是否允许转供
                    if (configBean.getData() != null && configBean.getData().getDriverTransfer() != null) {
                        isSendPrepareGoods = "TRUE".equals(configBean.getData().getDriverTransfer());
                    }
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
        }));
        httpHelper.setRequestParamsRealPost(new String[][]{{"orderGuid", orderGuid}});
        httpHelper.sendPostAutoPaserReal(configBean, ConfigBean.class);
    }

    /**
     * Posts the order with status "FALSE" and the car guid held by TaskListActivity. On success
     * the screen closes; a refused reply leaves it open without a message.
     */
    @SuppressLint("HandlerLeak")
    private void unloadCar() {
        XUtilsHelper httpHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.DRIVER_TOCAR, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseCallBack = (BaseCallBack) msg.obj;
                    if (baseCallBack.isState()) {
                        finish();
                    }
                }
                return true;
            }
        }));
        // The car guid is read from TaskListActivity's static field at send time, not stored on
        // this screen.
        httpHelper.setRequestParamsRealPost(new String[][]{{"orderGuid", orderGuid}, {"status", "FALSE"}, {"carGuid", TaskListActivity.CAR_GUID}});
        httpHelper.sendPostAutoPaserReal(baseCallBack, BaseCallBack.class);
    }

    /**
     * When the server agrees, it marks the goods line at position as loaded and redraws; both the
     * position and detailGuid must refer to the same line.
     */
    @SuppressLint("HandlerLeak")
    private void loadCarPdtIn(final int position) {
        XUtilsHelper httpHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.DRIVER_PDTIN, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    pdtInOutBean = (PdtInOutBean) msg.obj;
                    if (pdtInOutBean.isState()) {
                        dataList.get(position).setIn(true);
                        adapter.notifyDataSetChanged();
                        ToastUtil.showCenter(WaitToStartActivity.this, "装车成功");
                    }
                }
                return true;
            }
        }));
        httpHelper.setRequestParamsRealPost(new String[][]{{"sourceUrl", sourceUrl}, {"detailGuid", detailGuid}, {"orderGuid", orderGuid}});
        httpHelper.sendPostAutoPaserRealNoDialog(pdtInOutBean, PdtInOutBean.class);
    }

    /**
     * On success it marks the line as not loaded, opens the waiting-to-load screen with the
     * current orderGuid and closes this one. A refused reply changes nothing.
     */
    @SuppressLint("HandlerLeak")
    private void loadCarPdtOut(final int position) {
        XUtilsHelper httpHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.DRIVER_PDTOUT, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    pdtInOutBean = (PdtInOutBean) msg.obj;
                    if (pdtInOutBean.isState()) {
                        dataList.get(position).setIn(false);
                        adapter.notifyDataSetChanged();
                        ToastUtil.showCenter(WaitToStartActivity.this, "取消成功");

                        // 跳转到待装车
                        Intent intent = new Intent(WaitToStartActivity.this,
                                WaitToLoadActivity.class);
                        // The guid passed on is the one possibly replaced by the detail reply, not
                        // necessarily the Intent's.
                        intent.putExtra("guid", orderGuid);
                        startActivity(intent);
                        finish();
                    }
                }
                return true;
            }
        }));
        httpHelper.setRequestParamsRealPost(new String[][]{{"sourceUrl", sourceUrl}, {"detailGuid", detailGuid}, {"orderGuid", orderGuid}});
        httpHelper.sendPostAutoPaserRealNoDialog(pdtInOutBean, PdtInOutBean.class);
    }

    // 申请相机与存储权限后拍照
    @SuppressLint("CheckResult")
    private void requestPermission() {
        // RxPermissions emits one combined result that is true only when all three permissions are
        // granted, so a denial of any one shows the hint and does not open the camera.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            cameraImage();

                        } else {
                            ToastUtil.showCenter(WaitToStartActivity.this, "请授权相机权限");
                        }
                    }
                });
    }

    // 拍照
    private void cameraImage() {
        // The capture result is a file path handed straight to addPic; a cancelled capture does
        // nothing.
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(String result) {
                        // 上传照片
                        addPic(result);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {

                    }
                })
                .start();
    }

    // 添加图片
    private void addPic(String object) {
        try {
            // Form body for the upload: orderGuid and dispatchStatus "WAIT" are always sent, and
            // the image part is added only if the path qualifies.
            final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("orderGuid", orderGuid);
            builder.addFormDataPart("dispatchStatus", "WAIT");
            String filePath = object;
            // Only a non-null path that FileUtils accepts as an image is attached; otherwise the
            // form carries just the two text fields.
            if (filePath != null && FileUtils.isImageFile(filePath)) {
                Uri uri = Uri.parse("file://" + BitmapUtil.compressImageAndDrawText(this, filePath, DateTime.getCurrentDate_YYYYMMDDHHMMSS()));
                // The Uri is rebuilt as a java.net.URI so that File can be constructed from it; a
                // malformed path throws here and lands in the outer catch.
                File file = new File(new URI(uri.getScheme(), uri.getHost(), uri.getPath(), uri.getQuery(), null));
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                builder.addFormDataPart("image", file.getName(), requestBody);
            }
            // 获取请求体
            RequestBody body = builder.build();
            try {
                // The logged size is the body length integer-divided by 1024; for example, 204800
                // bytes logs "200kb".
                Log.d("bitmap", "请求body的大小=" + body.contentLength() / 1024 + "kb");
                body.contentType();

            } catch (IOException e) {
                e.printStackTrace();
            }

            ApiServiceManager.getLcbApiService()
                    .addPic(body)
                    .compose(RxTransformers.transform(this))
                    .subscribe(new DefaultObserver<BaseResult<List<PicBean>>>(this) {
                        @Override
                        public void onSuccess(BaseResult<List<PicBean>> data) {
                            // The server returns the order's full photo list. The adapter is
                            // always refreshed; a null list leaves the strip empty.
                            picList.clear();
                            if (data.getData() != null) {
                                picList = data.getData();
                            }
                            adapterPic.setNewData(picList);
                            // The success toast appears only when the returned list is non-empty.
                            if (picList.size() > 0) {
                                Toast.makeText(WaitToStartActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception e) {
            // Any exception while building or sending the request is only logged, so the user sees
            // no message and the strip is unchanged.
            Log.e(TAG, Log.getStackTraceString(e));
        }

    }

    /**
     * Sends the four fields of the tapped photo and replaces the strip with the list the server
     * returns; a null list empties the strip.
     */
    private void deletePic(PicBean picBean) {
        ApiServiceManager.getLcbApiService()
                .deletePic(picBean.getGuid(), picBean.getOrderGuid(), picBean.getDispatchStatus(), picBean.getPictureUrl())
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<PicBean>>>(this) {
                    @Override
                    public void onSuccess(BaseResult<List<PicBean>> data) {
                        // The toast is shown before the returned list is checked, so it appears
                        // even when the server sends back no list.
                        Toast.makeText(WaitToStartActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        picList.clear();

                        if (data.getData() != null) {
                            picList = data.getData();
                        }
                        adapterPic.setNewData(picList);
                    }
                });
    }

    // 图片预览
    private void previewImage(ArrayList<String> imagesPathList, int position) {

        // Opens the album gallery over the URL list at the tapped index, with a dark toolbar
        // titled 查看图片.
        Album.gallery(this)
                .checkedList(imagesPathList)
                .currentPosition(position)
                .widget(
                        Widget.newDarkBuilder(this)
                                .title("查看图片")
                                .toolBarColor(ContextCompat.getColor(this, R.color.albumColorPrimaryBlack))
                                .build()
                )
                .start();
    }
}
