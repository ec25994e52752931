/*
 * Lets the user choose which stock batches supply one order line's required weight, or view and
 * reset batches already chosen. initViews reads the order line guid and product name from the
 * Intent, sets up the list and starts two requests. loadData fetches the batches plus the required
 * weight and unit, and getWareList fills a warehouse picker whose choice, like the search text,
 * re-runs loadData. Checking rows draws down offsetWeight, the weight still uncovered, and save
 * posts the checked batches only once it is zero. The labels on btnSave and btnReset double as the
 * mode flag: 保存/取消 for choosing, 重置/关闭 once the server reports the line as batched.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareHousingManagerBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderBatchBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderBatchListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * <pre>
 *     desc   : 订单--修改批次
 * </pre>
 */
public class OrderPiCiModifyActivity extends BaseActivity {


    /**
     * Filled by the generated ViewBinder during ButterKnife.bind; these fields are package-private
     * so that class can assign them, and they are null after unbind.
     */
    CustomFontTextView nameTv;
    CustomFontTextView requireWeightTv;
    LinearLayout layout1;
    CustomFontTextView offsetWeightTv;
    LinearLayout layout2;
    CustomFontTextView sureWeightTv;
    LinearLayout layout3;
    CustomFontTextView warehouseTv;
    LinearLayout warehouseLayout;
    ClearEditText etSearch;
    RecyclerView recyclerView;
    HeaderBarView headView;//标题栏
    CustomFontTextView btnReset;
    CustomFontTextView btnSave;
    ConstraintLayout layoutOrder;
    LinearLayout searchLayout;
    ImageView noDataIv;
    CustomFontTextView noDataTv;
    LinearLayout emptyPage;

    private BaseQuickAdapter<OrderBatchListBean.DataBeanX.DataBean, BaseViewHolder> dataAdapter;
    /**
     * Points at the batch list of the latest response, so save() walks the same item objects whose
     * checked flag and reduce weight the row clicks have set.
     */
    private ArrayList<OrderBatchListBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    private OrderBatchListBean orderBatchListBean;
    private BaseBean baseBean;
    private WareHousingManagerBean wareBean;
    private OptionsPickerView pvOptions;

    private String guid = "";
    private String pdtName = "";
    /**
     * Required weight as text from the last batch response; empty until the first response
     * arrives.
     */
    private String weight = "";
    /**
     * Weight still to be covered by checked batches. It starts at the required weight, drops by
     * each checked batch and rises again on uncheck. For example, with 10 required, checking
     * batches of 4 and then 8 leaves 6 and then 0; save() refuses while it is above zero.
     */
    private double offsetWeight = 0;
    /**
     * Key of the warehouse chosen in the picker; empty after reset, when the label shows 全部仓库.
     */
    private String wareCode = "";
    private String unit = "";

    private String pdtBathKeyWord = "";
    /**
     * Becomes false once a checked row has taken all of the remaining weight. While it is false,
     * convert disables every unchecked row, so no further batch can be added until a row is
     * unchecked or the list reloads.
     */
    private boolean isCanClickItem = true;

    /**
     * These labels are both shown and compared: btnSave showing commitStr means choosing mode, and
     * btnReset's label picks between closing the screen and cancelling the selection.
     */
    private final String commitStr = "保存";
    private final String resetStr = "重置";
    private final String cancelStr = "取消";
    private final String finishStr = "关闭";

    @Override
    protected void loadLayout() {
        // Binding needs the content view already set, since each required id is looked up in the
        // inflated layout.
        setContentView(R.layout.activity_order_pi_ci_modify);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
    }

    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(new View.OnClickListener() {//设置返回
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, reloads the list with the new keyword;
                // each reload also restores offsetWeight and unlocks the rows from the response.
                pdtBathKeyWord = etSearch.getText().toString().trim();
                loadData();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label decides the action: 保存 saves the selection, and any other label (重置 in
                // batched mode) asks the server to reset the batches.
                if (commitStr.equals(btnSave.getText().toString())) {
                    save();
                } else {
                    reset();
                }
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭 just leaves. 取消 clears every checked flag on the adapter's items, unlocks the
                // rows and restores the remaining weight to the full required weight, so the
                // confirmed weight shows 0 again.
                if (finishStr.equals(btnReset.getText().toString())) {//关闭
                    finish();
                } else if (cancelStr.equals(btnReset.getText().toString())) {//取消
                    for (int i = 0; i < dataAdapter.getData().size(); i++) {
                        dataAdapter.getData().get(i).setChecked(false);
                    }
                    isCanClickItem = true;
                    dataAdapter.notifyDataSetChanged();
                    offsetWeight = Double.parseDouble(weight);
                    offsetWeightTv.setText(offsetWeight + unit);
                    sureWeightTv.setText("0");
                }
            }
        });
        warehouseLayout.setOnClickListener(new View.OnClickListener() { //选择仓库
            @Override
            public void onClick(View view) {
                // pvOptions exists only after getWareList has received a non-empty warehouse list,
                // so until then a tap does nothing.
                if (pvOptions != null) {
                    pvOptions.show();
                }
            }
        });
    }

    @Override
    protected void process() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields once more after super.onCreate returns, looking them up in
        // whatever layout is set by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // guid identifies the order line and is sent with each list, save and reset request;
        // pdtName is the first title, replaced by a mode-specific title when the batch list
        // arrives.
        guid = intent.getStringExtra("guid");
        pdtName = intent.getStringExtra("pdtName");
        headView.setTitleText(pdtName);
        initRecyclerView();
        loadData();
        getWareList();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataAdapter = new BaseQuickAdapter<OrderBatchListBean.DataBeanX.DataBean,
                BaseViewHolder>(R.layout.item_order_pici_modify, dataList) {
            @Override
            protected void convert(final BaseViewHolder helper, final OrderBatchListBean.DataBeanX.DataBean item) {
                helper.setText(R.id.pi_ci_num, item.getBatchCode());
                helper.setText(R.id.weight_tv, item.getBatchWeight());
                helper.setText(R.id.price_tv, item.getBatchPrice() + "元/" + unit);
                helper.setText(R.id.amount_tv, item.getBatchAmount() + "元");
                helper.setText(R.id.supplier_name_tv, item.getSupplierName());
                helper.setText(R.id.remark_tv, item.getRemark());

                final TextView reduceWeightTv = helper.getView(R.id.reduce_weight_tv);
                final CheckBox checkBox = helper.getView(R.id.checkbox);
                final ConstraintLayout itemLayout = helper.getView(R.id.item_layout);
                // The mode is read from btnSave's label. In choosing mode the checkbox shows and
                // rows are enabled, unless another row has locked the selection, in which case
                // only checked rows stay clickable. In batched mode rows are disabled and the box
                // is hidden.
                if (commitStr.equals(btnSave.getText().toString())) {//保存状态，重置不让点击
                    checkBox.setVisibility(View.VISIBLE);
                    if (isCanClickItem) {
                        itemLayout.setEnabled(true);
                    } else {
                        itemLayout.setEnabled(item.isChecked());
                    }
                } else {
                    itemLayout.setEnabled(false);
                    checkBox.setVisibility(View.GONE);
                }
                // The checkbox and reduce label are restored from the item on every bind, since
                // recycled views keep the previous row's state.
                checkBox.setChecked(item.isChecked());
                reduceWeightTv.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
                if (item.isChecked()) {
                    reduceWeightTv.setText("-" + item.getReduceWeight());
                }

                // A fresh listener per bind captures this row's views and item, so a click changes
                // only this item's flag.
                helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any click unlocks first; only the branch that takes the whole remainder
                        // locks again.
                        isCanClickItem = true;
                        checkBox.setChecked(!checkBox.isChecked());
                        item.setChecked(checkBox.isChecked());
                        if (checkBox.isChecked()) {
                            reduceWeightTv.setVisibility(View.VISIBLE);
                        } else {
                            reduceWeightTv.setVisibility(View.GONE);
                        }
                        if (item.isChecked()) {
                            // A batch heavier than the remaining weight is only partly taken.
                            // Example with 6 remaining: a batch of 4 takes 4 and leaves 2. A batch
                            // of 8, or one of exactly 6, takes 6, sets the remainder to 0 and
                            // locks the other rows.
                            if (offsetWeight > Double.parseDouble(item.getBatchWeight())) {
                                // BigDecimal built from strings keeps decimal weights exact, so
                                // 0.3 minus 0.1 gives 0.2 rather than a binary rounding error.
                                offsetWeight = new BigDecimal(String.valueOf(offsetWeight))
                                        .subtract(new BigDecimal(item.getBatchWeight())).doubleValue();
                                reduceWeightTv.setText("-" + item.getBatchWeight());
                                // The amount taken is stored on the item so uncheck can give back
                                // exactly that much and save can send it as this batch's weight.
                                item.setReduceWeight(item.getBatchWeight());
                            } else {
                                isCanClickItem = false;
                                reduceWeightTv.setText("-" + offsetWeight);
                                item.setReduceWeight(String.valueOf(offsetWeight));
                                offsetWeight = 0;
                            }
                        } else {
                            // Unchecking adds back what this row took, read from the weight
                            // stored on the item. Because isCanClickItem was set true above,
                            // the other rows unlock again.
                            offsetWeight = new BigDecimal(String.valueOf(offsetWeight))
                                    .add(new BigDecimal(item.getReduceWeight())).doubleValue();
                        }
                        // Rebinding all rows applies the new lock state to the other rows' enabled
                        // flags.
                        notifyDataSetChanged();
                        try {
                            // The confirmed weight is the required weight minus what remains;
                            // failures in these helpers are swallowed and leave both labels
                            // unchanged.
                            sureWeightTv.setText(StringUtils.subtract(weight, String.valueOf(offsetWeight)) + unit);
                            offsetWeightTv.setText(StringUtils.setScale2(String.valueOf(offsetWeight)) + unit);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(dataAdapter);
    }

    /**
     * 加载批次列表
     */
    public void loadData() {
        // Each call makes one request with its own Handler; only a success message with a true
        // state is acted on, and anything else leaves the screen as it was.
        XUtilsHelper<OrderBatchListBean> xUtilsHelper = new XUtilsHelper<>(OrderPiCiModifyActivity.this,
                SystemState.Root_Url_new + SystemState.ORDER_PICI_MODIFY_LIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    orderBatchListBean = (OrderBatchListBean) msg.obj;
                    if (orderBatchListBean != null && orderBatchListBean.isState()) {
                        OrderBatchListBean.DataBeanX data = orderBatchListBean.getData();
                        if (data != null) {
                            // Each successful load starts the selection over: rows unlocked,
                            // remaining weight equal to the required weight from the response, and
                            // confirmed weight shown as 0.00.
                            isCanClickItem = true;
                            unit = data.getUnit();
                            nameTv.setText(data.getPdtName());
                            requireWeightTv.setText(data.getWeight() + unit);
                            offsetWeightTv.setText(data.getWeight() + unit);
                            try {
                                // If the weight does not parse, offsetWeight and weight both keep
                                // their previous values.
                                offsetWeight = Double.parseDouble(data.getWeight());
                                weight = data.getWeight();
                            } catch (Exception e) {
                            }
                            sureWeightTv.setText("0.00");
                            // Batched lines hide the order summary and search and switch the
                            // buttons to 重置/关闭, which convert and the click handlers then read as
                            // the mode.
                            if (data.isBatched()) {
                                layoutOrder.setVisibility(View.GONE);
                                searchLayout.setVisibility(View.GONE);

                                btnSave.setText("重置");
                                btnReset.setText("关闭");
                                headView.setTitleText("【" + pdtName + "】出库批次");
                            } else {
                                layoutOrder.setVisibility(View.VISIBLE);
                                searchLayout.setVisibility(View.VISIBLE);

                                btnSave.setText("保存");
                                btnReset.setText("取消");
                                headView.setTitleText("确认【" + pdtName + "】批次");
                            }
                            if (data.getData() != null && data.getData().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyPage.setVisibility(View.GONE);
                                dataList.clear();
                                dataList = (ArrayList<OrderBatchListBean.DataBeanX.DataBean>) data.getData();
                                dataAdapter.replaceData(data.getData());
                            } else {
                                // An empty or missing batch list shows the empty page in place of
                                // the recycler and leaves no items for save() to find checked.
                                dataList.clear();
                                dataAdapter.replaceData(dataList);
                                recyclerView.setVisibility(View.GONE);
                                emptyPage.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                return false;
            }
        }));
        // weight is empty on the first request and afterwards carries the required weight from the
        // previous response; wareCode and the keyword narrow the list.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"guid", guid},
                {"weight", weight},
                {"wareCode", wareCode},
                {"pdtBathKeyWord", pdtBathKeyWord}
        });
        xUtilsHelper.sendPostAutoPaserRealNoDialog(orderBatchListBean, OrderBatchListBean.class);
    }

    /**
     * 保存
     */
    public void save() {
        // Collects each checked batch as its guid plus the weight taken from it (reduceWeight),
        // which can be less than the batch weight for the row that took the remainder.
        ArrayList<OrderBatchBean.DataBean> list = new ArrayList<>();
        boolean flag = false;
        for (int i = 0; i < dataList.size(); i++) {
            OrderBatchListBean.DataBeanX.DataBean bean = dataList.get(i);
            if (bean.isChecked()) {
                flag = true;
                OrderBatchBean.DataBean dataBean = new OrderBatchBean.DataBean();
                dataBean.setGuid(bean.getGuid());
                dataBean.setWeight(bean.getReduceWeight());
                list.add(dataBean);
            }
        }
        if (!flag) {
            ToastUtil.showCenter(OrderPiCiModifyActivity.this, "请选择一个批次");
            return;
        }
        // Above zero means the checked batches cover less than the required weight; zero is
        // reached only by a row that took the whole remainder.
        if (offsetWeight > 0) {
            ToastUtil.showCenter(OrderPiCiModifyActivity.this, "确认量<需求量,无法保存");
            return;
        }
        Gson gson = new Gson();
        // The selection goes to the server as one JSON array string in the batchs parameter,
        // alongside orderDetailGuid.
        final String batchs = gson.toJson(list);
        XUtilsHelper<BaseBean> xUtilsHelper = new XUtilsHelper<>(OrderPiCiModifyActivity.this,
                SystemState.Root_Url_new + SystemState.ORDER_PICI_MODIFY_SAVE, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = (BaseBean) msg.obj;
                    if (baseBean != null) {
                        if (baseBean.isState()) {
                            // Success closes the screen; a false state shows the server's message
                            // and keeps the selection.
                            finish();
                            ToastUtil.showCenter(OrderPiCiModifyActivity.this, "保存成功");
                        } else {
                            ToastUtil.showCenter(OrderPiCiModifyActivity.this, baseBean.getMsg());
                        }
                    }
                }
                return false;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"orderDetailGuid", guid},
                {"batchs", batchs}
        });
        xUtilsHelper.sendPostAutoPaserReal(baseBean, BaseBean.class);
    }

    /**
     * 重置
     */
    public void reset() {
        // Asks the server to reset this order line's batches. On success it clears the warehouse
        // filter and keyword and reloads the list, so the buttons and title follow the fresh
        // isBatched value.
        XUtilsHelper<BaseBean> xUtilsHelper = new XUtilsHelper<>(OrderPiCiModifyActivity.this,
                SystemState.Root_Url_new + SystemState.ORDER_PICI_MODIFY_RESET, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = (BaseBean) msg.obj;
                    if (baseBean != null) {
                        if (baseBean.isState()) {
                            ToastUtil.showCenter(OrderPiCiModifyActivity.this, "重置成功");
                            wareCode = "";
                            pdtBathKeyWord = "";
                            etSearch.setText("");
                            warehouseTv.setText("全部仓库");
                            loadData();
                        } else {
                            ToastUtil.showCenter(OrderPiCiModifyActivity.this, baseBean.getMsg());
                        }
                    }
                }
                return false;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"guid", guid}
        });
        xUtilsHelper.sendPostAutoPaserReal(baseBean, BaseBean.class);
    }

    /**
     * 获取仓库列表
     */
    public void getWareList() {
        XUtilsHelper<WareHousingManagerBean> xUtilsHelper = new XUtilsHelper<>(OrderPiCiModifyActivity.this,
                SystemState.Root_Url_new + SystemState.GET_CANG_KU, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    wareBean = (WareHousingManagerBean) msg.obj;
                    if (wareBean != null) {
                        if (wareBean.isState()) {
                            // Picker labels come from getListValue and the matching keys from
                            // getListKey, kept in two lists at the same index; an empty or failed
                            // response leaves pvOptions null.
                            if (wareBean.getData() != null && wareBean.getData().size() > 0) {
                                ArrayList<String> values = new ArrayList<>();
                                ArrayList<String> list = new ArrayList<>();
                                for (int i = 0; i < wareBean.getData().size(); i++) {
                                    WareHousingManagerBean.DataBean dataBean = wareBean.getData().get(i);
                                    values.add(dataBean.getListValue());
                                    list.add(dataBean.getListKey());
                                }
                                initTypePick(values, list);
                            }
                        }
                    }
                }
                return false;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"permissionCode", "STOCK_LIST"}
        });
        xUtilsHelper.sendPostAutoPaserRealNoDia(wareBean, WareHousingManagerBean.class);
    }

    //选择窗
    private void initTypePick(final ArrayList<String> names, final ArrayList<String> values) {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                wareCode = values.get(options1);
                warehouseTv.setText(names.get(options1));
                loadData();
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build();
        pvOptions.setPicker(names);
    }
}
