/*
 * Shows the line items of one existing order and lets the user edit an item's quantities, prices
 * and remark in a dialog, delete an item, or add goods through AddGoodsListActivity, posting each
 * change to the server. loadNetData picks the change endpoint and edit mode from the "status"
 * extra, and onResume reloads the order into dataList, the same list the adapter renders. Edits go
 * through sendEdit on the Rx API service. Deletes and additions post through XUtilsHelper to
 * URL_MODIFY and then reload. loadData relies on initRecyclerView having created dataList and
 * adapter and on loadNetData having set orderId.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.adapter.ModifyOrderRVAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.EditGoodsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.ModifyOrderBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * 描述 : 修改订单
 */

public class ModifyOrderActivity extends BaseActivity {

    /**
     * Used only when logging the exception caught while handling a click on an item's content.
     */
    public final String TAG = getClass().getName();

    /**
     * This field and the view fields below are filled by ModifyOrderActivity$$ViewBinder in
     * ButterKnife.bind and set back to null on unbind.
     */
    RecyclerView recyclerView;

    ImageView btnAddGoods;

    //标题栏控件
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    TwinklingRefreshLayout tklLayout;

    private ModifyOrderRVAdapter adapter;
    /**
     * Latest parsed response of loadData, assigned even when its state is false.
     */
    private ModifyOrderBean orderBean;
    /**
     * The very list handed to the adapter, so dataList.get(position) and
     * adapter.getData().get(position) return the same entry.
     */
    private List<ModifyOrderBean.DataEntity.DetailsEntity> dataList;
    /**
     * Result of the latest add or delete request; both paths share it.
     */
    private BaseBean callBackBean;
    private String orderId;
    /**
     * Stays null when status is neither of the two values handled in loadNetData.
     */
    private String URL_MODIFY;
    // 编辑URL  edit 或  editsyn
    private String editOrSyn;
    /**
     * Besides choosing the endpoint, also decides which dialog rows are shown and whether a store
     * price edit back-calculates the order price.
     */
    private String status;
    /**
     * Comes from the loaded order and is forwarded to AddGoodsListActivity; it is still empty if
     * the add button is pressed before the first load finishes.
     */
    private String byguid = "";
    /**
     * Set from the server; "1" selects the round-down price calculation for discounted items in
     * the order price watcher.
     */
    private String pdtPriceRound = "0";

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_modify_order);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override

    protected void initViews() {
        titleBarCommonTvTitle.setText("修改订单");
        // INVISIBLE rather than GONE keeps the icon's space in the title bar layout.
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
        new TwinklingRefreshLayoutUtil().getPureTwinkling(this, tklLayout);
        initRecyclerView();
    }

    /**
     * 根据进入此界面的状态来判断请求不同的接口地址
     */
    @Override
    protected void loadNetData() {
        // The status extra must be present: switching on a null String throws
        // NullPointerException.
        orderId = getIntent().getStringExtra("orderId");
        status = getIntent().getStringExtra("status");
        // Any other status leaves URL_MODIFY and editOrSyn null, so later add, delete and edit
        // requests have no endpoint or mode.
        switch (status) {
            case "待受理":
                URL_MODIFY = SystemState.Root_Url_new + SystemState.ORDER_EDIT + orderId;
                editOrSyn = "edit";
                break;
            case "待出库":
                URL_MODIFY = SystemState.Root_Url_new + SystemState.ORDER_EDITSYN + orderId;
                editOrSyn = "editsyn";
                break;

        }
    }

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means changes made in AddGoodsListActivity or
        // OrderPiCiModifyActivity show up on return.
        loadData();
    }

    /**
     * Both the back icon and the add-goods button route here through the view binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.btn_add_goods:
                Intent intent = new Intent(this, AddGoodsListActivity.class);
                intent.putExtra("byguid", byguid);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without isAdd set to true are ignored apart from the call to super.
        boolean isAdd = intent.getBooleanExtra("isAdd", false);
        if (isAdd) {
            String data = intent.getStringExtra("addJson");
            // The JSON is parsed into EditGoodsBean and serialised again, so only the fields that
            // class declares are posted under addJson.
            List<EditGoodsBean> editGoodsBeanList = new Gson().fromJson(data, new TypeToken<List<EditGoodsBean>>() {
            }.getType());

            //添加商品后，调用修改接口提交新增商品
            XUtilsHelper<BaseBean> helper = new XUtilsHelper<>(this, URL_MODIFY, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Non-success messages are ignored; a successful state reloads the whole list,
                    // otherwise the server's message is shown.
                    if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                        callBackBean = (BaseBean) msg.obj;
                        if (callBackBean != null && callBackBean.isState()) {
                            loadData();
                        } else if (callBackBean != null) {
                            Toast.makeText(ModifyOrderActivity.this, callBackBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    return false;
                }
            }));

            helper.setRequestParamsRealPost(new String[][]{
                    {"addJson", new Gson().toJson(editGoodsBeanList)}
            });
            helper.sendPostAutoPaserReal(callBackBean, BaseBean.class);
        }
    }

    /**
     * 请求数据 进入此界面的
     */
    private void loadData() {
        // Loads from ORDER_UPDATE_FOR_APP whatever the status; only changes use URL_MODIFY.
        XUtilsHelper<ModifyOrderBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.ORDER_UPDATE_FOR_APP, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    orderBean = (ModifyOrderBean) msg.obj;
                    if (orderBean != null && orderBean.isState()) {
                        byguid = orderBean.getData().getByguid();
                        pdtPriceRound = orderBean.getData().getPdtPriceRound();
                        // The list is cleared and refilled in place so that the adapter's
                        // reference to it stays valid.
                        dataList.clear();
                        dataList.addAll(orderBean.getData().getDetails());
                        adapter.notifyDataSetChanged();
                    }
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"orderId", orderId}
        });
        // The no-dialog variant is used because this runs on every resume.
        helper.sendPostAutoPaserNoDialogReal(orderBean, ModifyOrderBean.class);
    }

    /**
     * 修改订单
     *
     * @param flag     edit 编辑  delete删除
     */
    private void modifyOrder(int position, String flag) {
        // The payload is a JSON array even for one item; it is built the same way for edit and
        // delete.
        List<EditGoodsBean> editGoodsBeanList = new ArrayList<>();
        EditGoodsBean editGoodsBean = new EditGoodsBean();
        // For an edit, the save button has already written the new values into this entity, so
        // they are what gets sent.
        ModifyOrderBean.DataEntity.DetailsEntity detailsEntity = dataList.get(position);
        editGoodsBean.setGuid(detailsEntity.getGuid());
        editGoodsBean.setRemark(detailsEntity.getRemark());
        editGoodsBean.setOrderprice(detailsEntity.getOrderPrice());
        editGoodsBean.setOrderweight(detailsEntity.getOrderWeight());
        editGoodsBean.setStoreprice(detailsEntity.getStorePrice());
        editGoodsBean.setStoreweight(detailsEntity.getStoreWeight());
        editGoodsBeanList.add(editGoodsBean);
        // A flag other than "edit" or "delete" builds the list but sends nothing.
        switch (flag) {
            case "edit":
                String data2Json = new Gson().toJson(editGoodsBeanList);
                Log.e("TAG", "data2Json====" + data2Json);
                // The first attempt is never forced; the server may answer that confirmation is
                // needed.
                sendEdit(position, data2Json, false);
                break;

            case "delete":
                // After a delete the whole list is reloaded instead of removing one row, so
                // positions follow the server's data.
                XUtilsHelper<BaseBean> helper = new XUtilsHelper<>(this, URL_MODIFY, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            callBackBean = (BaseBean) msg.obj;
                            if (callBackBean != null && callBackBean.isState()) {
                                ToastUtil.showCenter(ModifyOrderActivity.this, "删除成功");
                                loadData();
                            } else if (callBackBean != null) {
                                Toast.makeText(ModifyOrderActivity.this, callBackBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        return false;
                    }
                }));

                helper.setRequestParamsRealPost(new String[][]{
                        {"delJson", new Gson().toJson(editGoodsBeanList)}
                });
                helper.sendPostAutoPaserReal(callBackBean, BaseBean.class);
                break;
        }
    }

    /**
     * 编辑商品
     */
    private void sendEdit(final int position, final String data, boolean isForceCommit) {
        // editOrSyn ("edit" for 待受理, "editsyn" for 待出库) tells the service which kind of change
        // this is.
        ApiServiceManager.getLcbApiService().orderAcceptEdit(editOrSyn, orderId, data, isForceCommit)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult>(this, false) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (result != null && result.isState()) {
                            // "updateMaxSaleF" in data asks for confirmation: the server's message
                            // is shown, and on commit the same payload is resent with
                            // isForceCommit true.
                            if ("updateMaxSaleF".equals(result.getData())){
                                DialogUtils.dealOrder(ModifyOrderActivity.this, result.getMsg(), new DialogUtils.OnCommitListener() {
                                    @Override
                                    public void onCommit() {
                                        sendEdit(position, data, true);
                                    }
                                },null);
                            }else {
                                ToastUtil.showCenter(ModifyOrderActivity.this, "修改成功");
                                // Only this row is redrawn, from the entity already holding the
                                // saved values.
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }
                });
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ModifyOrderRVAdapter(R.layout.item_modify_order, dataList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Looked up through the adapter, which holds dataList, so position indexes the
                // same entry used by modifyOrder and showModifyDialog.
                final ModifyOrderBean.DataEntity.DetailsEntity detailsEntity = (ModifyOrderBean.DataEntity.DetailsEntity) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.btn_delete:
                        // With gifts attached the user confirms first; for example gifts A and B
                        // give the message 删除该商品将同步删除赠品A、B.
                        if (detailsEntity.getGifts() != null && detailsEntity.getGifts().size() > 0) {
                            StringBuffer str = new StringBuffer("删除该商品将同步删除赠品");
                            for (int i = 0; i < detailsEntity.getGifts().size(); i++) {
                                str.append(detailsEntity.getGifts().get(i));
                                if (i < detailsEntity.getGifts().size() - 1) {
                                    str.append("、");
                                }
                            }
                            DialogUtils.showZsxDialog(ModifyOrderActivity.this, str.toString(), new DialogUtils.OnCommitListener() {
                                @Override
                                public void onCommit() {
                                    modifyOrder(position, "delete");
                                }
                            });
                        } else {
                            // Items in a group ask for confirmation; any other item is deleted at
                            // once with no prompt.
                            if (detailsEntity.getOdegroupedGuid() != null && !TextUtils.isEmpty(detailsEntity.getOdegroupedGuid())) {
                                // 若该guid不为空，则提示“确定将该商品从组合商品中删除？”
                                DialogUtils.dealOrder(ModifyOrderActivity.this, "确定将该商品从组合商品中删除？", new DialogUtils.OnCommitListener() {
                                    @Override
                                    public void onCommit() {
                                        modifyOrder(position, "delete");
                                    }
                                }, null);
                            } else {
                                modifyOrder(position, "delete");
                            }

                        }
                        break;

                    case R.id.pi_ci_num_layout:
                        Intent intent = new Intent(ModifyOrderActivity.this, OrderPiCiModifyActivity.class);
                        intent.putExtra("guid", detailsEntity.getGuid());
                        intent.putExtra("pdtName", detailsEntity.getPdtName());
                        startActivity(intent);
                        break;

                    // Editable only when isGift is empty and actType is "0"; a null actType enters
                    // the refusal branch, the switch on null throws, and the catch shows 数据异常.
                    case R.id.content://限量，特价，达量，满赠商品不可修改
                        try {
                            if ((detailsEntity.getIsGift() != null && !TextUtils.isEmpty(detailsEntity.getIsGift())) || !"0".equals(detailsEntity.getActType())) {
                                // A gift, or an item with gifts, is refused with the gift message
                                // before actType is checked; for example isGift empty, no gifts
                                // and actType "2" shows the limited-offer message.
                                if ((detailsEntity.getIsGift() != null && !TextUtils.isEmpty(detailsEntity.getIsGift())) || (detailsEntity.getGifts() != null && detailsEntity.getGifts().size() > 0)) {//赠品或含赠品的商品不可修改
                                    ToastUtil.showCenter(ModifyOrderActivity.this, "该商品为含赠品优惠商品，不可修改");
                                } else {
                                    switch (detailsEntity.getActType()) {
                                        case "1":
                                            ToastUtil.showCenter(ModifyOrderActivity.this, "该商品为特价优惠商品，不可修改");
                                            break;
                                        case "2":
                                            ToastUtil.showCenter(ModifyOrderActivity.this, "该商品为限量优惠商品，不可修改");
                                            break;
                                        case "3":
                                            ToastUtil.showCenter(ModifyOrderActivity.this, "该商品为达量优惠商品，不可修改");
                                            break;
                                        case "4":
                                            ToastUtil.showCenter(ModifyOrderActivity.this, "该商品为满赠优惠商品，不可修改");
                                            break;
                                        default:
                                            ToastUtil.showCenter(ModifyOrderActivity.this, "该商品不可修改");
                                            break;
                                    }
                                }
                            } else {
                                showModifyDialog(position, ((ModifyOrderBean.DataEntity.DetailsEntity) adapter.getData().get(position)).getBatchStatus());
                            }
                        } catch (Exception e) {
                            Log.e(TAG, Log.getStackTraceString(e));
                            ToastUtil.showCenter(ModifyOrderActivity.this, "数据异常");
                        }

                        break;
                }
            }
        });
    }

    /**
     * 弹出修改dialog
     */
    private void showModifyDialog(final int position, String batchStatus) {


        // The live list entry, which the save button mutates directly.
        final ModifyOrderBean.DataEntity.DetailsEntity detailsEntity = dataList.get(position);

        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog).create();
        // 折扣
        final String discount = detailsEntity.getDiscount();
        // 下单规格
        final String saleSpec = detailsEntity.getSALEFORMAT().equals(detailsEntity.getFORMAT()) ? "1" : detailsEntity.getSaleSpec();
        //下单是否含税
        final String tax = "TRUE".equals(detailsEntity.getOpContainsTax()) ? "1" : detailsEntity.getTax();
        // Not cancelable, so only the close or save button dismisses it; the dismiss listener then
        // hides the soft keyboard.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                KeyboardUtils.hideSoftInput(ModifyOrderActivity.this);
            }
        });
        // The dialog is shown before setContentView so that the custom layout replaces the content
        // the AlertDialog creates on show.
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_modify_order, null);
        dialog.setContentView(view);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditTexts in this dialog bring up the soft
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ((TextView) (view.findViewById(R.id.tv_title))).setText(detailsEntity.getPdtName());
        ((TextView) (view.findViewById(R.id.tv_xiadan_unit))).setText("下单量（" + detailsEntity.getSALEFORMAT() + "）");
        ((TextView) (view.findViewById(R.id.tv_chuku_unit))).setText("出库量（" + detailsEntity.getFORMAT() + "）");
        final EditText etChukuCount = (EditText) view.findViewById(R.id.et_chuku_count);
        final EditText etXiadanCount = (EditText) view.findViewById(R.id.et_xiadan_count);
        // Initial values are set before each watcher is added, so filling the fields does not trim
        // or mirror anything.
        etXiadanCount.setText(detailsEntity.getOrderWeight());
        etXiadanCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                limitNum(s, etXiadanCount);
                // When pick modify is TRUE, the store quantity follows the order quantity on every
                // change.
                if ("TRUE".equals(detailsEntity.getPdtPickModify())) {
                    etChukuCount.setText(etXiadanCount.getText().toString());
                }
            }
        });
        final EditText etChukuPrice = (EditText) view.findViewById(R.id.et_chuku_price);
        final EditText etXiadanPrice = (EditText) view.findViewById(R.id.et_xiadan_price);
        etXiadanPrice.setText(detailsEntity.getOrderPrice());
        etXiadanPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus check stops the two price watchers from feeding each other: text set
                // from code lands in a field without focus, so its watcher does nothing.
                if (etXiadanPrice.hasFocus()){
                    // The store price is computed from the order price, saleSpec, discount and
                    // tax; the round-down variant is used only when pdtPriceRound is "1" and the
                    // item has a discount.
                    String currentPrice =StringUtils.divideScale20(s.toString(), saleSpec);
                    String storePirce ;
                    if ("1".equals(pdtPriceRound) && "TRUE".equals(detailsEntity.getHasDiscount())) {
                        storePirce = StringUtils.multiplyROUND_DOWN(currentPrice, discount, tax);
                    } else {
                        storePirce = StringUtils.multiply(currentPrice, discount, tax);
                    }

                    etChukuPrice.setText(storePirce);
                    // Trimming happens after the store price was computed, so that price comes
                    // from the untrimmed text.
                    limitNum(s, etXiadanPrice);
                }
            }
        });
        etChukuPrice.setText(detailsEntity.getStorePrice());
        etChukuPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etChukuPrice.hasFocus()){
                    // In 待出库 the order price is worked back from the typed store price with
                    // saleSpec, discount and tax and set to two places; this branch does not limit
                    // decimals on the store price.
                    if ("待出库".equals(status)) {
                        String newPrice = StringUtils.multiplyNoHandScale(s.toString(), saleSpec);
                        newPrice = StringUtils.divideScale20(newPrice, discount);
                        newPrice = StringUtils.divideScale20(newPrice, tax);
                        etXiadanPrice.setText(StringUtils.setScale2(newPrice));
                    } else {
                        limitNum(s, etChukuPrice);
                    }
                }
            }
        });
        etChukuCount.setText(detailsEntity.getStoreWeight());
        etChukuCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                limitNum(s, etChukuCount);
            }
        });

        final EditText etRemark = (EditText) view.findViewById(R.id.et_remark);
        String remark = detailsEntity.getRemark();
        if (remark != null && !TextUtils.isEmpty(remark)) {
            etRemark.setText(remark);
        }


        /* **********************************
         * ===================================
         * 下单加减号点击事件
         * ===================================
         ********************************** */
        final View xiadanMinus = view.findViewById(R.id.xiadan_minus);
        xiadanMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationNum(etXiadanCount, "-");
            }
        });
        final View xiadanPlus = view.findViewById(R.id.xiadan_plus);
        xiadanPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationNum(etXiadanCount, "+");
            }
        });
        /* ==================================
         * 出库加减号点击事件
         * ==================================
         */
        view.findViewById(R.id.chuku_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationNum(etChukuCount, "-");
            }
        });
        view.findViewById(R.id.chuku_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationNum(etChukuCount, "+");
            }
        });

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String xiadanPrice = etXiadanPrice.getText().toString().trim();
                String xiadanCount = etXiadanCount.getText().toString().trim();
                String chukuPrice = etChukuPrice.getText().toString().trim();
                String chukuCount = etChukuCount.getText().toString().trim();
                String remark = etRemark.getText().toString().trim();
                // Only empty fields are rejected; non-empty text is sent as typed.
                if ("".equals(xiadanPrice) || "".equals(xiadanCount) || "".equals(chukuPrice) || "".equals(chukuCount)) {
                    Toast.makeText(ModifyOrderActivity.this, "请正确输入价格和数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Values go into the entity before the request, because modifyOrder reads them
                // from dataList.
                detailsEntity.setOrderPrice(xiadanPrice);
                detailsEntity.setOrderWeight(xiadanCount);
                detailsEntity.setStorePrice(chukuPrice);
                detailsEntity.setStoreWeight(chukuCount);
                detailsEntity.setRemark(remark);
                dialog.dismiss();
                modifyOrder(position, "edit");
            }
        });

        // IsAdd 与 EditAb 均为 FALSE 时隐藏下单加减号，下单量不可编辑
        if ("FALSE".equals(detailsEntity.getIsAdd()) && "FALSE".equals(detailsEntity.getEditAb())) {
            xiadanMinus.setClickable(false);
            xiadanMinus.setVisibility(View.INVISIBLE);
            xiadanPlus.setClickable(false);
            xiadanPlus.setVisibility(View.INVISIBLE);
            etXiadanCount.setEnabled(false);
            etXiadanCount.setBackgroundColor(getResources().getColor(R.color.white));
        }
        //如果为积分商品隐藏价格 IntegralPdtGuid
        if (!TextUtils.isEmpty(detailsEntity.getIntegralPdtGuid())) {
            view.findViewById(R.id.layout_xiadan_price).setVisibility(View.GONE);
            view.findViewById(R.id.layout_chuku_price).setVisibility(View.GONE);
        }
        // In 待受理 only the order side is shown; store quantity and store price are hidden.
        if ("待受理".equals(status)) {
            view.findViewById(R.id.layout_chuku_count).setVisibility(View.GONE);
            view.findViewById(R.id.layout_chuku_price).setVisibility(View.GONE);
        }
        try {
            if ("待出库".equals(status)) {//待出库订单加减号隐藏以及是否可修改

                // A batch status of TRUE locks both quantities; otherwise pick modify FALSE locks
                // only the store quantity.
                if ("TRUE".equals(batchStatus)) {
                    xiadanPlus.setVisibility(View.GONE);//下单量加号
                    xiadanMinus.setVisibility(View.GONE);//下单量减号
                    etChukuCount.setEnabled(false);//出库量输入框不可编辑
                    etXiadanCount.setEnabled(false);//下单量输入框不可编辑
                    view.findViewById(R.id.chuku_minus).setVisibility(View.GONE);//出库量减号
                    view.findViewById(R.id.chuku_plus).setVisibility(View.GONE);//出库量加号

                } else if ("FALSE".equals(detailsEntity.getPdtPickModify())) {
                    etChukuCount.setEnabled(false);//出库量输入框不可编辑
                    view.findViewById(R.id.chuku_minus).setVisibility(View.GONE);
                    view.findViewById(R.id.chuku_plus).setVisibility(View.GONE);

                }
            }
        } catch (Exception e) {
            Log.e("TAG", "showModifyDialog: 返回参数为空" + e.getMessage());
        }
        //自定义大小
        Window windowp = dialog.getWindow();
        // Attributes are changed after show, so the dialog spans the full width and wraps its
        // height.
        WindowManager.LayoutParams layoutParams = windowp.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = 0;
        layoutParams.y = 0;
        dialog.getWindow().setAttributes(layoutParams);

    }

    /**
     * 操作数量
     *
     * @param editText ：数量输入框
     * @param type     ：操作类型
     */
    private void operationNum(EditText editText, String type) {
        String temp = editText.getText().toString();
        // Empty text becomes "0.00"; non-numeric text such as "." makes Double.valueOf throw
        // NumberFormatException.
        if (temp.length() > 0) {
            Double aDouble = Double.valueOf(temp);
            DecimalFormat df = new DecimalFormat("0.00");
            switch (type) {
                case "-":
                    // Minus never goes below zero: "0.60" stays as it is, while "2.5" minus gives
                    // "1.50" and plus gives "3.50".
                    if (aDouble >= 1) {
                        editText.setText(df.format(aDouble - 1));
                    }
                    break;
                case "+":
                    editText.setText(df.format(aDouble + 1));
                    break;
            }
        } else {
            editText.setText("0.00");
        }
        // The cursor moves to the end so further typing appends.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 限制最多两位小数
     *
     * @param s        ：当前输入内容
     * @param editText ：输入框
     */
    private void limitNum(CharSequence s, EditText editText) {
        //限制最多输入两位小数
        if (s.toString().contains(".")) {
            // More than two digits after the point are cut off, for example "3.456" becomes
            // "3.45"; setText calls the watcher again, which then finds nothing left to trim.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        //避免第一个数字为"."
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        //避免第一个数字为"0"
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            // A leading zero followed by a digit keeps only the zero, so typing "07" leaves "0",
            // while "0.5" is kept.
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }


}
