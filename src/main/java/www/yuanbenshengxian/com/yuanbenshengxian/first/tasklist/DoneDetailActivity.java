/*
 * Shows a completed order: a list header with the order fields and photos, a list that switches
 * between ordered goods and "zzw" rows, and a web page keyed by the order guid. loadNetData sends
 * three POST requests. The detail response fills the header and the goods rows. The zzw response
 * is only stored in dataListZzw until its tab is clicked. The config response sets
 * isSendPrepareGoods and rebinds the rows. Both tabs rebuild the one commonDataList that backs the
 * single adapter, so each tab click replaces the other's rows. The header views exist only after
 * initRecyclerView has called initHeader.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.LoadingDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.slideview.SlideUpLayout;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.ConfigBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.GoodsZzwInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.OrderDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.ZzwInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.SpaceItemDecoration;

public class DoneDetailActivity extends BaseActivity {

    /**
     * These fields are package-private so the ViewBinder in this package can assign and null them.
     */
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    WebView webView;
    RecyclerView recyclerView;
    LinearLayout slideUpView;
    SlideUpLayout slideUpLayout;
    /**
     * Both values come from the intent extras and may be null. orderGuid is later replaced by the
     * guid in the detail response.
     */
    private String orderCode;
    private String orderGuid;
    private OrderDetailBean detailBean;
    /**
     * Backing list of the row adapter. It is rebuilt in place by the detail response and by both
     * tab clicks, so its contents always belong to whichever rebuilt it last.
     */
    private ArrayList<GoodsZzwInfoBean> commonDataList = new ArrayList<>();
    private ArrayList<OrderDetailBean.DataEntity.DetailEntity> dataList = new ArrayList<>();
    private ArrayList<ZzwInfoBean.DataBean.ListBean> dataListZzw = new ArrayList<>();
    private BaseQuickAdapter<GoodsZzwInfoBean, BaseViewHolder> adapter;
    private LoadingDialog loadingDialog;
    private ImageView loadPicArrow;

    private RecyclerView rcPic;
    private LinearLayout layoutPic;
    private CustomFontTextView loadPicMore;
    private CustomFontTextView loadPicLess;
    private BaseQuickAdapter<String, BaseViewHolder> adapterPic;
    /**
     * picList holds every image URL. picListLess holds at most the first five, for the collapsed
     * grid.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private ArrayList<String> picListLess = new ArrayList<>();

    private TextView tvRemark;
    private TextView tvTypeCnt;
    private TextView tvStartCar;
    private TextView tvReceiveTime;
    private TextView tvOrderCode;
    private TextView tvOrderCustomCode;
    private TextView tvBuyerName;
    private TextView tvAddress;
    private TextView tvArrTime;
    private TextView tvOrderAmount;

    private TextView zzwInfoTv;
    private TextView goodInfoTv;
    private FrameLayout zzwInfoIndicator;
    private FrameLayout goodInfoIndicator;
    private LinearLayout layoutSummary;
    private ZzwInfoBean zzwInfoBean;
    ConfigBean configBean = null;
    /**
     * Stays false until the config response says "TRUE". While it is false, rows with supType
     * TRANSFER show the states_ghs badge.
     */
    private boolean isSendPrepareGoods = false;

    @Override
    protected void loadLayout() {
        // The views must be inflated before ButterKnife.bind; otherwise findRequiredView finds
        // nothing and throws.
        setContentView(R.layout.activity_done_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        orderCode = intent.getStringExtra("orderCode");
        orderGuid = intent.getStringExtra("orderGuid");

        titleBarCommonTvTitle.setText("已完成详情");
        titleBarCommonRlOperate3.setVisibility(View.GONE);

        // Posting defers this until after layout, when getHeight is non-zero. The panel gets the
        // container's width and its height minus 10 dp; for example, a 1200 px container with
        // dip2px returning 30 gives 1170 px.
        slideUpLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = slideUpView.getLayoutParams();
                params.height = slideUpLayout.getHeight() - DP2PX.dip2px(DoneDetailActivity.this, 10);
                params.width = slideUpLayout.getWidth();
                slideUpView.setLayoutParams(params);
            }
        });
        // The panel stays invisible until a successful detail response sets it VISIBLE.
        slideUpView.setVisibility(View.INVISIBLE);

        // initRecyclerView must run before any response arrives, because it inflates the header
        // that holds the TextViews written by the detail callback.
        initRecyclerView();
        initWebView();
    }

    @Override
    protected void loadNetData() {
        // These two requests read orderGuid before the detail response can replace it, so they use
        // the intent's value.
        loadZzwInfo();
        getConfig();

        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.DRIVER_ORDERDETAIL, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Any other message type is ignored but still reported as handled.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    detailBean = (OrderDetailBean) msg.obj;
                    // A false state shows the server message instead and leaves the panel
                    // invisible.
                    if (detailBean.isState()) {
                        slideUpView.setVisibility(View.VISIBLE);
                        //订单
                        OrderDetailBean.DataEntity.OrderEntity order = detailBean.getData().getOrder();
                        if (order != null) {
                            tvOrderCode.setText("订单编号：" + order.getOrderCode());
                            tvOrderCustomCode.setText("自定义编号：" + order.getCustomCode());
                            tvBuyerName.setText("客户名称：" + order.getBuyerName());
                            tvAddress.setText("收货地址：" + order.getAddr());
                            tvArrTime.setText("配送时间：" + order.getArrTimeWithDay());
                            tvStartCar.setText("发车时间：" + order.getStartTime());
                            // Only the dispatch status "RECEIVE" picks the receipt label. Any
                            // other value, including null, picks the rejection label; both show
                            // getReceiveTime.
                            tvReceiveTime.setText("RECEIVE".equals(order.getDispatchStatus()) ? "收货时间：" + order.getReceiveTime() : "拒收时间：" + order.getReceiveTime());
                            tvOrderAmount.setText(order.getOrderAmount() + "元");
                            // Later reads of orderGuid see the server's guid instead of the intent
                            // extra.
                            orderGuid = order.getGuid();
                            // A null or empty custom code hides the row instead of showing an
                            // empty label.
                            if (order.getCustomCode() == null || TextUtils.isEmpty(order.getCustomCode())) {
                                tvOrderCustomCode.setVisibility(View.GONE);
                            } else {
                                tvOrderCustomCode.setVisibility(View.VISIBLE);
                            }
                            if (order.getRemarks() == null || TextUtils.isEmpty(order.getRemarks())) {
                                tvRemark.setVisibility(View.GONE);
                            } else {
                                tvRemark.setVisibility(View.VISIBLE);
                                tvRemark.setText("订单备注：" + order.getRemarks());
                            }
                        }

                        //商品
                        dataList.clear();
                        // The cast requires getDetail to return an ArrayList, otherwise it throws
                        // ClassCastException. The clear just above empties the previous list
                        // before the reference is replaced.
                        dataList = (ArrayList<OrderDetailBean.DataEntity.DetailEntity>) detailBean.getData().getDetail();
                        if (dataList != null) {
                            // Counts product kinds, not quantities; for example, three detail
                            // entries show "3种".
                            tvTypeCnt.setText(dataList.size() + "种");
                            commonDataList.clear();
                            if (dataList != null && dataList.size() > 0) {
                                // Each detail becomes a row tagged "goods", and convert uses that
                                // tag to choose the goods layout. The mapping repeats the
                                // goods-tab handler in initHeader, so both must change together.
                                for (int i = 0; i < dataList.size(); i++) {
                                    OrderDetailBean.DataEntity.DetailEntity detailEntity = dataList.get(i);
                                    GoodsZzwInfoBean bean = new GoodsZzwInfoBean();
                                    bean.setKinds("goods");
                                    bean.setSpec(detailEntity.getSpec());
                                    bean.setPdtName(detailEntity.getPdtName());
                                    bean.setIsSaleDefault(detailEntity.getIsSaleDefault());
                                    bean.setOrderWeight("" + detailEntity.getOrderWeight());
                                    bean.setUnit(detailEntity.getUnit());
                                    bean.setSaleWeight("" + detailEntity.getSaleWeight());
                                    bean.setSaleUnit(detailEntity.getSaleUnit());
                                    bean.setSupType(detailEntity.getSupType());
                                    bean.setRemark(detailEntity.getRemark());
                                    bean.setHasZzw(detailEntity.getHasZzw());
                                    bean.setZzwName(detailEntity.getZzwName());
                                    bean.setRealLendNum(detailEntity.getRealLendNum());
                                    bean.setZzwUnit(detailEntity.getZzwUnit());
                                    commonDataList.add(bean);
                                }
                            }
                            adapter.replaceData(commonDataList);
                        }

                        //图片
                        picList.clear();
                        // Both lists are cleared first so a repeated response does not append to
                        // old URLs.
                        picListLess.clear();
                        List<OrderDetailBean.DataEntity.ImageListBean> imageList = detailBean.getData().getImageList();
                        picList.clear();
                        if (imageList != null) {
                            for (int i = 0; i < imageList.size(); i++) {
                                OrderDetailBean.DataEntity.ImageListBean bean = imageList.get(i);
                                picList.add(bean.getPictureUrl());
                            }
                        }
                        if (picList != null && picList.size() > 0) {
                            rcPic.setVisibility(View.VISIBLE);
                            // Example with 8 URLs: picListLess receives URLs 0–4, the more/less
                            // bar is shown and the grid starts collapsed at one row of five. With
                            // 5 or fewer, all are shown and the bar is hidden.
                            if (picList.size() > 5) {
                                layoutPic.setVisibility(View.VISIBLE);
                                for (int i = 0; i < 5; i++) {
                                    picListLess.add(picList.get(i));
                                }
                                adapterPic.setNewData(picListLess);
                            } else {
                                layoutPic.setVisibility(View.GONE);
                                adapterPic.setNewData(picList);
                            }
                        } else {
                            rcPic.setVisibility(View.GONE);
                            layoutPic.setVisibility(View.GONE);
                        }
                    } else {
                        Toast.makeText(DoneDetailActivity.this, detailBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        }));
        // With no orderCode, the guid is sent. Otherwise the order code is sent under the same
        // "orderGuid" key.
        if (orderCode == null || "".equals(orderCode)) {
            xUtilsHelper.setRequestParamsRealPost(new String[][]{{"orderGuid", orderGuid}});
        } else {
            xUtilsHelper.setRequestParamsRealPost(new String[][]{{"orderGuid", orderCode}});
        }
        // The parsed OrderDetailBean arrives in the handler above as msg.obj.
        xUtilsHelper.sendPostAutoPaserRealNoDialog(detailBean, OrderDetailBean.class);
    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void process() {
    }

    /**
     * The binder attaches this only to title_bar_common_iv_operate_1, which closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases its resources when the activity ends; the null check
        // covers a failed bind.
        if (webView != null) {
            webView.destroy();
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // One adapter serves both tabs; the kinds tag on each item decides which half of
        // item_transporting_detail is visible.
        adapter = new BaseQuickAdapter<GoodsZzwInfoBean, BaseViewHolder>(R.layout.item_transporting_detail, commonDataList) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsZzwInfoBean item) {
                if ("goods".equals(item.getKinds())) {
                    // In this adapter library, setGone with true makes the view VISIBLE and false
                    // makes it GONE.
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
                // With isSaleDefault "TRUE" only the order weight is shown. Otherwise the sale
                // weight is appended in brackets, e.g. "10kg(2box)".
                if ("TRUE".equals(item.getIsSaleDefault())) {
                    helper.setText(R.id.tv_count_unit, item.getOrderWeight() + item.getUnit());
                } else {
                    helper.setText(R.id.tv_count_unit, item.getOrderWeight() + item.getUnit() + "(" + item.getSaleWeight() + item.getSaleUnit() + ")");
                }
                // The TRANSFER badge shows only while isSendPrepareGoods is false, so it appears
                // for TRANSFER rows until a config with "TRUE" arrives and rebinds.
                if ("TRANSFER".equals(item.getSupType()) && isSendPrepareGoods == false) {
                    helper.getView(R.id.states_ghs).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.states_ghs).setVisibility(View.GONE);
                }
                TextView tvRemark = helper.getView(R.id.tv_remark);
                if (item.getRemark() == null || TextUtils.isEmpty(item.getRemark())) {
                    tvRemark.setVisibility(View.GONE);
                } else {
                    tvRemark.setVisibility(View.VISIBLE);
                    String text = "备注：" + item.getRemark();
                    SpannableString spannableString = new SpannableString(text);
                    // The span covers characters 0–2, the three-character "备注：" prefix, so only
                    // the label is grey.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#656565")), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvRemark.setText(spannableString);
                }

                TextView tvTurnover = helper.getView(R.id.tv_turnover);
                // The turnover line needs hasZzw "1" and a non-empty name, lent count and unit; if
                // any is missing, the line is hidden.
                if ("1".equals(item.getHasZzw()) && item.getZzwName() != null && !TextUtils.isEmpty(item.getZzwName()) &&
                        item.getRealLendNum() != null && !TextUtils.isEmpty(item.getRealLendNum()) &&
                        item.getZzwUnit() != null && !TextUtils.isEmpty(item.getZzwUnit())) {
                    tvTurnover.setVisibility(View.VISIBLE);
                    String text = "周转物：" + item.getZzwName() + " " + item.getRealLendNum() + item.getZzwUnit();
                    SpannableString spannableString = new SpannableString(text);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#656565")), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTurnover.setText(spannableString);
                } else {
                    tvTurnover.setVisibility(View.GONE);
                }

                // These zzw fields are set on every row, but they are visible only in the zzw
                // layout. For goods rows the text is concatenated with any null values.
                helper.setText(R.id.tv_zzw_name, item.getZzwName());

                helper.setText(R.id.tv_count, "X" + item.getLendNum());
                helper.setText(R.id.tv_price_unit, "价格:" + item.getZzwPrice() + "元/" + item.getTurnoverUnit());
                if (item.getPdtName() != null && !TextUtils.isEmpty(item.getPdtName())) {
                    helper.setText(R.id.tv_connect_goods, "关联商品:" + item.getPdtName());
                    helper.setGone(R.id.tv_connect_goods, true);
                } else {
                    helper.setGone(R.id.tv_connect_goods, false);
                }
                // Deposit type "0" shows dashes. Any other value, including null, shows the result
                // of StringUtils.multiply on price and lent count.
                if ("0".equals(item.getZzwDepositType())) {
                    helper.setText(R.id.tv_ya_jin, "押金:--");
                } else {
                    helper.setText(R.id.tv_ya_jin, "押金:" + StringUtils.multiply(item.getZzwPrice(), item.getLendNum()) + "元");
                }
            }
        };
        // The header is added before the adapter is attached, and it stays above both tabs' rows.
        adapter.addHeaderView(initHeader());
        recyclerView.setAdapter(adapter);
        // Five spans per row match the collapsed limit of five images, so the collapsed grid fills
        // one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        rcPic.setLayoutManager(layoutManager);
        adapterPic = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_supplier_pic, new ArrayList<String>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.img_pic);
                GlideUtil.setCircleImage(DoneDetailActivity.this, item, imageView, 5);
                // The delete button is hidden, so the grid is view-only; taps go through the
                // item_layout child listener.
                helper.getView(R.id.btn_delete).setVisibility(View.GONE);
                helper.addOnClickListener(R.id.item_layout);
            }
        };
        rcPic.setAdapter(adapterPic);
        rcPic.addItemDecoration(new SpaceItemDecoration(0, DP2PX.dip2px(this, 10), 0, DP2PX.dip2px(this, 10)));
        adapterPic.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout:
                        // The full picList is always passed. In the collapsed view, positions 0–4
                        // point to the same first five URLs, so the preview opens on the tapped
                        // image.
                        previewImage(picList, position);
                        break;
                }
            }
        });
        loadPicMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding shows all of picList and flips the arrow. The "less" handler turns it
                // back with 360°, which looks the same as 0°.
                loadPicMore.setVisibility(View.GONE);
                loadPicLess.setVisibility(View.VISIBLE);
                loadPicArrow.setRotation(180);
                adapterPic.setNewData(picList);
            }
        });
        loadPicLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPicMore.setVisibility(View.VISIBLE);
                loadPicLess.setVisibility(View.GONE);
                loadPicArrow.setRotation(360);
                adapterPic.setNewData(picListLess);
            }
        });
    }

    private View initHeader() {
        // Inflating with a null parent means the layout params of the XML root are not applied
        // here.
        View view = LayoutInflater.from(this).inflate(R.layout.header_done_detail, null);
        tvOrderCode = view.findViewById(R.id.tv_order_code);
        tvOrderCustomCode = view.findViewById(R.id.tv_order_customCode);
        tvBuyerName = view.findViewById(R.id.tv_buyer_name);
        tvAddress = view.findViewById(R.id.tv_address);
        tvArrTime = view.findViewById(R.id.tv_arr_time);
        tvStartCar = view.findViewById(R.id.tv_start_car);
        tvReceiveTime = view.findViewById(R.id.tv_receive_time);
        tvTypeCnt = view.findViewById(R.id.tv_type_cnt);
        tvOrderAmount = view.findViewById(R.id.tv_order_amount);
        tvRemark = view.findViewById(R.id.tv_remark);
        rcPic = view.findViewById(R.id.rc_pic);
        layoutPic = view.findViewById(R.id.layout_pic);
        loadPicMore = view.findViewById(R.id.load_pic_more);
        loadPicLess = view.findViewById(R.id.load_pic_less);
        loadPicArrow = view.findViewById(R.id.load_pic_arrow);

        goodInfoTv = view.findViewById(R.id.goodInfoTv);
        zzwInfoTv = view.findViewById(R.id.zzwInfoTv);
        goodInfoIndicator = view.findViewById(R.id.goodInfoIndicator);
        zzwInfoIndicator = view.findViewById(R.id.zzwInfoIndicator);
        layoutSummary = view.findViewById(R.id.layout_summary);
        // The goods tab highlights itself, shows the summary and rebuilds the rows from the last
        // detail response. If none has arrived, dataList is empty and the list clears.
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
                        GoodsZzwInfoBean bean = new GoodsZzwInfoBean();
                        bean.setKinds("goods");
                        bean.setSpec(detailEntity.getSpec());
                        bean.setPdtName(detailEntity.getPdtName());
                        bean.setIsSaleDefault(detailEntity.getIsSaleDefault());
                        bean.setOrderWeight("" + detailEntity.getOrderWeight());
                        bean.setUnit(detailEntity.getUnit());
                        bean.setSaleWeight("" + detailEntity.getSaleWeight());
                        bean.setSaleUnit(detailEntity.getSaleUnit());
                        bean.setSupType(detailEntity.getSupType());
                        bean.setRemark(detailEntity.getRemark());
                        bean.setHasZzw(detailEntity.getHasZzw());
                        bean.setZzwName(detailEntity.getZzwName());
                        bean.setRealLendNum(detailEntity.getRealLendNum());
                        bean.setZzwUnit(detailEntity.getZzwUnit());
                        commonDataList.add(bean);
                    }
                }
                adapter.replaceData(commonDataList);
            }
        });
        // The zzw tab hides the summary and rebuilds the rows from dataListZzw as "zzw" items.
        // Before the zzw response arrives, it shows no rows.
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
                        ZzwInfoBean.DataBean.ListBean dataBean = dataListZzw.get(i);
                        GoodsZzwInfoBean bean = new GoodsZzwInfoBean();
                        bean.setKinds("zzw");
                        bean.setPdtName(dataBean.getPdtName());
                        bean.setZzwName(dataBean.getZzwName());
                        bean.setZzwPrice(dataBean.getZzwPrice());
                        bean.setTurnoverUnit(dataBean.getTurnoverUnit());
                        bean.setZzwDepositType(dataBean.getZzwDepositType());
                        bean.setLendNum(dataBean.getLendNum());
                        commonDataList.add(bean);
                    }
                }
                adapter.replaceData(commonDataList);
            }
        });
        return view;
    }

    private void initWebView() {
        // The dialog is shown before loading starts and dismissed only in onPageFinished.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.dismiss();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setBuiltInZoomControls(false);
        // orderGuid here is still the intent extra; if that is null, Java string concatenation
        // appends "null" to the URL.
        webView.loadUrl(SystemState.Root_Url_new + SystemState.DRIVE_LINE + orderGuid);
    }

    /**
     * Opens the library's dark-themed gallery on the given list, starting at the given index.
     */
    private void previewImage(ArrayList<String> arrayList, int position) {
        Album.gallery(this)
                .checkedList(arrayList)
                .currentPosition(position)
                .widget(Widget.newDarkBuilder(this)
                        .title("查看图片")
                        .toolBarColor(ContextCompat.getColor(this, R.color.albumColorPrimaryBlack))
                        .build()
                ).start();
    }

    /**
     * When the response list is null or empty, dataListZzw is cleared and stays empty. Otherwise
     * it is replaced by the server list, and the cast requires an ArrayList. Nothing is shown
     * until the zzw tab is clicked.
     */
    private void loadZzwInfo() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.ZZW_INFO, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    zzwInfoBean = (ZzwInfoBean) msg.obj;
                    if (zzwInfoBean.isState()) {
                        if (zzwInfoBean.getData() != null) {
                            dataListZzw.clear();
                            if (zzwInfoBean.getData().getList() != null && zzwInfoBean.getData().getList().size() > 0) {
                                dataListZzw = (ArrayList<ZzwInfoBean.DataBean.ListBean>) zzwInfoBean.getData().getList();
                            }
                        }
                    } else {
                        ToastUtil.showCenter(DoneDetailActivity.this, zzwInfoBean.getMsg());
                    }
                }
                return true;
            }
        }));
        // Both identifiers are sent as they are, so either may be null.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"orderGuid", orderGuid}, {"orderCode", orderCode}});
        xUtilsHelper.sendPostAutoPaserReal(zzwInfoBean, ZzwInfoBean.class);

    }

    /**
     * Fetches the driver configuration that controls the TRANSFER badge in every row.
     */
    private void getConfig() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.DRIVE_config, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    configBean = (ConfigBean) msg.obj;
                    if (configBean.getData() != null && configBean.getData().getDriverTransfer() != null) {
                        // The comparison is exact and case-sensitive. A null driverTransfer leaves
                        // the flag as it was.
                        isSendPrepareGoods = "TRUE".equals(configBean.getData().getDriverTransfer()) ? true : false;
                    }
                    // Rebinding runs for every successful response, so rows bound before config
                    // arrived update their badge.
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"orderGuid", orderGuid}});
        xUtilsHelper.sendPostAutoPaserReal(configBean, ConfigBean.class);
    }
}
