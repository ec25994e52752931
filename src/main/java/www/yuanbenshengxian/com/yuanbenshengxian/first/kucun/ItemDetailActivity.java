/*
 * Shows stock details for one product: a stats header, the stock flow list for one chosen day, and
 * a detail dialog for a tapped flow row. Intent extras give the product code, the starting
 * warehouse, the title and a permission flag. loadNetData then sends three independent requests,
 * and each result comes back through its own Handler callback. Several members are shared between
 * those callbacks: wareCode and checkDate feed the requests, and unit, set from the stats result,
 * is appended in list rows and in the dialog. Picking a warehouse reloads both stats and list, but
 * picking a date reloads only the list. loadList posts checkDate and fills the adapter that
 * initViews creates, so initViews must run before loadNetData.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kucun;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.kucun.bean.DialogItemBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.kucun.bean.PdtListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.kucun.bean.PdtListItemBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.kucun.bean.PdtStatBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.ManagerListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 库存流水详情
 */
public class ItemDetailActivity extends BaseActivity {

    /**
     * Starts empty, so rows and dialogs built before the stats response arrives show numbers with
     * no unit after them.
     */
    private String unit = "";
    /**
     * Each of these three fields holds the latest parsed response of one request, and is also
     * passed back in when that request is sent again.
     */
    private PdtStatBean statBean;
    private PdtListBean listBean;
    private PdtListItemBean itemBean;
    /**
     * Appended to the stats and flow URLs, so every request is tied to this single product.
     */
    private String pdtCode;
    private TimePickerView pvTime;
    /**
     * The day that the flow list is requested for, in yyyy-MM-dd form. It starts as today and is
     * changed only by the date picker.
     */
    private String checkDate;
    /**
     * The list the flow adapter was built on. Click positions index into it, so it must stay the
     * adapter's own data.
     */
    private ArrayList<PdtListBean.DataEntity> dataList;
    private BaseQuickAdapter<PdtListBean.DataEntity, BaseViewHolder> adapter;
    /**
     * An empty value is the picker's all-warehouses choice. initViews replaces this default with
     * the intent extra, which is null when the extra is absent.
     */
    private String wareCode = "";
    private ManagerListBean ckListBean;
    private OptionsPickerView pvOptionsCk;
    /**
     * When the value is "1", loadStat shows dashes in place of price and amount.
     */
    private String specialPermission = "";

    // Bound by ItemDetailActivity$$ViewBinder
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    TextView tvPrice;
    TextView tvPriceUnit;
    TextView tvCount;
    TextView tvCountUnit;
    TextView tvAmount;
    TextView tvAmountUnit;
    TextView tvChuku;
    TextView tvChukuUnit;
    TextView tvRuku;
    TextView tvRukuUnit;
    TextView tvPandian;
    TextView tvPandianUnit;
    TextView tvDate;
    RelativeLayout btnDate;
    RecyclerView recyclerView;
    TextView tvMax;
    TextView tvMin;
    LinearLayout layoutMinMax;
    CustomFontTextView cangKu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields through the generated ItemDetailActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {
    }

    @Override
    protected void setAllClick() {
    }

    @Override
    protected void initViews() {

        Intent intent = getIntent();
        pdtCode = intent.getStringExtra("pdtCode");
        wareCode = intent.getStringExtra("wareCode");
        specialPermission = intent.getStringExtra("specialPermission");
        titleBarCommonTvTitle.setText(intent.getStringExtra("pdtName"));
        cangKu.setText(intent.getStringExtra("wareCodeName"));
        titleBarCommonIvOperate2.setVisibility(View.GONE);
        titleBarCommonIvOperate3.setVisibility(View.GONE);


        initRecyclerView();

        initTimePicker();
    }

    @Override
    protected void loadLayout() {

        setContentView(R.layout.activity_item_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

        loadStat();
        loadList();
        loadCkList();
    }

    /**
     * Handles only the three ids that the binder wires, and ignores any other id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.btn_date:
                pvTime.show();
                break;
            case R.id.cang_ku:
                // pvOptionsCk exists only after loadCkList has succeeded, so a tap before then
                // does nothing.
                if (pvOptionsCk != null) {
                    pvOptionsCk.show();
                }
                break;
        }
    }

    /**
     * Sets up the flow list. Each row shows the flow type, the time, the current unit and the
     * signed weight. Tapping a row fetches that flow's detail unless batch mode is on.
     */
    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        dataList = new ArrayList<>();
        adapter = new BaseQuickAdapter<PdtListBean.DataEntity, BaseViewHolder>(R.layout.item_kucun_detail, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, PdtListBean.DataEntity item) {

                helper.setText(R.id.tv_type, item.getFlowTypeStr());
                helper.setText(R.id.tv_time, item.getFlowTimeStr());
                // unit is read when a row is bound, so rows already on screen keep the old unit
                // until they are bound again.
                helper.setText(R.id.tv_unit, unit);

                String weight = item.getWeight();
                // A negative flow is recognised only by a minus sign in the weight text. For
                // example, "-3.5" is drawn in colorKui and "3.5" in TextColor20. A null weight
                // throws here.
                if (weight.contains("-")) {
                    helper.setTextColor(R.id.tv_count, getResources().getColor(R.color.colorKui));
                } else {
                    helper.setTextColor(R.id.tv_count, getResources().getColor(R.color.TextColor20));
                }
                helper.setText(R.id.tv_count, weight);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {

                // Row taps open the detail dialog only when SystemState.OPEN_BATH is not the
                // string "TRUE". Any other value, including null, allows the tap.
                if (!"TRUE".equals(SystemState.OPEN_BATH)) {

                    PdtListBean.DataEntity item = dataList.get(position);
                    // The flow guid and the flow type together select the detail record. The type
                    // also decides the dialog layout in showItemDialog.
                    loadItemDetail(item.getFlowGuid(), item.getFlowType());
                }
            }
        });

        recyclerView.setAdapter(adapter);
        // bindToRecyclerView comes before setEmptyView(int), because that overload inflates the
        // empty layout against the bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_page_center);
    }

    /**
     * Fetches the warehouses that the STOCK_LIST permission code allows, and builds the warehouse
     * picker from them. Only a TAG_SUCCESS message with a true state is handled; any other result
     * leaves the picker unbuilt, so the warehouse label stays inert.
     */
    private void loadCkList() {

        XUtilsHelper<ManagerListBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.GET_CANG_KU, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {

                    ckListBean = (ManagerListBean) msg.obj;
                    if (ckListBean != null && ckListBean.isState()) {

                        List<ManagerListBean.DataEntity> data = ckListBean.getData();
                        // names and values are parallel lists whose indexes match. Index 0 is the
                        // all-warehouses entry with the empty key. For example, warehouses A (key
                        // k1) and B (key k2) give names [all, A, B] and values ["", k1, k2].
                        List<String> names = new ArrayList<>();
                        List<String> values = new ArrayList<>();
                        names.add("全部仓库");
                        values.add("");
                        for (int i = 0; i < data.size(); i++) {

                            names.add(data.get(i).getListValue());
                            values.add(data.get(i).getListKey());
                        }
                        initCkTypePick(names, values);
                    }
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"permissionCode", "STOCK_LIST"}
        });
        helper.sendPostAutoPaserReal(ckListBean, ManagerListBean.class);
    }

    /**
     * Builds the warehouse picker. Choosing an entry sets the label and wareCode from the same
     * index, then reloads the stats and the list for the current checkDate. Each successful
     * loadCkList replaces the picker.
     */
    private void initCkTypePick(List<String> names, List<String> values) {

        pvOptionsCk = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                cangKu.setText(names.get(options1));
                wareCode = values.get(options1);

                loadStat();
                loadList();
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择仓库")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        // Only one level of options is given, so only options1 carries a meaningful index in the
        // selection callback.
        pvOptionsCk.setPicker(names);
    }

    /**
     * Sets checkDate to today and builds a day picker that offers year, month and day only. Its
     * range runs from a fixed start day up to the moment the picker is built.
     */
    private void initTimePicker() {

        Calendar curDate = Calendar.getInstance();
        checkDate = DateTime.convertDateTime(curDate.getTime(), "yyyy-MM-dd");
        tvDate.setText("库存动态：" + checkDate);

        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();

        // A chosen date reloads only the flow list. loadStat does not send checkDate, so the stats
        // header does not depend on the date.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                checkDate = DateTime.convertDateTime(date, "yyyy-MM-dd");
                tvDate.setText("库存动态：" + checkDate);

                loadList();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setDate(curDate)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setRangDate(startDate, endDate)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDecorView((RelativeLayout) findViewById(R.id.body))
                .setLabel("年", "月", "日", "", "", "")
                .build();
    }

    /**
     * Shows the flow detail as a key–value list inside a dialog. The flowType string picks a case
     * number, and the case number picks the title and the rows. Most numbers and money get the
     * unit, "元" or "元/unit" appended; for example, weight 12 with unit kg shows as "12kg" and
     * price 3 as "3元/kg".
     */
    private void showItemDialog(PdtListItemBean.DataEntity data, String flowType) {

        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        // The dialog is shown before its window content is replaced. If getWindow returns null,
        // the dialog stays up with its default content.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_kucun_detail);
        alertDialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        window.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.cancel();
            }
        });

        RecyclerView recyclerView = (RecyclerView) window.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final ArrayList<DialogItemBean> dDataList = new ArrayList<>();
        // Cases 0–2 are stock checks, 3–6 are stock-outs and 7–9 are stock-ins. A flowType with no
        // case keeps -1, which reaches default and gives an empty list under the layout's own
        // title. A null flowType throws in the switch.
        int flag = -1;
        switch (flowType) {
            case "BUYIN":
                flag = 9;
                break;
            case "RETURNIN":
                flag = 8;
                break;
            case "PROCESSOUT":
                flag = 5;
                break;
            case "PROCESSIN":
                flag = 7;
                break;
            case "OTHEROUT":
                flag = 6;
                break;
            case "ORDEROUT":
                flag = 3;
                break;
            case "RETURNOUT":
                flag = 4;
                break;
            case "CHECKLESS":
                flag = 2;
                break;
            case "CHECKMORE":
                flag = 0;
                break;
            case "CHECKEQUAL":
                flag = 1;
                break;
        }
        switch (flag) {
            case 0:
            case 1:
            case 2:
                tvTitle.setText("盘点");
                // All three check outcomes share the same rows. For example, "CHECKLESS" maps to 2
                // and gets the check rows.
                dDataList.add(new DialogItemBean("盘点时间", data.getTime()));
                dDataList.add(new DialogItemBean("盘点员", data.getCheckPersonName()));
                dDataList.add(new DialogItemBean("盘点前", data.getBeginWeight() + unit));
                dDataList.add(new DialogItemBean("盘点后", data.getAfterWeight() + unit));
                dDataList.add(new DialogItemBean("盘点结果", data.getCheckResult()));
                String deviateReason = data.getDeviateReason();
                // An empty reason is shown as "无". Any other value is shown unchanged.
                dDataList.add(new DialogItemBean("原因", "".equals(deviateReason) ? "无" : deviateReason));
                break;
            case 3:
                tvTitle.setText("出库");
                dDataList.add(new DialogItemBean("出库时间", data.getTime()));
                dDataList.add(new DialogItemBean("出库类型", data.getFlowType()));
                dDataList.add(new DialogItemBean("出库数量", data.getWeight() + unit));
                dDataList.add(new DialogItemBean("出库单价", data.getPrice() + "元/" + unit));
                dDataList.add(new DialogItemBean("出库金额", data.getAmount() + "元"));
                dDataList.add(new DialogItemBean("采购商", data.getBuyerName()));
                String keeperName = data.getKeeperName();
                // The keeper row is skipped when the keeper name is empty, and only in case 3; the
                // other cases always add it.
                if (!"".equals(keeperName)) {
                    dDataList.add(new DialogItemBean("库管员", keeperName));
                }
                break;
            case 4:
                tvTitle.setText("出库");
                dDataList.add(new DialogItemBean("出库时间", data.getTime()));
                dDataList.add(new DialogItemBean("出库类型", data.getFlowType()));
                // Case 4 has a reason row and a supplier row. Case 6 has the reason row but no
                // person row other than the keeper.
                dDataList.add(new DialogItemBean("出库原因", data.getStockOutReason()));
                dDataList.add(new DialogItemBean("出库数量", data.getWeight() + unit));
                dDataList.add(new DialogItemBean("出库单价", data.getPrice() + "元/" + unit));
                dDataList.add(new DialogItemBean("出库金额", data.getAmount() + "元"));
                dDataList.add(new DialogItemBean("供货商", data.getHandlerName()));
                dDataList.add(new DialogItemBean("库管员", data.getKeeperName()));
                break;
            case 5:
                tvTitle.setText("出库");
                dDataList.add(new DialogItemBean("出库时间", data.getTime()));
                dDataList.add(new DialogItemBean("出库类型", data.getFlowType()));
                dDataList.add(new DialogItemBean("出库数量", data.getWeight() + unit));
                dDataList.add(new DialogItemBean("出库单价", data.getPrice() + "元/" + unit));
                dDataList.add(new DialogItemBean("出库金额", data.getAmount() + "元"));
                dDataList.add(new DialogItemBean("加工员", data.getHandlerName()));
                dDataList.add(new DialogItemBean("库管员", data.getKeeperName()));
                break;
            case 6:
                tvTitle.setText("出库");
                dDataList.add(new DialogItemBean("出库时间", data.getTime()));
                dDataList.add(new DialogItemBean("出库类型", data.getFlowType()));
                dDataList.add(new DialogItemBean("出库原因", data.getStockOutReason()));
                dDataList.add(new DialogItemBean("出库数量", data.getWeight() + unit));
                dDataList.add(new DialogItemBean("出库单价", data.getPrice() + "元/" + unit));
                dDataList.add(new DialogItemBean("出库金额", data.getAmount() + "元"));
                dDataList.add(new DialogItemBean("库管员", data.getKeeperName()));
                break;
            case 7:
                tvTitle.setText("入库");
                dDataList.add(new DialogItemBean("入库时间", data.getTime()));
                dDataList.add(new DialogItemBean("入库类型", data.getFlowType()));
                dDataList.add(new DialogItemBean("入库数量", data.getWeight() + unit));
                dDataList.add(new DialogItemBean("入库单价", data.getPrice() + "元/" + unit));
                dDataList.add(new DialogItemBean("入库金额", data.getAmount() + "元"));
                dDataList.add(new DialogItemBean("加工员", data.getHandlerName()));
                dDataList.add(new DialogItemBean("库管员", data.getKeeperName()));
                break;
            case 8:
                tvTitle.setText("入库");
                dDataList.add(new DialogItemBean("入库时间", data.getTime()));
                dDataList.add(new DialogItemBean("入库类型", data.getFlowType()));
                dDataList.add(new DialogItemBean("入库数量", data.getWeight() + unit));
                dDataList.add(new DialogItemBean("入库单价", data.getPrice() + "元/" + unit));
                dDataList.add(new DialogItemBean("入库金额", data.getAmount() + "元"));
                dDataList.add(new DialogItemBean("采购商", data.getBuyerName()));
                dDataList.add(new DialogItemBean("库管员", data.getKeeperName()));
                break;
            case 9:
                tvTitle.setText("入库");
                dDataList.add(new DialogItemBean("入库时间", data.getTime()));
                dDataList.add(new DialogItemBean("入库类型", data.getFlowType()));
                dDataList.add(new DialogItemBean("入库数量", data.getWeight() + unit));
                dDataList.add(new DialogItemBean("入库单价", data.getPrice() + "元/" + unit));
                dDataList.add(new DialogItemBean("入库金额", data.getAmount() + "元"));
                dDataList.add(new DialogItemBean("采买员", data.getHandlerName()));
                dDataList.add(new DialogItemBean("库管员", data.getKeeperName()));
                break;
            default:
                break;
        }

        recyclerView.setAdapter(new BaseQuickAdapter<DialogItemBean, BaseViewHolder>(R.layout.item_kucun_dialog, dDataList) {
            @Override
            protected void convert(BaseViewHolder helper, DialogItemBean item) {

                // The divider shows on every row except the last. With 6 rows, positions 0–4 show
                // it and position 5 hides it.
                helper.setGone(R.id.divider, helper.getLayoutPosition() != dDataList.size() - 1);
                helper.setText(R.id.tv_key, item.getKey());
                helper.setText(R.id.tv_value, item.getValue());
            }
        });
    }

    /**
     * Fetches the product's stock totals for wareCode, sets unit, and fills the header. It also
     * colours the count against the warning bounds. This request uses the variant of the send
     * method whose name ends in NoDialog.
     */
    private void loadStat() {

        XUtilsHelper<PdtStatBean> helperStat = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.STAT_PDT + pdtCode, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                statBean = (PdtStatBean) msg.obj;
                if (statBean != null) {
                    if (statBean.isState()) {

                        PdtStatBean.DataEntity data = statBean.getData();
                        if (data != null) {

                            // Later list rows and dialogs read this value.
                            unit = data.getUnit();

                            tvCount.setText(data.getStockWeight());
                            tvCountUnit.setText(unit);
                            // This amount text is overwritten just below, either with dashes or
                            // with the same value, depending on specialPermission.
                            tvAmount.setText(data.getStockAmount());
                            tvChuku.setText(data.getStockOut());
                            tvRuku.setText(data.getStockIn());
                            tvPandian.setText(data.getStockCheck());

                            tvChukuUnit.setText(unit);
                            tvRukuUnit.setText(unit);
                            tvPandianUnit.setText(unit);

                            if ("1".equals(specialPermission)) {
                                tvPrice.setText("--");
                                tvAmount.setText("--");
                                tvAmountUnit.setText("");
                                tvPriceUnit.setText("");
                            } else {
                                tvPrice.setText(data.getStockPrice());
                                tvAmount.setText(data.getStockAmount());
                                tvAmountUnit.setText("元");
                                tvPriceUnit.setText("元/" + unit);
                            }

                            String warningMin = data.getWarningMin();
                            String warningMax = data.getWarningMax();
                            // amount holds the stock weight, not money. Double.valueOf throws
                            // NumberFormatException when the weight text is not a number; the
                            // bound parses below do the same.
                            Double amount = Double.valueOf(data.getStockWeight());

                            // If both bounds are set, the count turns colorKui unless it lies
                            // within [min, max]. Each label is coloured against its own bound
                            // only. For example, with min 10, max 50 and stock 60, the upper label
                            // and the count go colorKui and the lower label stays white. If
                            // neither bound is set, the labels stay hidden and the count stays white.
                            layoutMinMax.setVisibility(View.GONE);
                            tvMax.setVisibility(View.GONE);
                            tvMin.setVisibility(View.GONE);
                            tvCount.setTextColor(getResources().getColor(R.color.colorWhite));
                            tvCountUnit.setTextColor(getResources().getColor(R.color.colorWhite));
                            if (!"".equals(warningMin) && !"".equals(warningMax)) {
                                layoutMinMax.setVisibility(View.VISIBLE);
                                tvMax.setVisibility(View.VISIBLE);
                                tvMax.setText("库存上限：" + warningMax + unit);
                                tvMax.setTextColor(getResources().getColor(amount <= Double.parseDouble(warningMax) ? R.color.colorWhite : R.color.colorKui));
                                tvMin.setVisibility(View.VISIBLE);
                                tvMin.setText("库存下限：" + warningMin + unit);
                                tvMin.setTextColor(getResources().getColor(amount >= Double.parseDouble(warningMin) ? R.color.colorWhite : R.color.colorKui));
                                tvCount.setTextColor(getResources().getColor(amount >= Double.parseDouble(warningMin) && amount <= Double.valueOf(warningMax) ? R.color.colorWhite : R.color.colorKui));
                                tvCountUnit.setTextColor(getResources().getColor(amount >= Double.parseDouble(warningMin) && amount <= Double.parseDouble(warningMax) ? R.color.colorWhite : R.color.colorKui));
                            } else if (!"".equals(warningMin)) {
                                layoutMinMax.setVisibility(View.VISIBLE);
                                tvMin.setVisibility(View.VISIBLE);
                                tvMin.setText("库存下限：" + warningMin + unit);
                                tvMin.setTextColor(getResources().getColor(amount >= Double.valueOf(warningMin) ? R.color.colorWhite : R.color.colorKui));
                                tvCount.setTextColor(getResources().getColor(amount >= Double.valueOf(warningMin) ? R.color.colorWhite : R.color.colorKui));
                                tvCountUnit.setTextColor(getResources().getColor(amount >= Double.valueOf(warningMin) ? R.color.colorWhite : R.color.colorKui));
                            } else if (!"".equals(warningMax)) {
                                layoutMinMax.setVisibility(View.VISIBLE);
                                tvMax.setVisibility(View.VISIBLE);
                                tvMax.setText("库存上限：" + warningMax + unit);
                                tvMax.setTextColor(getResources().getColor(amount <= Double.valueOf(warningMax) ? R.color.colorWhite : R.color.colorKui));
                                tvCount.setTextColor(getResources().getColor(amount <= Double.valueOf(warningMax) ? R.color.colorWhite : R.color.colorKui));
                                tvCountUnit.setTextColor(getResources().getColor(amount <= Double.valueOf(warningMax) ? R.color.colorWhite : R.color.colorKui));
                            }
                        } else {
                            // Without data, price, count and amount show dashes. The out, in and
                            // check figures and their units keep whatever they showed before.
                            tvPrice.setText("--");
                            tvPriceUnit.setText("");
                            tvCount.setText("--");
                            tvCountUnit.setText("");
                            tvAmount.setText("--");
                            tvAmountUnit.setText("");
                        }
                    } else {
                        // A response with a false state shows the server message in a toast and
                        // leaves the header unchanged.
                        Toast.makeText(ItemDetailActivity.this, statBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        }));
        helperStat.setRequestParamsRealPost(new String[][]{
                {"wareCode", wareCode},
        });
        helperStat.sendPostAutoPaserRealNoDialog(statBean, PdtStatBean.class);
    }

    /**
     * Fetches the product's stock flows for checkDate and wareCode, and puts them into the list
     * adapter. A false state shows a toast and keeps the current rows.
     */
    private void loadList() {

        XUtilsHelper<PdtListBean> helperList = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.STAT_PDT_FLOW + pdtCode, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                listBean = (PdtListBean) msg.obj;
                if (listBean != null) {
                    if (listBean.isState()) {

                        List<PdtListBean.DataEntity> data = listBean.getData();
                        if (data != null) {

                            // replaceData passes the adapter the new rows.
                            adapter.replaceData(data);

                        } else {
                            // With no data, the backing list is cleared so that the empty page
                            // from initRecyclerView appears in place of stale rows.
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(ItemDetailActivity.this, listBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        }));
        helperList.setRequestParamsRealPost(new String[][]{
                {"time", checkDate},
                {"wareCode", wareCode}
        });
        helperList.sendPostAutoPaserReal(listBean, PdtListBean.class);
    }

    /**
     * Fetches one flow's detail, with guid and flowType as URL path segments and checkDate posted
     * as time. flowType is final because the callback passes it on to showItemDialog. A null data
     * result opens no dialog.
     */
    private void loadItemDetail(String guid, final String flowType) {

        XUtilsHelper<PdtListItemBean> helperItem = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.STAT_PDT_FLOW_Detail + guid + "/" + flowType, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                itemBean = (PdtListItemBean) msg.obj;
                if (itemBean != null) {
                    if (itemBean.isState()) {

                        PdtListItemBean.DataEntity data = itemBean.getData();
                        if (data != null) {

                            showItemDialog(data, flowType);
                        }
                    } else {
                        Toast.makeText(ItemDetailActivity.this, itemBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        }));
        helperItem.setRequestParamsRealPost(new String[][]{
                {"time", checkDate},
        });
        helperItem.sendPostAutoPaserReal(itemBean, PdtListItemBean.class);
    }
}
