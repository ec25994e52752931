/*
 * Lets a user search the goods of one order and mark each item as loaded or not loaded onto the
 * vehicle. The order guid from the intent keys every request: loadListData fetches the full detail
 * list once, while getSearchData fetches it again on each change to the search text, or after the
 * drawer filter builds typeCode from the chosen categories. Tapping an item's button posts a load
 * or unload request, and the result is written both to the shown item and to the item with the
 * same guid in dataAllList, which decides whether the whole order is loaded.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.StockTypesBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.PandianBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.PandianSearchBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.OrderDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.PdtInOutBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * Overrides BaseActivity's loadLayout, initViews, setAllClick, loadNetData and process hooks; the
 * view fields are package-visible so the generated binder can assign them.
 */
public class SearchOrderGoodsActivity extends BaseActivity {

    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ClearEditText etSearch;
    TextView btnChoose;
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;
    TextView checkFukucun;
    LinearLayout layoutTop;
    RecyclerView plFatherRecyclerView;
    ListView plSonListView;
    CustomFontTextView plReset;
    CustomFontTextView plSure;
    RelativeLayout plBottom;
    RelativeLayout rightLayout;
    DrawerLayout drawerLayout;
    TextView empty;

    /**
     * The list currently shown by the adapter. Every search response replaces it, so positions
     * from item clicks index into this list.
     */
    private List<OrderDetailBean.DataEntity.DetailEntity> dataList;
    /**
     * The full order list from loadListData. Searches never replace it, so it is the reference for
     * whether every item is loaded, and load state is copied into it by guid because search
     * results are parsed into separate objects.
     */
    private List<OrderDetailBean.DataEntity.DetailEntity> dataAllList;
    private BaseQuickAdapter<OrderDetailBean.DataEntity.DetailEntity, BaseViewHolder> adapter;

    private OrderDetailBean detailBean;
    private StockTypesBean stockTypesBean;
    private PdtInOutBean pdtInOutBean;
    /**
     * Index of the category whose children fill the child list; PlSonAdapter writes the state it
     * computes to the category at this index.
     */
    private int nowLeftPos = 0;

    private boolean isOnlyFukucun = false;//checkFukucun 复选框是否选中
    private String keywords = "";
    private String orderGuid = "";
    /**
     * Comma-separated category codes chosen in the drawer and sent with every search; it is empty
     * after a reset or when nothing is chosen.
     */
    private String typeCode = "";
    private String pdtName = "";
    /**
     * Guid of the item whose button was tapped last. The child-click listener sets it before
     * either load request reads it.
     */
    private String detailGuid = "";
    /**
     * Becomes true once every item in dataAllList is loaded; the operate_1 icon then opens
     * WaitToStartActivity instead of only finishing.
     */
    private boolean isAllIn = false;//是否全部装车

    private PlFatherAdapter drawerFatherAdapter;
    private PlSonAdapter drawerSonAdapter;
    /**
     * Children of the category at nowLeftPos. PlSonAdapter's select-all and state checks read this
     * field rather than the adapter's own data, so it must be reassigned whenever the adapter's
     * data changes.
     */
    private ArrayList<StockTypesBean.DataBean.ChildBean> childBeansList;
    private PandianSearchBean searchBean;
    private ArrayList<PandianBean> jsonList;
    private int pageNumber = 1;

    /**
     * Header row labelled All, added above the child list; its checkbox mirrors whether every
     * child of the current category is chosen.
     */
    private View allView;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_search_order_goods);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("搜索订单商品");
        titleBarCommonIvOperate3.setVisibility(View.GONE);
        layoutTop.setVisibility(View.GONE);

        // Read here and sent with every request this activity makes.
        orderGuid = getIntent().getStringExtra("orderGuid");

        initRecyclerView();
    }

    @Override
    protected void setAllClick() {
        //监听搜索框
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change fires a new search with the trimmed text plus the current
                // typeCode, so the typed text and the drawer filter combine in one request.
                pdtName = etSearch.getText().toString().trim();
                getSearchData();
            }
        });
    }

    @Override
    protected void loadNetData() {
        // Both requests start without waiting for each other; the drawer listeners are attached
        // only when the types response arrives.
        loadTypes();

        loadListData();
    }

    @Override
    protected void process() {

    }

    /**
     * The operate_1 icon closes the screen, and when the order is fully loaded it first opens
     * WaitToStartActivity with the order guid under the key guid. btn_choose slides open the
     * right-hand filter panel.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                if (isAllIn) {
                    startActivity(new Intent(this, WaitToStartActivity.class).putExtra("guid", orderGuid));
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.btn_choose:
                drawerLayout.openDrawer(rightLayout);
                break;
        }
    }

    /**
     * Creates the adapter over an empty dataList; later responses hand it new lists through
     * setNewData. Each row shows the name, the quantity, a remark, a turnover item and a load
     * button whose label reflects isIn.
     */
    private void initRecyclerView() {
        dataList = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseQuickAdapter<OrderDetailBean.DataEntity.DetailEntity, BaseViewHolder>(R.layout.item_wait_to_load, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.DataEntity.DetailEntity item) {
                // The spec is appended in brackets only when it is non-empty; for example, name
                // Apple with spec 5kg shows Apple【5kg】.
                if (item.getSpec() == null || TextUtils.isEmpty(item.getSpec())) {
                    helper.setText(R.id.tv_pdt_name, item.getPdtName());
                } else {
                    helper.setText(R.id.tv_pdt_name, item.getPdtName() + "【" + item.getSpec() + "】");
                }
                // When isSaleDefault is TRUE, only the order quantity is shown. Otherwise the sale
                // quantity follows in parentheses: 10 kg ordered as 2 box gives 10kg(2box).
                if ("TRUE".equals(item.getIsSaleDefault())) {
                    helper.setText(R.id.tv_count_unit, item.getOrderWeight() + item.getUnit());
                } else {
                    helper.setText(R.id.tv_count_unit, item.getOrderWeight() + item.getUnit() + "(" + item.getSaleWeight() + item.getSaleUnit() + ")");
                }
                // 装车 means load and 取消装车 means cancel loading. The label is derived from isIn,
                // then read back below to pick the colour, and the click listener reads it again
                // to pick the request.
                helper.setText(R.id.states_tv, item.isIn() ? "取消装车" : "装车");
                helper.getView(R.id.divider_bottom).setVisibility(View.VISIBLE);
                helper.getView(R.id.divider_top).setVisibility(View.GONE);
                TextView states_tv = (TextView) helper.getView(R.id.states_tv);
                if ("装车".equals(states_tv.getText().toString().trim())) {
                    states_tv.setTextColor(Color.parseColor("#43C7CB"));
                    states_tv.setBackground(getResources().getDrawable(R.drawable.bg_stroke_blue_r5));
                } else {
                    states_tv.setTextColor(Color.parseColor("#999999"));
                    states_tv.setBackground(getResources().getDrawable(R.drawable.bg_stroke_gray_r5));
                }
                // Registers states_tv with the adapter's item-child click listener, which is set
                // after the adapter is created.
                helper.addOnClickListener(R.id.states_tv);

                TextView tv_remark = (TextView) helper.getView(R.id.tv_remark);
                if (item.getRemark() == null || TextUtils.isEmpty(item.getRemark())) {
                    tv_remark.setVisibility(View.GONE);
                } else {
                    tv_remark.setVisibility(View.VISIBLE);
                    String remarkText = "备注：" + item.getRemark();
                    SpannableString remarkSpannableString = new SpannableString(remarkText);
                    // The span covers indices 0 to 2, the three-character prefix 备注：, so only that
                    // label turns grey and the remark text keeps the view's own colour.
                    remarkSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#656565")), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_remark.setText(remarkSpannableString);
                }

                TextView tv_turnover = (TextView) helper.getView(R.id.tv_turnover);
                // The turnover line shows only when hasZzw is 1 and the name, count and unit are
                // all non-empty. The span over 0 to 3 colours the four-character prefix 周转物：.
                if ("1".equals(item.getHasZzw()) &&
                        (item.getZzwName() != null && !TextUtils.isEmpty(item.getZzwName())) &&
                        (item.getRealLendNum() != null && !TextUtils.isEmpty(item.getRealLendNum())) &&
                        (item.getZzwUnit() != null && !TextUtils.isEmpty(item.getZzwUnit()))) {
                    tv_turnover.setVisibility(View.VISIBLE);
                    String turnoverText = "周转物：" + item.getZzwName() + " " + item.getRealLendNum() + item.getZzwUnit();
                    SpannableString turnoverSpannableString = new SpannableString(turnoverText);
                    turnoverSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#656565")), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_turnover.setText(turnoverSpannableString);
                } else {
                    tv_turnover.setVisibility(View.GONE);
                }

            }
        };
        recyclerView.setAdapter(adapter);
        // bindToRecyclerView gives the adapter a reference to the RecyclerView, which
        // getViewByPosition in the click listener relies on.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The request is chosen from the button's current text, not from isIn directly; a
                // row reads 装车 only while it is not loaded.
                TextView tv = (TextView) adapter.getViewByPosition(position, R.id.states_tv);
                String content = tv.getText().toString().trim();
                // detailGuid must be set before either request runs, because both requests send
                // the field rather than the item.
                detailGuid = dataList.get(position).getGuid();
                if ("装车".equals(content)) {
                    loadCarPdtIn(position);
                } else {
                    loadCarPdtOut(position);
                }
            }
        });
    }

    /**
     * 获得订单商品列表数据
     */
    private void loadListData() {
        // Only TAG_SUCCESS messages are handled; any other message is consumed with no visible
        // change.
        XUtilsHelper<OrderDetailBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.DRIVER_ORDERDETAIL,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            detailBean = (OrderDetailBean) msg.obj;
                            if (detailBean.isState()) {
                                // clear empties the list the adapter is showing; then both fields
                                // are pointed at the list from the response.
                                dataList.clear();
                                dataList = detailBean.getData().getDetail();
                                dataAllList = detailBean.getData().getDetail();
                                // Removes items whose supType is TRANSFER. The index steps back
                                // after each removal so the element that shifted into slot i is
                                // also checked: for [A, TRANSFER, B], removal at i=1 moves B to
                                // index 1, and i-- makes the loop read it next.
                                if (dataList != null && dataList.size() > 0) {
                                    //过滤调拨订单
                                    for (int i = 0; i < dataList.size(); i++) {
                                        OrderDetailBean.DataEntity.DetailEntity bean = dataList.get(i);
                                        if ("TRANSFER".equals(bean.getSupType())) {
                                            dataList.remove(bean);
                                            dataAllList.remove(bean);
                                            i--;
                                        }
                                    }
                                    // The empty hint replaces the list both when the response had
                                    // no items and when every item was a transfer.
                                    if (dataList.size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        empty.setVisibility(View.GONE);
                                        adapter.setNewData(dataList);
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A false state shows the server's message and leaves the current
                                // list as it was.
                                ToastUtil.showCenter(SearchOrderGoodsActivity.this, detailBean.getMsg());
                            }
                        }
                        return true;
                    }
                }));
        helper.setRequestParamsRealPost(new String[][]{
                {"orderGuid", orderGuid}
        });
        helper.sendPostAutoPaserReal(detailBean, OrderDetailBean.class);
    }

    /**
     * 搜索数据
     */
    private void getSearchData() {
        // Calls the same order-detail endpoint as loadListData, adding pdtName and typeCode, and
        // leaves dataAllList untouched.
        XUtilsHelper<OrderDetailBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.DRIVER_ORDERDETAIL,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            detailBean = (OrderDetailBean) msg.obj;
                            if (detailBean.isState()) {
                                // A Belong value of FALSE shows the response's message in a
                                // dialog, but the returned items are still displayed below.
                                if (detailBean.getData().getBelong().equals("FALSE")) {
                                    DialogUtils.showOrderAlertDialog(SearchOrderGoodsActivity.this, detailBean.getData().getMsg());
                                }
                                dataList = detailBean.getData().getDetail();
                                //过滤调拨订单
                                if (dataList != null) {
                                    // Applies the same transfer filter as loadListData, removing
                                    // by index with i-- so that consecutive transfers are all
                                    // dropped.
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if ("TRANSFER".equals(dataList.get(i).getSupType())) {
                                            dataList.remove(i);
                                            i--;
                                        }
                                    }
                                }
                                if (dataList != null && dataList.size() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    adapter.setNewData(dataList);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        return true;
                    }
                }));
        helper.setRequestParamsRealPost(new String[][]{
                {"orderGuid", orderGuid},
                {"pdtName", pdtName},
                {"typeCode", typeCode}
        });
        helper.sendPostAutoPaserNoDialogReal(detailBean, OrderDetailBean.class);
    }

    /**
     * 装车
     */
    private void loadCarPdtIn(final int position) {
        // The item is captured now, so the response updates the tapped row's object even if a
        // search replaces dataList before the response arrives.
        final OrderDetailBean.DataEntity.DetailEntity loadItem = dataList.get(position);
        XUtilsHelper<PdtInOutBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.DRIVER_PDTIN,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            pdtInOutBean = (PdtInOutBean) msg.obj;
                            if (pdtInOutBean.isState()) {
                                // Marks the shown item as loaded and refreshes the list so its
                                // button flips to 取消装车.
                                loadItem.setIn(true);
                                adapter.notifyDataSetChanged();

                                // A null data payload is treated as a single item being loaded:
                                // its guid is marked in dataAllList and the full list is scanned.
                                // A non-null payload is treated as the whole order being loaded at
                                // once.
                                String guid = loadItem.getGuid();
                                //如果是单个商品装车成功，判断全部的商品是否装车，如果是大批量装车成功，那么所有的商品都应该装车
                                if (pdtInOutBean.getData() == null) {//单个装车
                                    for (int i = 0; i < dataAllList.size(); i++) {
                                        OrderDetailBean.DataEntity.DetailEntity bean = dataAllList.get(i);
                                        if (guid.equals(bean.getGuid())) {
                                            bean.setIn(true);
                                            break;
                                        }
                                    }
                                    // This local flag shadows the field. It starts true and turns
                                    // false at the first unloaded item; with three items where two
                                    // were loaded earlier, loading the third leaves it true.
                                    boolean isAllIn = true;
                                    for (int i = 0; i < dataAllList.size(); i++) {
                                        OrderDetailBean.DataEntity.DetailEntity bean = dataAllList.get(i);
                                        if (!bean.isIn()) {
                                            isAllIn = bean.isIn();
                                            break;
                                        }
                                    }
                                    if (isAllIn) {
                                        ToastUtil.showCenter(SearchOrderGoodsActivity.this, "订单商品装车完成");
                                        SearchOrderGoodsActivity.this.isAllIn = true;
                                        // Posts the string isAllIn on the default EventBus to any
                                        // registered subscriber; this activity's own getIsAllIn
                                        // also receives it.
                                        EventBus.getDefault().post("isAllIn");
                                    } else {
                                        ToastUtil.showCenter(SearchOrderGoodsActivity.this, "装车成功");
                                    }
                                } else {//大批量装车
                                    ToastUtil.showCenter(SearchOrderGoodsActivity.this, "订单商品装车完成");
                                    SearchOrderGoodsActivity.this.isAllIn = true;
                                    EventBus.getDefault().post("isAllIn");
                                }
                            }
                        }
                        return true;
                    }
                }));
        // sourceUrl is sent empty; detailGuid comes from the field set in the click listener.
        helper.setRequestParamsRealPost(new String[][]{
                {"sourceUrl", ""},
                {"detailGuid", detailGuid},
                {"orderGuid", orderGuid}
        });
        helper.sendPostAutoPaserRealNoDialog(pdtInOutBean, PdtInOutBean.class);
    }

    /**
     * 取消装车
     */
    private void loadCarPdtOut(final int position) {
        // Mirrors loadCarPdtIn: marks the captured item as unloaded, then marks the entry with the
        // same guid in dataAllList.
        final OrderDetailBean.DataEntity.DetailEntity loadItem = dataList.get(position);
        XUtilsHelper<PdtInOutBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.DRIVER_PDTOUT,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            pdtInOutBean = (PdtInOutBean) msg.obj;
                            if (pdtInOutBean.isState()) {
                                loadItem.setIn(false);
                                adapter.notifyDataSetChanged();
                                ToastUtil.showCenter(SearchOrderGoodsActivity.this, "取消成功");

                                String guid = loadItem.getGuid();
                                // The isAllIn field is left as it was; only a load response sets
                                // it.
                                for (int i = 0; i < dataAllList.size(); i++) {
                                    OrderDetailBean.DataEntity.DetailEntity bean = dataAllList.get(i);
                                    if (guid.equals(bean.getGuid())) {
                                        bean.setIn(false);
                                        break;
                                    }
                                }
                            }
                        }
                        return true;
                    }
                }));
        helper.setRequestParamsRealPost(new String[][]{
                {"sourceUrl", ""},
                {"detailGuid", detailGuid},
                {"orderGuid", orderGuid}
        });
        helper.sendPostAutoPaserRealNoDialog(pdtInOutBean, PdtInOutBean.class);
    }

    /**
     * 获得品种数据
     */
    private void loadTypes() {
        // Loads the category tree. Both drawer adapters and every drawer listener are created
        // inside the success branch, so until the response arrives the filter panel has no
        // contents and its buttons do nothing.
        XUtilsHelper<StockTypesBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.caimaiTypes,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            stockTypesBean = (StockTypesBean) msg.obj;
                            // The first category's children fill the child list at first, matching
                            // nowLeftPos 0 and the setChoosed(true) applied to the first category
                            // below.
                            childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) stockTypesBean.getData().get(0).getChild();

                            drawerSonAdapter = new PlSonAdapter(SearchOrderGoodsActivity.this, childBeansList, R.layout.item_pl_lv_son);
                            plSonListView.setAdapter(drawerSonAdapter);
                            // The All header reuses the child row layout. Tapping it flips its
                            // checkbox through performClick, then chooses or clears every child of
                            // the current category.
                            allView = LayoutInflater.from(SearchOrderGoodsActivity.this).inflate(R.layout.item_pl_lv_son, null);
                            CustomFontTextView tv = (CustomFontTextView) allView.findViewById(R.id.name);
                            tv.setText("全部");
                            allView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CheckBox checkbox_all = (CheckBox) allView.findViewById(R.id.check_cb);
                                    checkbox_all.performClick();
                                    if (((CheckBox) allView.findViewById(R.id.check_cb)).isChecked()) {
                                        drawerSonAdapter.chooseAll();
                                    } else {
                                        drawerSonAdapter.unChooseAll();
                                    }
                                }
                            });
                            plSonListView.addHeaderView(allView);

                            stockTypesBean.getData().get(0).setChoosed(true);
                            drawerFatherAdapter = new PlFatherAdapter(SearchOrderGoodsActivity.this, R.layout.item_pl_rv_father, stockTypesBean.getData());
                            plFatherRecyclerView.setLayoutManager(new LinearLayoutManager(SearchOrderGoodsActivity.this, LinearLayoutManager.VERTICAL, false));
                            plFatherRecyclerView.setAdapter(drawerFatherAdapter);

                            //设置 checkFukucun 选中监听
                            checkFukucun.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only toggles the flag and swaps the left drawable between
                                    // check_fang and uncheck_fang. setBounds is needed because
                                    // setCompoundDrawables draws nothing without bounds.
                                    isOnlyFukucun = !isOnlyFukucun;
                                    Drawable drawable = getResources().getDrawable(isOnlyFukucun ? R.drawable.check_fang : R.drawable.uncheck_fang);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    checkFukucun.setCompoundDrawables(drawable, null, null, null);
                                }
                            });

                            //重置侧滑
                            plReset.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //重置全部状态
                                    for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                        for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                            stockTypesBean.getData().get(i).getChild().get(j).setChoosed(false);
                                        }
                                        stockTypesBean.getData().get(i).setChooseState(0);
                                    }
                                    drawerSonAdapter.notifyDataSetChanged();
                                    drawerFatherAdapter.notifyDataSetChanged();

                                    typeCode = "";
                                    isOnlyFukucun = false;
                                    Drawable drawable = getResources().getDrawable(R.drawable.uncheck_fang);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    checkFukucun.setCompoundDrawables(drawable, null, null, null);

                                    drawerLayout.closeDrawers();
                                }
                            });

                            //确定筛选
                            plSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Builds typeCode: a category whose chooseState is 2
                                    // contributes its own code; otherwise each of its chosen
                                    // children contributes a code. With category A fully chosen
                                    // and children B1 and B3 of B chosen, the buffer holds
                                    // A,B1,B3, and removing the trailing comma gives A,B1,B3.
                                    StringBuffer buffer = new StringBuffer("");
                                    for (int i = 0; i < stockTypesBean.getData().size(); i++) {
                                        if (stockTypesBean.getData().get(i).getChooseState() == 2) {
                                            buffer.append(stockTypesBean.getData().get(i).getTypeCode());
                                            buffer.append(",");
                                        } else {
                                            for (int j = 0; j < stockTypesBean.getData().get(i).getChild().size(); j++) {
                                                if (stockTypesBean.getData().get(i).getChild().get(j).isChoosed()) {
                                                    buffer.append(stockTypesBean.getData().get(i).getChild().get(j).getTypeCode());
                                                    buffer.append(",");
                                                }
                                            }
                                        }
                                    }
                                    // When nothing is chosen the buffer is empty, so deleteCharAt
                                    // is skipped and typeCode is cleared.
                                    if (buffer.length() != 0) {
                                        buffer = buffer.deleteCharAt(buffer.length() - 1);
                                        typeCode = buffer.toString();
                                    } else {
                                        typeCode = "";
                                    }

                                    //加载搜索数据
                                    getSearchData();
                                    drawerLayout.closeDrawers();
                                }
                            });
                        }
                        return true;
                    }
                }));
        helper.sendPostAutoPaserNoDialogReal(stockTypesBean, StockTypesBean.class);
    }

    /**
     * The left-hand category list of the drawer. Each row's check icon reflects chooseState: 0
     * hides it, 1 shows choose_one for a partly chosen category, and any other value shows
     * check_true.
     */
    public class PlFatherAdapter extends QuickAdapter<StockTypesBean.DataBean> {
        public PlFatherAdapter(Context context, int layoutResId, List<StockTypesBean.DataBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, final StockTypesBean.DataBean item, final int position) {
            helper.setText(R.id.name, item.getTypeName());
            // isChoosed stays true on every category that was ever tapped, so the nowLeftPos check
            // is what limits the white background and tag to the one current row.
            if (item.isChoosed() && position == nowLeftPos) {
                helper.getView(R.id.tag).setVisibility(View.VISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
                helper.getView(R.id.pl_father_ll).setBackgroundColor(getResources().getColor(R.color.background));
            }
            if (item.getChooseState() == 0) {
                helper.getImageView(R.id.check_iv).setVisibility(View.INVISIBLE);
            } else if (item.getChooseState() == 1) {
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.choose_one);
                helper.getImageView(R.id.check_iv).setVisibility(View.VISIBLE);
            } else {
                helper.getImageView(R.id.check_iv).setBackgroundResource(R.drawable.check_true);
                helper.getImageView(R.id.check_iv).setVisibility(View.VISIBLE);
            }

            // Tapping a category switches the child list to its children by updating both
            // childBeansList and the child adapter's data, then rebinds so the highlight moves.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 改变childBeansList的值,notify一下，那么SonAdapter会跟着改变
                     */
                    childBeansList = (ArrayList<StockTypesBean.DataBean.ChildBean>) item.getChild();
                    nowLeftPos = position;
                    item.setChoosed(true);
                    drawerSonAdapter.setmDatas(childBeansList);

                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The right-hand child list. Its helper methods read the activity field childBeansList, so
     * they act on the category currently shown at nowLeftPos.
     */
    public class PlSonAdapter extends CommonAdapter<StockTypesBean.DataBean.ChildBean> {

        public PlSonAdapter(Context ct, ArrayList<StockTypesBean.DataBean.ChildBean> list, int layoutId) {
            super(ct, list, layoutId);
        }

        @Override
        public void convert(final ViewHolder helper, final StockTypesBean.DataBean.ChildBean item, int position1) {
            // Besides filling the row, each bind recomputes the current category's state from all
            // its children and writes it to stockTypesBean at nowLeftPos: 2 when all are chosen, 1
            // when some are, 0 when none. The All checkbox is checked only in the first case.
            helper.setText(R.id.name, item.getTypeName());
            ((CheckBox) helper.getView(R.id.check_cb)).setChecked(item.isChoosed());
            //判断是否全选并通知父布局
            if (isChooseAll()) {
                ((CheckBox) allView.findViewById(R.id.check_cb)).setChecked(true);
                stockTypesBean.getData().get(nowLeftPos).setChooseState(2);
            } else {
                ((CheckBox) allView.findViewById(R.id.check_cb)).setChecked(false);
                if (isChooseed()) {//有一个选中，设置父布局选中不全
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(1);
                } else {
                    stockTypesBean.getData().get(nowLeftPos).setChooseState(0);
                }
            }
            // Rebinding the categories lets their check icons show the newly written state.
            drawerFatherAdapter.notifyDataSetChanged();//父布局通知改变

            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // performClick toggles the checkbox first, then its new checked state is
                    // copied into the item. notifyDataSetChanged rebinds the rows so the category
                    // state and the All checkbox are recomputed.
                    helper.getView(R.id.check_cb).performClick();
                    if (((CheckBox) helper.getView(R.id.check_cb)).isChecked()) {
                        item.setChoosed(true);
                    } else {
                        item.setChoosed(false);
                    }

                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Marks every child of the current category as chosen and rebinds, which drives the
         * category to state 2 through convert.
         */
        public void chooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                childBeansList.get(i).setChoosed(true);
            }
            notifyDataSetChanged();
        }

        public void unChooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                childBeansList.get(i).setChoosed(false);
            }
            notifyDataSetChanged();
        }

        /**
         * Returns true for an empty list because no child fails the check; isChooseed returns
         * false in that case.
         */
        public boolean isChooseAll() {
            for (int i = 0; i < childBeansList.size(); i++) {
                if (!childBeansList.get(i).isChoosed()) {
                    return false;
                }
            }
            return true;
        }

        public boolean isChooseed() {
            for (int i = 0; i < childBeansList.size(); i++) {
                if (childBeansList.get(i).isChoosed()) {
                    return true;
                }
            }
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIsAllIn(String str) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the subscriber is live only during the
        // activity's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
