/*
 * Shows pending sorting tasks as swipeable cards, one per page, for a single product or a single
 * customer order. On each card the user can record a sorted weight, mark the task out of stock or
 * without stock, print a label on a Bluetooth printer, and add, edit or remove a turnover item. An
 * empty orderGuid extra in the launching intent selects product mode (type 0); any other value
 * selects customer mode (type 1), and that choice routes getList, getNext and the card layout.
 * Each server call goes through XUtilsHelper with a Handler callback, and after a status change,
 * weight upload or print, message 1 on handler reloads the list, which then refreshes the progress
 * header. Card buttons first copy that card's task values into shared fields through
 * setGlobalVariables, and the later upload steps read those fields. An EventBus Intent event
 * writes turnover data into the card at itemPosition, which was recorded when that card's add
 * button opened AddTurnOverActivity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qs.helper.printerJiabo.JBbluetoothPrintUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.BaseCallBackBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortHeadInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortKuWeiBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortPrintBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortingChooseListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.UpLoadSortBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.RepeatedClicksUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class SortingPrintActivity extends BaseActivity {
    private static final int HTTP_SLEEP_TIME = 1600;
    HeaderBarView headView;
    /**
     * Preferences file "sort" supplies userId, grantDate, dlrGuid and realName to the request
     * bodies. It is opened through the application context, so it can be read as soon as this
     * initializer runs.
     */
    private SharedPreferences sp = AppContext.getAppContext().getSharedPreferences("sort", Context.MODE_PRIVATE);
    ImageView productIv;
    CustomFontTextView nameTv;
    CustomFontTextView codeTv;
    CustomFontTextView progressTv;
    CardView cardLayout;
    RecyclerView recyclerView;
    CustomFontTextView sortFinishedTv;
    CustomFontTextView indicatorTv;
    CustomFontTextView btnNextClient;
    CardView layoutBottom;
    /**
     * Backs the adapter when it is built. The list loaders later point this field at the server's
     * list and pass that list to replaceData.
     */
    private ArrayList<SortPrintBean.DataBean> sortList = new ArrayList<>();
    private BaseQuickAdapter<SortPrintBean.DataBean, BaseViewHolder> adapter;
    ImageView ivKuQu;//库区库位
    /**
     * Both sort values are overwritten from the intent in initViews. The product-mode list, whose
     * cards are customers, sends sortTypeClient as its sort, and the customer-mode list sends
     * sortTypeGoods.
     */
    private String sortTypeGoods = "2";
    private String sortTypeClient = "2";
    /**
     * 0 means product mode and 1 means customer mode. It is set once in initViews and read by
     * getList, getNext and every card bind.
     */
    private int type = 0;
    private JBbluetoothPrintUtil jBbluetoothPrintUtil;
    private String pickWeight;
    private SortPrintBean.DataBean printBean;
    /**
     * Copies per label. The long-press dialog raises it for one print, and printHandler sets it
     * back to 1 when that print finishes.
     */
    private int printNum = 1;
    /**
     * Starting value of the print-count dialog; setGlobalVariables replaces it with the card's
     * sale weight or order weight.
     */
    private String choosePrintNumDefault = "1";
    /**
     * Adapter position of the card whose add-turnover button was pressed last. getZzwInfo writes
     * the returned turnover data into the card at this position.
     */
    private int itemPosition;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_sorting_print);
        // Binding right after setContentView fills the view fields from this layout; initViews and
        // setAllClick dereference those fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void initViews() {
        // Pan mode shifts the window to keep the focused weight field visible above the keyboard
        // instead of resizing the horizontal pager.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        jBbluetoothPrintUtil = JBbluetoothPrintUtil.getInstance(this);
        initLoadingDialog();
        // The launching intent must carry extras, because getExtras() is dereferenced on every
        // read here without a null check.
        sortingType = getIntent().getExtras().getString("sortingType");
        sortingTypeUnit = getIntent().getExtras().getString("sortingTypeUnit");
        saleUnitMark = getIntent().getExtras().getString("saleUnitMark");
        sortTypeClient = getIntent().getExtras().getString("sortTypeClient");
        sortTypeGoods = getIntent().getExtras().getString("sortTypeGoods");
        pdtCode = getIntent().getExtras().getString("pdtCode");
        // An empty or absent orderGuid selects product mode. guid then holds the product code and
        // keys the list, header and next-item requests.
        if (TextUtils.isEmpty(getIntent().getExtras().getString("orderGuid"))) {
            headView.setTitleText("按商品分拣");
            sortFinishedTv.setText("该商品已完成分拣");
            btnNextClient.setText("分拣下一个商品");
            type = 0;
            guid = getIntent().getExtras().getString("pdtCode");
            // Without codeX only the label is shown, so the code field never shows the text
            // "null".
            if (getIntent().getExtras().getString("codeX") != null) {
                codeTv.setText("商品编号：" + getIntent().getExtras().getString("codeX"));
            } else {
                codeTv.setText("商品编号：");
            }
            productIv.setVisibility(View.VISIBLE);
            GlideUtil.setImage(this, getIntent().getExtras().getString("pdtUrl"), productIv);
            // Only product mode shows the header storage-location icon, because its click handler
            // looks up pdtCode.
            ivKuQu.setVisibility(View.VISIBLE);
        } else {
            // In customer mode guid holds the order guid, and the header image and
            // storage-location icon are hidden.
            headView.setTitleText("按客户分拣");
            sortFinishedTv.setText("该客户已完成分拣");
            btnNextClient.setText("分拣下一个客户");
            type = 1;
            guid = getIntent().getExtras().getString("orderGuid");
            if (getIntent().getExtras().getString("codeX") != null) {
                codeTv.setText("客户编号：" + getIntent().getExtras().getString("codeX"));
            } else {
                codeTv.setText("客户编号：");
            }
            productIv.setVisibility(View.GONE);
            ivKuQu.setVisibility(View.GONE);
        }
        // The adapter must exist before getList runs, because the list response handler calls
        // adapter.replaceData.
        initRecyclerView();
        getList();
        nameTv.setText(getIntent().getExtras().getString("fatherName"));
        // Registration lets getZzwInfo receive Intent events; onDestroy unregisters this activity.
        EventBus.getDefault().register(this); //注册EventBus
    }

    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loaders show layoutBottom only when no tasks remain, so tapping it moves on to the
        // next product or customer.
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNext();
            }
        });
        ivKuQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up storage locations for the current pdtCode, and uses the header name
                // text as the dialog title.
                getKuQuKuWei(pdtCode, nameTv.getText().toString());
            }
        });
    }

    //接收页面传值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getZzwInfo(Intent intent) {
        // Runs on the main thread. It marks the card at itemPosition as an ADD with hasZzw "1" and
        // isEditZzw "TRUE", so the rebind started by notifyItemChanged shows the turnover block,
        // the edit icon and the delete button. itemPosition must still be a valid index into the
        // adapter's current data when the event arrives.
        if (intent != null) {
            lendNum = intent.getStringExtra("zzwNum");
            SortPrintBean.DataBean bean = adapter.getData().get(itemPosition);
            bean.setZzwGuid(intent.getStringExtra("zzwGuid"));//转运卡Guid
            bean.setZzwName(intent.getStringExtra("zzwName"));//转运卡名称
            bean.setZzwUnit(intent.getStringExtra("zzwUnit"));//转运卡单位
            bean.setRealLendNum(lendNum);//借出数量
            bean.setIsEditZzw("TRUE");//控制转运卡 是否展示
            bean.setHasZzw("1");//1:有转运卡 0: 无转运卡
            bean.setOptType("ADD");//ADD UPDATE DELETE
            Log.d("sortPrintAc", "lendNum=" + lendNum);
            Log.d("sortPrintAc", "zzwGuid=" + bean.getZzwGuid());
            Log.d("sortPrintAc", "zzwName=" + bean.getZzwName());
            Log.d("sortPrintAc", "setHasZzw=" + bean.getHasZzw());
            Log.d("sortPrintAc", "setIsEditZzw=" + bean.getIsEditZzw());
            adapter.notifyItemChanged(itemPosition);
        }
    }

    /**
     * The horizontal LinearLayoutManager and the PagerSnapHelper below make the list page through
     * one card per swipe.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new BaseQuickAdapter<SortPrintBean.DataBean, BaseViewHolder>(R.layout.item_sort_print, sortList) {
            @Override
            protected void convert(BaseViewHolder helper, SortPrintBean.DataBean item) {
                final EditText sort_weight_et = helper.getView(R.id.sort_weight_et);
                final ImageView kuQuIv = helper.getView(R.id.iv_kuQu);
                // The per-card storage-location icon appears only in customer mode, where each
                // card is a product; product mode uses the header icon instead.
                kuQuIv.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
                // The tag marks an EditText that already has the two-decimal watcher. Without it,
                // a recycled holder would stack another watcher on each rebind.
                if (sort_weight_et.getTag(R.id.sort_weight_et) == null) {
                    sort_weight_et.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            limitNum(s, sort_weight_et);
                        }
                    });
                    sort_weight_et.setTag(R.id.sort_weight_et, Boolean.TRUE);
                }
                // With a sale spec mark, the ordered amount shows as sale weight, sale unit and
                // the mark in brackets: weight 2, unit box and mark 10kg give "2box(10kg)".
                // Without a mark it shows order weight and unit.
                if (!TextUtils.isEmpty(item.getSaleSpecMark())) {
                    helper.setText(R.id.order_weight_tv, item.getSaleWeight() + item.getSaleUnit() + "(" + item.getSaleSpecMark() + ")");
                } else {
                    helper.setText(R.id.order_weight_tv, item.getOrderWeight() + item.getUnit());
                }
                // Setting this text fires the watcher, so limitNum also trims the prefilled
                // need-pick weight to two decimals.
                helper.setText(R.id.sort_weight_et, item.getNeedPickWeight());
                helper.setText(R.id.mark_tv, item.getPdtRemark());
                final ImageView product_iv = helper.getView(R.id.product_iv);
                final CustomFontTextView sort_state_que_huo = helper.getView(R.id.sort_state_que_huo);
                final CustomFontTextView sort_state_not_sort = helper.getView(R.id.sort_state_not_sort);
                // In product mode each card is a customer (buyer name and code); in customer mode
                // each card is a product with its image.
                if (type == 0) {
                    helper.setText(R.id.sort_name, item.getBuyerName());
                    helper.setText(R.id.code_title, "客户编号：");
                    helper.setText(R.id.code_tv, item.getBuyerCode());
                    product_iv.setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.sort_name, item.getPdtNameSpec());
                    helper.setText(R.id.code_title, "商品编号：");
                    helper.setText(R.id.code_tv, item.getPdtCustomCode());
                    product_iv.setVisibility(View.VISIBLE);
                    if (item.getSmallImg() != null && !TextUtils.isEmpty(item.getSmallImg())) {
                        GlideUtil.setImage(SortingPrintActivity.this, item.getSmallImg(), product_iv);
                    }
                }
                helper.setText(R.id.sort_weight_unit_tv, item.getSortingTypeUnit());
                // All action buttons and both state badges are hidden first, then the pickStatus
                // switch shows the ones that apply. pickStatus must be non-null, since a switch on
                // a String dereferences it. Any other status leaves the card with no buttons.
                helper.setGone(R.id.btn_que_huo, false);
                helper.setGone(R.id.btn_wu_huo, false);
                helper.setGone(R.id.btn_sort, false);
                helper.setGone(R.id.btn_sort_print, false);
                helper.setGone(R.id.btn_next, false);
                sort_state_not_sort.setVisibility(View.GONE);
                sort_state_que_huo.setVisibility(View.GONE);
                String pickStatus = item.getPickStatus();
                switch (pickStatus) {
                    // A task waiting to be sorted offers out of stock, no stock, sort, and sort
                    // with print.
                    case "WAITPICK":
                        sort_state_not_sort.setVisibility(View.VISIBLE);
                        helper.setGone(R.id.btn_que_huo, true);
                        helper.setGone(R.id.btn_wu_huo, true);
                        helper.setGone(R.id.btn_sort, true);
                        helper.setGone(R.id.btn_sort_print, true);
                        break;
                    // An out-of-stock task hides the out-of-stock button. It also offers the next
                    // button, but only in product mode.
                    case "STOCKOUT":
                        sort_state_que_huo.setVisibility(View.VISIBLE);
                        helper.setGone(R.id.btn_next, type == 0);
                        helper.setGone(R.id.btn_wu_huo, true);
                        helper.setGone(R.id.btn_sort, true);
                        helper.setGone(R.id.btn_sort_print, true);
                        break;
                }
                // lendNum is one field shared by all cards. Binding, editing, deleting and the
                // turnover event all overwrite it; uploadWeight sends the card's own realLendNum.
                lendNum = item.getRealLendNum();
                CustomFontTextView turnover_num = helper.getView(R.id.turnover_num);
                CustomFontTextView turnover_num_tips = helper.getView(R.id.turnover_num_tips);
                CustomFontTextView turnover_name = helper.getView(R.id.turnover_name);
                CustomFontTextView btn_add_zzw = helper.getView(R.id.btn_add_zzw);

                // The count text is rebuilt and any strikethrough left by a DELETE mark on a
                // reused holder is removed, so this card starts with plain, enabled text.
                turnover_num.setText(item.getRealLendNum() + item.getZzwUnit());
                turnover_num.setPaintFlags(turnover_num.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                turnover_num_tips.setPaintFlags(turnover_num_tips.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                turnover_num.setEnabled(true);
                turnover_name.setText(item.getZzwName());
                // The resume button starts hidden on every bind; only the delete handler shows it.
                helper.getView(R.id.btn_resume_zzw).setVisibility(View.GONE);
                // The turnover block shows only when hasZzw is "1" and the name, lend count and
                // unit are all non-empty. Otherwise only the add button shows.
                if ("1".equals(item.getHasZzw())
                        && item.getZzwName() != null && !TextUtils.isEmpty(item.getZzwName()) //转运卡名称
                        && item.getRealLendNum() != null && !TextUtils.isEmpty(item.getRealLendNum())//实发数量
                        && item.getZzwUnit() != null && !TextUtils.isEmpty(item.getZzwUnit())//转运卡单位
                ) {
                    helper.setGone(R.id.btn_add_zzw, false);
                    helper.setGone(R.id.turnover_name, true);
                    helper.setGone(R.id.turnover_info_ll, true);
                } else {
                    helper.setGone(R.id.btn_add_zzw, true);
                    helper.setGone(R.id.turnover_name, false);
                    helper.setGone(R.id.turnover_info_ll, false);
                }
                if ("TRUE".equals(item.getIsEditZzw())) {//显示删除
                    helper.setGone(R.id.btn_delete_zzw, true);
                    // setCompoundDrawables uses the drawable's own bounds, so they must be set
                    // first or the icon draws with zero size.
                    Drawable drawable = getDrawable(R.drawable.icon_sort_edit_zzw);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    turnover_num.setCompoundDrawables(null, null, drawable, null);
                    // Confirming the dialog updates the shown count, the shared lendNum and the
                    // item's realLendNum, which uploadWeight sends as lendNum.
                    turnover_num.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.dealTurnOverNun(SortingPrintActivity.this, item.getZzwName(), item.getRealLendNum(), item.getZzwUnit(), new DialogUtils.OnConfirmListener() {
                                @Override
                                public void onConfirm(String newNum) {
                                    turnover_num.setText(newNum + item.getZzwUnit());
                                    lendNum = newNum;
                                    item.setRealLendNum(newNum);
                                }
                            }, null);
                        }
                    });
                } else {
                    // Clears the edit icon and click listener, so a reused holder does not keep
                    // the previous card's editing.
                    turnover_num.setCompoundDrawables(null, null, null, null);
                    turnover_num.setOnClickListener(null);
                    helper.setGone(R.id.btn_delete_zzw, false);
                }
                // Each card looks up storage locations for its own product code, and uses the
                // product name as the dialog title.
                kuQuIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getKuQuKuWei(item.getPdtCode(), item.getPdtName());
                    }
                });
                helper.getView(R.id.btn_add_zzw).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //获取当前 position
                        itemPosition = helper.getLayoutPosition();
                        Intent intent = new Intent(SortingPrintActivity.this, AddTurnOverActivity.class);
                        startActivity(intent);
                    }
                });
                //有zzwGuid时清空转运卡，否则标记删除并加删除线
                helper.getView(R.id.btn_delete_zzw).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing sets hasZzw to "0" and realLendNum to "0". uploadWeight then
                        // skips the turnover name and count step and sends lendNum "0" with an
                        // empty optType and zzwGuid.
                        if (item.getZzwGuid() != null && !TextUtils.isEmpty(item.getZzwGuid())) {
                            lendNum = "0";
                            item.setZzwGuid("");//转运卡Guid
                            item.setHasZzw("0");//1:有转运卡 0: 无转运卡
                            item.setRealLendNum("0");//借出数量
                            item.setZzwName("");//转运卡名称
                            item.setZzwUnit("");//转运卡单位
                            item.setIsEditZzw("FALSE");//控制转运卡 是否展示
                            item.setOptType("");//ADD UPDATE DELETE
                            helper.setGone(R.id.turnover_name, false);
                            helper.setGone(R.id.turnover_info_ll, false);
                            helper.setGone(R.id.btn_add_zzw, true);
                            helper.getView(R.id.btn_resume_zzw).setVisibility(View.GONE);
                        } else {
                            // Only optType changes on the item; the strikethrough and the disabled
                            // count are view state only. If hasZzw is "1", uploadWeight then sends
                            // an empty turnover name and count.
                            item.setOptType("DELETE");
                            turnover_num.getPaint().setAntiAlias(true);
                            turnover_num_tips.getPaint().setAntiAlias(true);
                            turnover_num_tips.setText("借出数量：");
                            // setFlags replaces the whole flag set, leaving only anti-aliasing and
                            // strikethrough.
                            turnover_num.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                            turnover_num_tips.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                            turnover_num.setEnabled(false);
                            helper.getView(R.id.btn_resume_zzw).setVisibility(View.VISIBLE);
                            helper.getView(R.id.btn_delete_zzw).setVisibility(View.GONE);
                        }
                    }
                });
                helper.getView(R.id.btn_resume_zzw).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Marks the turnover for UPDATE and undoes the DELETE view state;
                        // setFlags(0) removes the strikethrough.
                        item.setOptType("UPDATE");
                        turnover_num.getPaint().setAntiAlias(true);
                        turnover_num_tips.getPaint().setAntiAlias(true);
                        turnover_num_tips.setText("借出数量：");
                        turnover_num.setText(item.getRealLendNum() + item.getZzwUnit());
                        turnover_num.getPaint().setFlags(0);
                        turnover_num_tips.getPaint().setFlags(0);
                        turnover_num.setEnabled(true);
                        helper.getView(R.id.btn_resume_zzw).setVisibility(View.GONE);
                        helper.getView(R.id.btn_delete_zzw).setVisibility(View.VISIBLE);
                    }
                });
                helper.getView(R.id.btn_que_huo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // setGlobalVariables must run first, because onConfirm compares against
                        // nowOrderWeight and uploads with nowGuid and nowPickNO.
                        setGlobalVariables(item);
                        DialogUtils.dealQueHuo(
                                SortingPrintActivity.this,
                                "缺货提示",
                                "",
                                item.getSortingTypeUnit(),
                                new DialogUtils.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String weight) {
                                        //未输入或剩余量满足该分拣任务的下单量时，不能标记缺货
                                        if (TextUtils.isEmpty(weight) || (Double.valueOf(weight) - Double.valueOf(nowOrderWeight) >= 0)) {
                                            ToastUtil.showCenter(SortingPrintActivity.this, "剩余量满足该分拣任务的下单量，请分拣后再标记缺货");
                                            return;
                                        }
                                        // Product mode sends an empty orderGuid. Customer mode
                                        // sends the field guid, which there holds the order guid.
                                        if (TextUtils.isEmpty(getIntent().getExtras().getString("orderGuid"))) {
                                            uploadWeightState("STOCKOUT", "", nowGuid, weight, item.getSortingTypeUnit());
                                        } else {
                                            uploadWeightState("STOCKOUT", guid, nowGuid, weight, item.getSortingTypeUnit());
                                        }

                                    }
                                }, null);
                    }
                });
                helper.getView(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getNext();
                    }
                });
                helper.getView(R.id.btn_wu_huo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setGlobalVariables(item);
                        // The confirmation message comes from a different string resource in each
                        // mode.
                        String string = TextUtils.isEmpty(getIntent().getExtras().getString("orderGuid"))
                                ? getResources().getString(R.string.goodNoGoods)
                                : getResources().getString(R.string.clientNoGoods);
                        DialogUtils.dealWuHuo(
                                SortingPrintActivity.this,
                                "确认无货",
                                string,
                                new DialogUtils.OnCommitListener() {
                                    @Override
                                    public void onCommit() {
                                        if (TextUtils.isEmpty(getIntent().getExtras().getString("orderGuid"))) {
                                            // A no-stock mark sends neither a task guid nor a
                                            // weight; the order key and the unit are the only
                                            // task-specific values.
                                            uploadWeightState("NOSTOCK", "", "", "", item.getSortingTypeUnit());
                                        } else {
                                            uploadWeightState("NOSTOCK", guid, "", "", item.getSortingTypeUnit());
                                        }
                                    }
                                }, null);
                    }
                });
                helper.getView(R.id.btn_sort).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fast-double-click check stops one tap from uploading the same weight
                        // twice.
                        if (!RepeatedClicksUtil.isFastDoubleClick()) {
                            setGlobalVariables(item);
                            // Plain sort goes straight to the threshold check. Sort with print,
                            // below, first passes through the permission and printer check.
                            checkSortThreshold(sort_weight_et.getText().toString().trim(), false, item);
                        }
                    }
                });
                helper.getView(R.id.btn_sort_print).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!RepeatedClicksUtil.isFastDoubleClick()) {
                            setGlobalVariables(item);
                            checkPermission(sort_weight_et.getText().toString().trim(), true, item);
                        }
                    }
                });
                // The long press is set only in product mode. A count above zero from the dialog
                // becomes printNum; zero or less keeps the current printNum. Either way the print
                // path then runs as for a tap.
                if (type == 0) {
                    helper.getView(R.id.btn_sort_print).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            setGlobalVariables(item);
                            DialogUtils.dealPrintNum(SortingPrintActivity.this,
                                    "小票数量确定",
                                    choosePrintNumDefault,
                                    new DialogUtils.OnCommitListenerPrint() {
                                        @Override
                                        public void onCommit(int num) {
                                            if (num > 0) {
                                                printNum = num;
                                            }
                                            checkPermission(sort_weight_et.getText().toString().trim(), true, item);
                                        }
                                    }, null);
                            // Returning true consumes the long press, so the button's click
                            // listener does not also fire.
                            return true;
                        }
                    });
                }
            }

            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                if (holder != null) {
                    // Clearing the Glide request stops a late image load from landing in a holder
                    // that now shows another card.
                    Glide.with(SortingPrintActivity.this).clear((View) holder.getView(R.id.product_iv));
                }
                super.onViewRecycled(holder);
            }
        };
        recyclerView.setHasFixedSize(true);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Opens at the card index passed as itemPos, or at the first card when the extra is
        // absent.
        recyclerView.scrollToPosition(getIntent().getExtras().getInt("itemPos", 0));
    }

    private SortHeadInfoBean headInfoBean;

    private void getList() {
        // Dispatches on type, so list reloads keep the mode chosen in initViews.
        if (type == 0) {
            getListByGood();
        } else {
            getListByClient();
        }
    }

    private void getNext() {
        if (type == 0) {
            getNextByGood();
        } else {
            getNextByClient();
        }
    }

    private SortingChooseListBean sortingChooseListBean;
    /**
     * Key of the current product (type 0) or order (type 1). getNextByGood and getNextByClient
     * move it on, and the list and header requests read it.
     */
    private String guid = "";
    /**
     * nowGuid and nowPickNO hold the task guid and code of the card whose button was pressed last;
     * setGlobalVariables sets both.
     */
    private String nowGuid = "";
    private String nowPickNO = "";
    private String sortingType = "";
    private String sortingTypeUnit = "";
    private String saleUnitMark = "";
    private String pdtCode = "";
    /**
     * Stored as a fraction: setGlobalVariables divides the card's value by 100, so 10 becomes 0.1.
     * A value of 0 turns the threshold check off.
     */
    private double sortThreshold = 0;
    /**
     * Kept as text and parsed at each use. The out-of-stock and threshold checks compare against
     * it.
     */
    private String nowOrderWeight = "";
    private String lendNum = null;

    /**
     * Requests page 1 of unfinished products and takes the first entry with zero or negative
     * stock. It copies that product's key, sorting type, unit, mark, name and code into the
     * fields, then posts a list reload. If no entry qualifies, it shows a toast and returns to
     * SortingChooseActivity. An empty list returns there without a toast.
     */
    private void getNextByGood() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper<SortingChooseListBean>(this, SystemState.Root_Url_Sort + SystemState.sortChooseByGoodList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            sortingChooseListBean = (SortingChooseListBean) msg.obj;
                            if (sortingChooseListBean != null) {
                                if (sortingChooseListBean.isState()) {
                                    if (sortingChooseListBean.getData() != null && sortingChooseListBean.getData().size() > 0) {
                                        boolean getSuccess = false;
                                        for (int i = 0, length = sortingChooseListBean.getData().size(); i < length; i++) {
                                            SortingChooseListBean.DataBean dataBean = sortingChooseListBean.getData().get(i);
                                            //库存量为0，且还未分拣，才可以进入分拣页，否则请求下一个
                                            if (dataBean.getStockNum() > 0) {
                                                continue;
                                            }
                                            getSuccess = true;
                                            guid = dataBean.getGuid();
                                            sortingType = dataBean.getSortingType();
                                            sortingTypeUnit = dataBean.getSortingTypeUnit();
                                            saleUnitMark = dataBean.getSaleUnitMark();
                                            nameTv.setText(dataBean.getName());
                                            // pdtCode follows the new product, so the header
                                            // storage-location icon looks up the product now being
                                            // sorted.
                                            pdtCode = dataBean.getGuid();
                                            if (dataBean.getCodeX() != null) {
                                                codeTv.setText("商品编号：" + dataBean.getCodeX());
                                            } else {
                                                codeTv.setText("商品编号：");
                                            }

                                            // A zero delay posts the reload to the end of the
                                            // message queue rather than calling getList inside
                                            // this callback.
                                            handler.sendEmptyMessageDelayed(1, 0);
                                            break;
                                        }
                                        if (!getSuccess) {
                                            ToastUtil.showCenter(SortingPrintActivity.this, "没有待分拣的商品");
                                            // openActivityAndCloseThis leaves the sorting page
                                            // once no product qualifies.
                                            openActivityAndCloseThis(SortingChooseActivity.class);
                                        }
                                    } else {
                                        openActivityAndCloseThis(SortingChooseActivity.class);
                                    }
                                } else {
                                    checkCodeAndRefresh(sortingChooseListBean.getCode(), false);
                                }
                            }

                        }

                        return true;
                    }
                }));

        // Only page 1 is requested, so the search for a product with no stock covers only that
        // page.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")}, {"grantDate", sp.getString("grantDate", "")},
                {"pdtType", getIntent().getExtras().getString("typeCode")}, {"code", ""}, {"pageNumber", "1"},
                {"status", "FALSE"}, {"sort", getIntent().getExtras().getString("goodsSort")},
                {"groupId", getIntent().getExtras().getString("groupId")}, {"times", getIntent().getExtras().getString("times")},
                {"carGuid", getIntent().getExtras().getString("carGuid")},
        });
        xUtilsHelper.sendPostAutoPaserReal(sortingChooseListBean, SortingChooseListBean.class);
    }

    /**
     * Customer mode takes the first unfinished customer on page 1, with no stock filter, and
     * reloads the list for that order guid.
     */
    private void getNextByClient() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper<SortingChooseListBean>(this, SystemState.Root_Url_Sort + SystemState.sortChooseByClientList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            sortingChooseListBean = (SortingChooseListBean) msg.obj;
                            if (sortingChooseListBean != null) {
                                if (sortingChooseListBean.isState()) {
                                    if (sortingChooseListBean.getData() != null && sortingChooseListBean.getData().size() > 0) {
                                        guid = sortingChooseListBean.getData().get(0).getGuid();
                                        nameTv.setText(sortingChooseListBean.getData().get(0).getName());
                                        if (sortingChooseListBean.getData().get(0).getCodeX() != null) {
                                            codeTv.setText("客户编号：" + sortingChooseListBean.getData().get(0).getCodeX());
                                        } else {
                                            codeTv.setText("客户编号：");
                                        }
                                        handler.sendEmptyMessageDelayed(1, 0);
                                    } else {
                                        openActivityAndCloseThis(SortingChooseActivity.class);
                                    }
                                } else {
                                    checkCodeAndRefresh(sortingChooseListBean.getCode(), false);
                                }
                            }
                        }
                        return true;
                    }
                }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"buyerName", ""}, {"pageNumber", "1"},
                {"status", "FALSE"}, {"sort", getIntent().getExtras().getString("ClientSort")},
                {"groupId", getIntent().getExtras().getString("groupId")}, {"times", getIntent().getExtras().getString("times")},
                {"carGuid", getIntent().getExtras().getString("carGuid")},
        });
        xUtilsHelper.sendPostAutoPaserReal(sortingChooseListBean, SortingChooseListBean.class);
    }

    /**
     * Any message reloads the list for the current mode; the senders use what 1, but the value is
     * never checked.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            getList();
        }
    };
    private SortPrintBean sortPrintBean;

    /**
     * On success with data, the cards replace the old list and the pager shows, and the page
     * indicator appears only when there is more than one card. With an empty list, the finished
     * text and the next button show instead. Either way the header progress is refreshed with guid
     * as the product code.
     */
    private void getListByGood() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper<SortPrintBean>(SortingPrintActivity.this, SystemState.Root_Url_Sort + SystemState.listByPdt,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            sortPrintBean = (SortPrintBean) msg.obj;
                            if (sortPrintBean != null) {
                                if (sortPrintBean.isState()) {
                                    if (sortPrintBean.getData() != null && sortPrintBean.getData().size() > 0) {
                                        sortList.clear();
                                        // The cast requires the parsed data list to be an
                                        // ArrayList.
                                        sortList = (ArrayList<SortPrintBean.DataBean>) sortPrintBean.getData();
                                        adapter.replaceData(sortList);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        sortFinishedTv.setVisibility(View.GONE);
                                        layoutBottom.setVisibility(View.GONE);
                                        if (sortList.size() > 1) {
                                            indicatorTv.setVisibility(View.VISIBLE);
                                        } else {
                                            indicatorTv.setVisibility(View.GONE);
                                        }
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        sortFinishedTv.setVisibility(View.VISIBLE);
                                        indicatorTv.setVisibility(View.GONE);
                                        layoutBottom.setVisibility(View.VISIBLE);
                                    }
                                    getHeaderInfo(guid, "");
                                } else {
                                    checkCodeAndRefresh(sortPrintBean.getCode(), false);
                                }
                            }
                        }
                        return true;
                    }
                }));

        // picked is sent as FALSE. The sorting type, unit and sale-unit mark come from the intent
        // or from the last getNextByGood, so they must match the current product.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"pdtCode", guid},
                {"picked", "FALSE"},
                {"sort", sortTypeClient},
                {"groupId", getIntent().getExtras().getString("groupId")},
                {"times", getIntent().getExtras().getString("times")},
                {"carGuid", getIntent().getExtras().getString("carGuid")},
                {"sortingType", sortingType},
                {"sortingTypeUnit", sortingTypeUnit},
                {"saleUnitMark", saleUnitMark},
                {"sBuyerName", ""},
        });
        xUtilsHelper.sendPostAutoPaserRealNoDia(sortPrintBean, SortPrintBean.class);
    }

    /**
     * Works like getListByGood, but keyed by order guid. It refreshes the header with guid in the
     * orderGuid slot, and its request carries no car or sorting-type values.
     */
    private void getListByClient() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper<SortPrintBean>(SortingPrintActivity.this, SystemState.Root_Url_Sort + SystemState.listByClient,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            sortPrintBean = (SortPrintBean) msg.obj;
                            if (sortPrintBean != null) {
                                if (sortPrintBean.isState()) {
                                    if (sortPrintBean.getData() != null && sortPrintBean.getData().size() > 0) {
                                        sortList.clear();
                                        sortList = (ArrayList<SortPrintBean.DataBean>) sortPrintBean.getData();
                                        adapter.replaceData(sortList);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        sortFinishedTv.setVisibility(View.GONE);
                                        layoutBottom.setVisibility(View.GONE);
                                        if (sortList.size() > 1) {
                                            indicatorTv.setVisibility(View.VISIBLE);
                                        } else {
                                            indicatorTv.setVisibility(View.GONE);
                                        }
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        sortFinishedTv.setVisibility(View.VISIBLE);
                                        indicatorTv.setVisibility(View.GONE);
                                        layoutBottom.setVisibility(View.VISIBLE);
                                    }
                                    getHeaderInfo("", guid);
                                } else {
                                    checkCodeAndRefresh(sortPrintBean.getCode(), false);
                                }
                            }
                        }
                        return true;
                    }
                }));

        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")}, {"grantDate", sp.getString("grantDate", "")},
                {"orderGuid", guid}, {"picked", "FALSE"}, {"sort", sortTypeGoods},
                {"groupId", getIntent().getExtras().getString("groupId")},
                {"times", getIntent().getExtras().getString("times")},
                {"sBuyerName", ""},
        });
        xUtilsHelper.sendPostAutoPaserRealNoDia(sortPrintBean, SortPrintBean.class);
    }

    private BaseCallBackBean baseCallBackBean;

    /**
     * The guid parameter shadows the field guid: the request's guid is the task guid passed in
     * (nowGuid or empty), and orderGuid carries whatever the caller passed. On success the list
     * reloads, and only NOSTOCK shows a success toast.
     */
    private void uploadWeightState(final String state, String orderGuid, String guid, String outWeight, String sortingTypeUnit) {
        XUtilsHelper xUtilsHelper = new XUtilsHelper<BaseCallBackBean>(this,
                SystemState.Root_Url_Sort + SystemState.updateStatus,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            baseCallBackBean = (BaseCallBackBean) msg.obj;
                            if (baseCallBackBean != null) {
                                if (baseCallBackBean.isSuccess()) {
                                    handler.sendEmptyMessageDelayed(1, 0);
                                    if ("NOSTOCK".equals(state)) {
                                        ToastUtil.showCenter(SortingPrintActivity.this, "标记无货成功");
                                    }
                                } else {
                                    checkCodeAndRefresh(baseCallBackBean.getCode(), false);
                                }
                            }
                        }
                        return true;
                    }
                }));

        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"orderGuid", orderGuid},
                {"dlrGuid", sp.getString("dlrGuid", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"userId", sp.getString("userId", "")},
                {"pdtPickNo", nowPickNO},
                {"status", state},
                {"pickPersonName", sp.getString("realName", "")},
                {"guid", guid},
                {"outWeight", outWeight},
                {"sortingTypeUnit", sortingTypeUnit},
                {"saleUnitMark", saleUnitMark},
        });
        xUtilsHelper.sendPostAutoPaserRealNoDia(baseCallBackBean, BaseCallBackBean.class);
    }

    private SortKuWeiBean kuWeiBean;

    /**
     * 获取商品库区库位
     *
     * @param pdtCode
     * @param pdtName
     */
    private void getKuQuKuWei(final String pdtCode, final String pdtName) {
        // The product code is appended to the URL and the body is empty. A storage-location dialog
        // opens only when the response has a true state and at least one entry; otherwise nothing
        // is shown.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<SortKuWeiBean>(this,
                SystemState.Root_Url_new + SystemState.sortKuQuKuWei + pdtCode,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            kuWeiBean = (SortKuWeiBean) msg.obj;
                            if (kuWeiBean.isState() && kuWeiBean.getData().size() > 0) {
                                DialogUtils.showGoodsKuQu(SortingPrintActivity.this, pdtName, (ArrayList<SortKuWeiBean.DataBean>) kuWeiBean.getData());
                            }
                        }
                        return true;
                    }
                }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{

        });
        xUtilsHelper.sendPostAutoPaserRealNoDia(kuWeiBean, SortKuWeiBean.class);
    }

    /**
     * RxPermissions emits true only when all three permissions are granted. If the printer is
     * connected, the flow goes on to the threshold check and upload. Otherwise it only starts
     * connecting, nothing is uploaded, and the user must press again once the printer is
     * connected.
     */
    private void checkPermission(final String pickWeight, final boolean isPrint, final SortPrintBean.DataBean dataBean) {
        RxPermissions rxPermissions = new RxPermissions(SortingPrintActivity.this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (getJBbluetoothPrintUtil().isconnected()) {
                                checkSortThreshold(pickWeight, isPrint, dataBean);
                            } else {
                                getJBbluetoothPrintUtil().setConnect();
                            }
                        } else {
                            ToastUtil.showCenter(AppContext.getAppContext(), "连接蓝牙打印机，需要这些权限");
                        }
                    }
                });
    }

    public JBbluetoothPrintUtil getJBbluetoothPrintUtil() {
        // Created lazily so the permission callback and printHandler can reach the printer helper
        // even if the field has not been set.
        if (jBbluetoothPrintUtil == null) {
            jBbluetoothPrintUtil = JBbluetoothPrintUtil.getInstance(this);
        }
        return jBbluetoothPrintUtil;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the field directly, so it relies on initViews having created the print helper.
        jBbluetoothPrintUtil.unregisterBroadcast();
        EventBus.getDefault().unregister(this);//解绑
    }

    /**
     * 检查是否超出阈值
     *
     * @param pickWeight
     * @param isPrint
     */
    private void checkSortThreshold(final String pickWeight, final boolean isPrint, final SortPrintBean.DataBean dataBean) {
        // An empty weight only shows a toast. Otherwise the relative difference is compared with
        // the threshold: order 10 and pick 11.5 give |1.5/10| = 0.15, which is over 0.1 and asks
        // for confirmation; pick 10.5 gives 0.05 and uploads at once.
        if (TextUtils.isEmpty(pickWeight)) {
            ToastUtil.showCenter(this, "请输入分拣量");
            return;
        }
        try {
            // Order weight 0 makes any non-zero pick an infinite ratio, which asks for
            // confirmation; a pick of 0 then gives NaN, and since NaN compares false the weight
            // uploads directly.
            double orderWeight = Double.parseDouble(nowOrderWeight);
            double pickWeightD = Double.parseDouble(pickWeight);
            double result = (pickWeightD - orderWeight) / orderWeight;
            double resultAbs = Math.abs(result);
            if (sortThreshold > 0 && resultAbs > sortThreshold) {
                DialogUtils.loadingConfirmation(
                        this,
                        "确认分拣",
                        "分拣量超过分拣阈值" + sortThreshold * 100 + "%",
                        new DialogUtils.OnCommitListener() {
                            @Override
                            public void onCommit() {
                                uploadWeight(pickWeight, isPrint, dataBean);
                            }
                        }, null);
            } else {
                uploadWeight(pickWeight, isPrint, dataBean);
            }
        } catch (Exception e) {

        }
    }

    private UpLoadSortBean upLoadSortBean;

    /**
     * 分拣
     *
     * @param pickWeight
     * @param isPrint
     */
    private void uploadWeight(final String pickWeight, final boolean isPrint, final SortPrintBean.DataBean dataBean) {
        // if 有转运卡的商品计算转运卡名称 以及 转运卡数量
        if ("1".equals(dataBean.getHasZzw())) {
            // A DELETE mark blanks the turnover name and count. Otherwise the count joins lend
            // count and unit, so "3" and "box" give "3box".
            if ("DELETE".equals(dataBean.getOptType())) {
                dataBean.setTurnoverName("");//转运卡名称
                dataBean.setZzwNum("");//转运卡数量
            } else {
                dataBean.setTurnoverName(dataBean.getZzwName());//转运卡名称
                dataBean.setZzwNum(dataBean.getRealLendNum() + dataBean.getZzwUnit());//转运卡数量
            }
        }

        // On success with printing, the card and weight are kept for printItem; without printing,
        // a toast shows and the list reloads. Code "500" shows the server message, other failures
        // go to checkCodeAndRefresh, and a null result shows a failure toast.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<UpLoadSortBean>(this,
                SystemState.Root_Url_Sort + SystemState.uploadWeight,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            upLoadSortBean = (UpLoadSortBean) msg.obj;
                            if (upLoadSortBean != null) {
                                if (upLoadSortBean.isState()) {
                                    if (isPrint) {
                                        printBean = null;
                                        printBean = dataBean;
                                        // The store amount unit from the response is copied onto
                                        // the card only when present, so the printed bean keeps
                                        // its old value otherwise.
                                        if (upLoadSortBean.getData() != null && upLoadSortBean.getData().getStoreAmountUnit() != null) {
                                            printBean.setStoreAmountUnit(upLoadSortBean.getData().getStoreAmountUnit());
                                        }
                                        SortingPrintActivity.this.pickWeight = pickWeight;
                                        printItem();

                                    } else {
                                        ToastUtil.showCenter(SortingPrintActivity.this, "分拣成功");
                                        //重新显示该列表
                                        handler.sendEmptyMessageDelayed(1, 0);
                                    }
                                } else {
                                    if ("500".equals(upLoadSortBean.getCode())) {
                                        ToastUtil.showCenter(SortingPrintActivity.this, upLoadSortBean.getMsg());
                                    } else {
                                        checkCodeAndRefresh(upLoadSortBean.getCode(), false);
                                    }
                                }
                            } else {
                                ToastUtil.showCenter(SortingPrintActivity.this, "分拣失败");
                            }
                        }
                        return true;
                    }
                }));

        // pdtPickNo is sent empty here; the task is identified by nowGuid. lendNum, optType and
        // zzwGuid come from the card itself, not from the shared lendNum field.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                // 订单号
                {"pdtPickNo", ""},
                // 任务Guid
                {"guid", nowGuid},
                // 分拣员姓名
                {"pickPerson", sp.getString("realName", "")},
                // 水皮重量，传0
                {"peelWeight", "0"},
                // 分拣量
                {"pickWeight", pickWeight},
                // 下单量
                {"orderWeight", dataBean.getOrderWeight()},
                // 分拣类型
                {"sortingType", dataBean.getSortingType()},
                // 借出数量
                {"lendNum", dataBean.getRealLendNum()},
                // 转运卡状态
                {"optType", dataBean.getOptType()},
                // 转运卡Guid
                {"zzwGuid", dataBean.getZzwGuid()},
        });
        xUtilsHelper.sendPostAutoPaserReal(upLoadSortBean, UpLoadSortBean.class);
    }

    /**
     * 清单打印
     */
    private void printItem() {
        // Copies the fields into locals so the worker thread prints this call's card and weight
        // even if the fields change before it runs.
        final SortPrintBean.DataBean bean = printBean;
        final String weight = pickWeight;
        bean.setConfigListAndGetBitmap();
        new Thread(new Runnable() {
            @Override
            public void run() {
                //等待logo图片下载
                if (bean.isHasLogoPicDownLoad()) {
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        Log.e(getClass().getSimpleName(), Log.getStackTraceString(e));
                    }
                }
                // Message 1 runs the print on the main thread. The worker then waits 2 s and sends
                // 200, which closes the dialog and reloads the list.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = new Object[]{bean, weight};
                printHandler.sendMessage(msg);
                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    Log.e(getClass().getSimpleName(), Log.getStackTraceString(e));
                    loadingDialogDismiss();
                }
                printHandler.sendEmptyMessage(200);
            }
        }).start();
    }

    /**
     * Counts prints started but not yet finished, so the loading dialog closes only after the last
     * one.
     */
    private int printingCount = 0;
    /**
     * what 1 shows the dialog and prints the card and weight carried in msg.obj on the main thread,
     * and what 200 closes it once no print is pending and reloads. Print errors are caught so
     * message 200 still closes the dialog and reloads.
     */
    private Handler printHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                printingCount++;
                try {
                    tipLoadingDialog.getTextView().setText("打印中~");
                    loadingDialogShow();
                    Object[] args = (Object[]) msg.obj;
                    getJBbluetoothPrintUtil().sortLabelPrint((SortPrintBean.DataBean) args[0], (String) args[1], printNum);
                } catch (Throwable e) {
                    Log.e(getClass().getSimpleName(), Log.getStackTraceString(e));
                }

            } else if (msg.what == 200) {
                // The counter drops by one per finished print and is clamped at 0. Two overlapping
                // prints keep the dialog open until both have sent 200.
                if (--printingCount <= 0) {
                    printingCount = 0;
                    loadingDialogDismiss();
                }
                // Resetting printNum makes a long-press count apply to one print only.
                printNum = 1;
                handler.sendEmptyMessageDelayed(1, 0);
            }
        }
    };

    /**
     * Progress is the difference of the two counts over the first: psnd 20 and ps1nd 5 show
     * "15/20". Only one of pdtCode and orderGuid is filled, depending on the mode.
     */
    private void getHeaderInfo(String pdtCode, String orderGuid) {
        XUtilsHelper xUtilsHelper = new XUtilsHelper<SortHeadInfoBean>(this, SystemState.Root_Url_Sort + SystemState.sortTaskSingle,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            headInfoBean = (SortHeadInfoBean) msg.obj;
                            if (headInfoBean != null) {
                                if (headInfoBean.isState()) {
                                    progressTv.setText("分拣进度：" +
                                            (headInfoBean.getData().getPsnd() - headInfoBean.getData().getPs1nd()) +
                                            "/" + headInfoBean.getData().getPsnd());
                                } else {
                                    checkCodeAndRefresh(headInfoBean.getCode(), false);
                                }
                            }

                        }
                        return true;
                    }
                }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"pdtCode", pdtCode},
                {"orderGuid", orderGuid},
                {"sortingType", sortingType},
                {"sortingTypeUnit", sortingTypeUnit},
                {"saleUnitMark", saleUnitMark},
        });
        xUtilsHelper.sendPostAutoPaserRealNoDia(headInfoBean, SortHeadInfoBean.class);
    }

    /**
     * 最多2位小数
     *
     * @param s
     */
    private void limitNum(CharSequence s, EditText editText) {
        // Cuts the text to two decimals, for example "12.345" to "12.34", with the cursor at the
        // end. Each setText fires the watcher again and re-runs this method on the corrected text;
        // that run changes nothing, so the recursion stops.
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        // A lone "." becomes "0.", with the cursor after the dot.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        // A leading zero must be followed by a dot: "05" is cut back to "0", while "0.5" is kept.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }

    private void setGlobalVariables(SortPrintBean.DataBean item) {
        // Copies the pressed card's task values into the shared fields that the out-of-stock,
        // threshold, upload and print-count steps read later. These values hold only until another
        // card's button is pressed.
        nowPickNO = item.getCodeCon();
        nowGuid = item.getGuid();
        // The card's value is divided by 100 to get a fraction, so 15 becomes 0.15.
        sortThreshold = item.getSortThreshold() / 100.0;
        // With a sale spec mark, the print default is the sale weight. Type "PDT" compares against
        // the order weight, and any other type compares against the sale weight. Without a mark,
        // both use the order weight.
        if (!TextUtils.isEmpty(item.getSaleSpecMark())) {
            //有规格
            choosePrintNumDefault = item.getSaleWeight();
            if ("PDT".equals(item.getSortingType())) {
                nowOrderWeight = item.getOrderWeight();
            } else {
                nowOrderWeight = item.getSaleWeight();
            }
        } else {  //无规格
            nowOrderWeight = item.getOrderWeight();
            choosePrintNumDefault = item.getOrderWeight();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
