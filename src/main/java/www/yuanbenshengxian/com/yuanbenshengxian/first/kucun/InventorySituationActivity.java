/*
 * Shows a stock overview: three header figures from the stock totals endpoint and a paged,
 * sortable product list from the product list endpoint, both filtered by the chosen warehouse.
 * Every list request is built from shared fields (warnFlag, wareCode, sortWay and rtCol), so the
 * warning checkbox, the sort tags and the warehouse picker each change one field and then call
 * getListData, which reloads page 1 and resets paging. Pull-to-refresh reloads both the list and
 * the header, while load-more calls getListDataMore, which asks for pageNumber and appends the
 * rows. The warehouse picker only exists once the warehouse list request has returned.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kucun;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.StockHeadBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.kucun.bean.InventorySituationBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.ManagerListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class InventorySituationActivity<SmartRefreshLayout> extends BaseActivity {

    /**
     * Sent as the pageSize parameter of both list requests; it is a String because request
     * parameters are passed as string pairs.
     */
    private static final String PAGE_SIZE = "20";
    /**
     * These view fields have package access because the generated binder in this package assigns
     * them directly; they stay null until ButterKnife.bind runs.
     */
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView dqkc;
    CustomFontTextView pzNum;
    CustomFontTextView cbNum;
    CustomFontTextView yjspNum;
    CustomFontTextView customFontTextView3;
    CheckBox inventoryWarning;
    CustomFontTextView tag1;
    CustomFontTextView tag2Tv;
    ImageView tag2Iv;
    LinearLayout tag2;
    CustomFontTextView tag4Tv;
    ImageView tag4Iv;
    LinearLayout tag4;
    CustomFontTextView tag3Tv;
    ImageView tag3Iv;
    LinearLayout tag3;
    LinearLayout tagsFatherLl;
    RecyclerView listView;
    /**
     * The full class name is needed because, inside this class, the simple name SmartRefreshLayout
     * refers to the class's own type parameter.
     */
    com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    CustomFontTextView cangKu;
    CheckBox inventoryDynamic;
    /**
     * Holds the last header reply; it is handed to the send call and overwritten by every reply,
     * whether that reply is null or not.
     */
    private StockHeadBean stockHeadBean = null;
    /**
     * sortWay is "", "ASC" or "DESC" and rtCol is "", "PRICE", "WEIGHT" or "AMOUNT"; both stay
     * empty until a sort tag is tapped, and they go out as sortWay and sortCol.
     */
    private String sortWay = "";
    private String rtCol = "";
    /**
     * Page that the next load-more asks for: getListData sets it to 2 because it fetches page 1
     * itself, and each successful load-more reply adds one.
     */
    private int pageNumber = 1;
    /**
     * Passed to the adapter as its initial data; later replies go through setNewData and addData
     * on the adapter.
     */
    private ArrayList<InventorySituationBean.DataBean> List = new ArrayList<InventorySituationBean.DataBean>();
    private BaseQuickAdapter<InventorySituationBean.DataBean,BaseViewHolder> listAdapter;
    private InventorySituationBean stockListBean = null;
    /**
     * Each tag state is 0 for not selected, 2 for descending and 1 for ascending; tag2State and
     * tag3State are declared further down with the same meaning.
     */
    private int tag4State = 0;
    /**
     * 选择仓库——弹框选择器
     */
    private OptionsPickerView pvOptionsCk;
    /**
     * Last warehouse list reply; the picker is built from it only when its state is true.
     */
    private ManagerListBean ckListBean;
    /**
     * "TRUE" while the warning checkbox is checked, empty otherwise.
     */
    private String warnFlag = "";
    /**
     * wareCode is empty for the first picker entry (全部仓库); wareCodeName starts as that entry's
     * label and is passed to the detail screen.
     */
    private String wareCode = "";

    private String wareCodeName="全部仓库";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void process() {
        // Only the header is requested here; the product list and the warehouse list are requested
        // in loadNetData.
        getHeadData();
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarCommonRlOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InventorySituationActivity.this, SearchInventoryGoodsActivity.class));
            }
        });
        // The refresh container, the sort tags and the two checkboxes get their listeners here,
        // after the views are bound.
        initTwinklingView();
        setTagsClick();
        setWarningClcik();
        cangKu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pvOptionsCk is null until a successful warehouse list reply has arrived, so taps
                // before that do nothing.
                if (pvOptionsCk != null) {
                    pvOptionsCk.show();
                }
            }
        });
    }

    /**
     * 初始化相关监听
     */
    private void setWarningClcik() {
        inventoryWarning.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A filter change reloads page 1 through getListData, which also resets load-more
                // paging; the header is not reloaded.
                if (isChecked) {
                    warnFlag = "TRUE";
                } else {
                    warnFlag = "";
                }
                getListData();
            }
        });

        inventoryDynamic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only redraws rows: convert reads this checkbox for each row to show or collapse
                // the dynamic stock line, so no request is needed.
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("库存概况");
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
        // The layout must be set before bind, since bind requires every bound id to be present in
        // it.
        setContentView(R.layout.activity_inventory_situation);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        getListData();
        loadCkList();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(linearLayoutManager);
        // Rows start from the shared List field; each later reply replaces or extends the
        // adapter's data.
        listAdapter = new BaseQuickAdapter<InventorySituationBean.DataBean, BaseViewHolder>(R.layout.item_inventory_list,List) {


            @Override
            protected void convert(BaseViewHolder helper, final InventorySituationBean.DataBean item) {


                // The first three positions get the no1, no2 and no3 badges and every other
                // position hides the badge, which matters because a recycled holder may still show
                // a badge from an earlier row.
                if (helper.getLayoutPosition() == 0) {
                    helper.setImageResource(R.id.item_stocklist_tag, R.drawable.no1);
                    helper.setVisible(R.id.item_stocklist_tag, true);
                } else if (helper.getLayoutPosition() == 1) {
                    helper.setImageResource(R.id.item_stocklist_tag, R.drawable.no2);
                    helper.setVisible(R.id.item_stocklist_tag, true);
                } else if (helper.getLayoutPosition() == 2) {
                    helper.setImageResource(R.id.item_stocklist_tag, R.drawable.no3);
                    helper.setVisible(R.id.item_stocklist_tag, true);
                } else {
                    helper.setVisible(R.id.item_stocklist_tag, false);
                }
                // Rows flagged "TRUE" get the warning color on all their text; the else branch
                // sets the normal colors back explicitly, since a recycled holder keeps the colors
                // of the row it showed before.
                if ("TRUE".equals(item.getWarnFlag())) {
                    helper.setTextColor(R.id.item_stocklist_name, getResources().getColor(R.color.warningText));
                    helper.setTextColor(R.id.item_stocklist_name, getResources().getColor(R.color.warningText));
                    helper.setTextColor(R.id.item_stocklist_tv1, getResources().getColor(R.color.warningText));
                    helper.setTextColor(R.id.item_stocklist_tv2, getResources().getColor(R.color.warningText));
                    helper.setTextColor(R.id.inventory_dynamicTv, getResources().getColor(R.color.warningText));
                    helper.setTextColor(R.id.item_stocklist_format, getResources().getColor(R.color.warningText));
                    helper.setTextColor(R.id.item_stocklist_tv3, getResources().getColor(R.color.warningText));
                } else {
                    helper.setTextColor(R.id.item_stocklist_name, getResources().getColor(R.color.text_black));
                    helper.setTextColor(R.id.item_stocklist_tv1, getResources().getColor(R.color.text_black));
                    helper.setTextColor(R.id.item_stocklist_tv2, getResources().getColor(R.color.text_black));
                    helper.setTextColor(R.id.inventory_dynamicTv, getResources().getColor(R.color.TextColor666));
                    helper.setTextColor(R.id.item_stocklist_format, getResources().getColor(R.color.text_light_gray));
                    helper.setTextColor(R.id.item_stocklist_tv3, getResources().getColor(R.color.text_black));
                }
                helper.setText(R.id.item_stocklist_name, item.getPdtName());
                helper.setText(R.id.item_stocklist_tv2, item.getStockWeight());
                helper.setText(R.id.item_stocklist_format, item.getUnit());
                // When specialPermission is "1", price and amount show as "--" while weight is
                // still shown; the same flag is passed on to the detail screen.
                if ("1".equals(item.getSpecialPermission())) {
                    helper.setText(R.id.item_stocklist_tv1, "--");
                    helper.setText(R.id.item_stocklist_tv3, "--");
                } else {
                    helper.setText(R.id.item_stocklist_tv1, item.getStockPrice());
                    helper.setText(R.id.item_stocklist_tv3, item.getStockAmount());
                }

                // Example: a dynamic weight of "12.5" with unit "kg" shows "(12.5kg)"; a null or
                // empty value clears the text so a recycled holder shows nothing stale.
                if (item.getDynamicStockWeight() != null && !TextUtils.isEmpty(item.getDynamicStockWeight())) {
                    helper.setText(R.id.inventory_dynamicTv, "(" + item.getDynamicStockWeight() + item.getUnit() + ")");
                } else {
                    helper.setText(R.id.inventory_dynamicTv, "");
                }
                // setGone shows the line while the checkbox is checked and collapses it otherwise;
                // the checkbox listener redraws all rows when it changes.
                helper.setGone(R.id.inventory_dynamicTv,inventoryDynamic.isChecked());


                CustomFontTextView textView = helper.getView(R.id.item_stocklist_name);
                // Names longer than 8 characters use size 12 and shorter ones 14, so a 9-character
                // name gets 12; both branches set a size so recycled holders never keep the wrong
                // one.
                if (item.getPdtName().length() > 8) {
                    textView.setTextSize(12);
                } else {
                    textView.setTextSize(14);
                }
                // wareCode and wareCodeName are read at tap time, so the detail screen gets the
                // warehouse that is selected when the row is tapped.
                helper.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(InventorySituationActivity.this, ItemDetailActivity.class);
                        intent.putExtra("pdtCode", item.getPdtCode());
                        intent.putExtra("pdtName", item.getPdtName());
                        intent.putExtra("wareCode", wareCode);
                        intent.putExtra("wareCodeName", wareCodeName);
                        intent.putExtra("specialPermission", item.getSpecialPermission());
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(listAdapter);
    }

    private void loadCkList() {
        // Only a TAG_SUCCESS reply with state true builds the picker; names and values are
        // parallel lists, with index 0 fixed to 全部仓库 and an empty code, and index i+1 holding the
        // server's entry i.
        XUtilsHelper<ManagerListBean> helper = new XUtilsHelper<ManagerListBean>(this, SystemState.Root_Url_new + SystemState.GET_CANG_KU, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    ckListBean = (ManagerListBean) msg.obj;
                    if (ckListBean != null && ckListBean.isState()) {
                        List<ManagerListBean.DataEntity> data = ckListBean.getData();
                        final List<String> names = new ArrayList<>();
                        final List<String> values = new ArrayList<>();
                        names.add("全部仓库");
                        values.add("");
                        for (int i = 0; i < data.size(); i++) {
                            names.add(data.get(i).getListValue());
                            values.add(data.get(i).getListKey());
                        }
                        initCkTypePick(names,values);
                    }
                }
                return false;
            }
        }));
        // Asks for the warehouses under the STOCK_LIST permission code.
        helper.setRequestParamsRealPost(new String[][]{{"permissionCode", "STOCK_LIST"}});
        helper.sendPostAutoPaserReal(ckListBean, ManagerListBean.class);
    }

    private void initCkTypePick(final List<String> names,final List<String> values) {
        //仓库选择器
        pvOptionsCk = new OptionsPickerView.Builder(InventorySituationActivity.this,new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // options1 indexes both lists; for example, choosing index 0 sets wareCode to ""
                // and the label to 全部仓库, and then both the list and the header are reloaded for
                // that warehouse.
                cangKu.setText(names.get(options1));
                wareCode=values.get(options1);
                wareCodeName=names.get(options1);
                getListData();
                getHeadData();
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择仓库")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build();
        // Only the names are shown; the codes stay in the captured values list at the same index.
        pvOptionsCk.setPicker(names);
    }

    /**
     * 初始化下拉，加载更多
     */
    private void initTwinklingView() {
        refresh.setRefreshHeader(new MaterialHeader(InventorySituationActivity.this));
        /**
         * 刷新列表及表头数据
         */
        refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs right after the two requests are sent, so the header
                // animation closes before the replies arrive.
                getListData();
                getHeadData();
                refresh.finishRefresh();
            }

        });
        /**
         * 加载更多---只对list更新
         */
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only appends list rows. The header totals stay as they are. The
                // footer closes when the reply arrives, so no second pull asks for the same page.
                getListDataMore();
            }
        });
    }

    private int tag2State;
    private int tag3State;

    /**
     * Each of the three tags cycles its own state: the first tap from 0 highlights it and sorts
     * DESC (state 2), the next tap sorts ASC (state 1), and the one after that goes back to DESC.
     * Example: tapping tag2 twice sends sortCol PRICE with DESC, then PRICE with ASC.
     */
    private void setTagsClick() {
        tag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearTags resets the other two tags but not this one, so this tag's state keeps
                // cycling while only one tag stays highlighted.
                clearTags(2);
                if (tag2State == 0) {
                    tag2Tv.setTextColor(getResources().getColor(R.color.boss_blue));
                    tag2Iv.setImageResource(R.drawable.jiantou_g2);
                    tag2State = 2;
                    sortWay = "DESC";
                } else if (tag2State == 1) {
                    tag2Iv.setImageResource(R.drawable.jiantou_g2);
                    tag2State = 2;
                    sortWay = "DESC";
                } else if (tag2State == 2) {
                    tag2Iv.setImageResource(R.drawable.jiantou_g);
                    tag2State = 1;
                    sortWay = "ASC";
                }
                // Both the column and the direction are read when getListData builds its request,
                // so they must be set before that call.
                rtCol = "PRICE";
                getListData();
            }
        });

        tag3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cycle as tag2, sorting by WEIGHT.
                clearTags(3);
                if (tag3State == 0) {
                    tag3Tv.setTextColor(getResources().getColor(R.color.boss_blue));
                    tag3Iv.setImageResource(R.drawable.jiantou_g2);
                    tag3State = 2;
                    sortWay = "DESC";
                } else if (tag3State == 1) {
                    tag3Iv.setImageResource(R.drawable.jiantou_g2);
                    tag3State = 2;
                    sortWay = "DESC";
                } else if (tag3State == 2) {
                    tag3Iv.setImageResource(R.drawable.jiantou_g);
                    tag3State = 1;
                    sortWay = "ASC";
                }
                rtCol = "WEIGHT";
                getListData();
            }
        });
        tag4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cycle as tag2, sorting by AMOUNT.
                clearTags(4);
                if (tag4State == 0) {
                    tag4Tv.setTextColor(getResources().getColor(R.color.boss_blue));
                    tag4Iv.setImageResource(R.drawable.jiantou_g2);
                    tag4State = 2;
                    sortWay = "DESC";
                } else if (tag4State == 1) {
                    tag4Iv.setImageResource(R.drawable.jiantou_g2);
                    tag4State = 2;
                    sortWay = "DESC";
                } else if (tag4State == 2) {
                    tag4Iv.setImageResource(R.drawable.jiantou_g);
                    tag4State = 1;
                    sortWay = "ASC";
                }
                rtCol = "AMOUNT";
                getListData();
            }
        });
    }

    /**
     * 重置其他排序标签的状态
     *
     * @param position 当前点击的标签
     */
    private void clearTags(int position) {
        // Positions 2, 3 and 4 reset the other two tags to state 0 with black text and the
        // jiantou_b2 arrow; any other value resets all three.
        if (position == 2) {
            tag3State = 0;
            tag4State = 0;
            tag3Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag3Iv.setImageResource(R.drawable.jiantou_b2);
            tag4Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag4Iv.setImageResource(R.drawable.jiantou_b2);
        } else if (position == 3) {
            tag2State = 0;
            tag4State = 0;
            tag2Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag2Iv.setImageResource(R.drawable.jiantou_b2);
            tag4Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag4Iv.setImageResource(R.drawable.jiantou_b2);
        } else if (position == 4) {
            tag3State = 0;
            tag2State = 0;
            tag3Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag3Iv.setImageResource(R.drawable.jiantou_b2);
            tag2Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag2Iv.setImageResource(R.drawable.jiantou_b2);
        } else {
            tag3State = 0;
            tag2State = 0;
            tag4State = 0;
            tag3Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag3Iv.setImageResource(R.drawable.jiantou_b2);
            tag2Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag2Iv.setImageResource(R.drawable.jiantou_b2);
            tag4Tv.setTextColor(getResources().getColor(R.color.text_black));
            tag4Iv.setImageResource(R.drawable.jiantou_b2);
        }
        // Each tag handler calls getListData right after this, and getListData sets pageNumber to
        // 2 for the next load-more.
        pageNumber = 1;
    }

    private void getHeadData() {
        //获取网络数据
        XUtilsHelper<StockHeadBean> newHelper = new XUtilsHelper<StockHeadBean>(this, SystemState.Root_Url_new + SystemState.STOCK_STAT, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The three figures change only when the reply has state true and non-null data;
                // otherwise they keep their last values.
                stockHeadBean = (StockHeadBean) msg.obj;
                if (stockHeadBean != null && stockHeadBean.isState() && stockHeadBean.getData() != null) {
                    // Concatenating with "" turns the value from getPdtNum into a String before it
                    // reaches setText.
                    pzNum.setText(""+stockHeadBean.getData().getPdtNum());
                    cbNum.setText(stockHeadBean.getData().getAmount());
                    yjspNum.setText(stockHeadBean.getData().getWarnPdtnum());
                }
                return false;
            }
        }));
        // The header is filtered only by warehouse, so sort and warning changes do not reload it.
        newHelper.setRequestParamsRealPost(new String[][]{{"wareCode", wareCode}});
        newHelper.sendPostAutoPaserNoDialogReal(stockHeadBean, StockHeadBean.class);
    }

    /**
     * 刷新
     */
    private void getListData() {
        // Turns load-more back on in case an earlier reply marked the list as having no more data.
        refresh.resetNoMoreData();
        // Set before sending: this request always fetches page 1, so the next load-more must ask
        // for page 2.
        pageNumber = 2;
        //获取网络数据
        XUtilsHelper<InventorySituationBean> newHelper = new XUtilsHelper<InventorySituationBean>(this, SystemState.Root_Url_new + SystemState.stockPdtList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                stockListBean = (InventorySituationBean) msg.obj;
                if (stockListBean != null && stockListBean.isState()) {
                    // An empty reply clears the rows; a failed reply leaves them unchanged.
                    if (stockListBean.getData() != null && stockListBean.getData().size() > 0) {
                        listAdapter.setNewData(stockListBean.getData());
                        // With exactly one page in total the footer is marked as having no more
                        // data; with more pages load-more stays active.
                        if (stockListBean.getPageObj() != null && stockListBean.getPageObj().getTotalPages() == 1) {
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        listAdapter.setNewData(null);
                    }
                }
                return false;
            }
        }));
        // pageNumber is the literal "1" here rather than the field, and pdtName is always empty
        // from this screen.
        newHelper.setRequestParamsRealPost(new String[][]{{"pdtName", ""}, {"warnFlag", warnFlag}, {"wareCode", wareCode}, {"sortWay", sortWay.toString()}, {"sortCol", rtCol.toString()}, {"pageSize", PAGE_SIZE}, {"pageNumber", "1"}});
        newHelper.sendPostAutoPaserRealNoDialog(stockListBean, InventorySituationBean.class);
    }

    /**
     * 加载更多
     */
    private void getListDataMore() {
        XUtilsHelper<InventorySituationBean> newHelper = new XUtilsHelper<InventorySituationBean>(this, SystemState.Root_Url_new + SystemState.stockPdtList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The footer is closed first, whatever the reply, so a failed reply does not leave
                // it spinning.
                refresh.finishLoadMore();
                stockListBean = (InventorySituationBean) msg.obj;
                // Advances only when the reply succeeded. For example, after a refresh
                // pageNumber is 2: this request asks for page 2, and a successful reply makes it 3.
                if (stockListBean != null && stockListBean.isState()) {
                    pageNumber++;
                    // An empty page marks the end of the list, and load-more stays off until
                    // getListData turns it back on.
                    if (stockListBean.getData() != null && stockListBean.getData().size() > 0) {
                        listAdapter.addData(stockListBean.getData());
                    }else{
                        refresh.finishLoadMoreWithNoMoreData();
                    }
                }
                return false;
            }
        }));
        // pageNumber is read when the request is built, so it names the page this reply will fill.
        newHelper.setRequestParamsRealPost(new String[][]{{"pdtName", ""}, {"warnFlag", warnFlag}, {"wareCode", wareCode}, {"sortWay", sortWay.toString()}, {"sortCol", rtCol.toString()}, {"pageSize", PAGE_SIZE}, {"pageNumber", pageNumber + ""}});
        newHelper.sendPostAutoPaserRealNoDialog(stockListBean, InventorySituationBean.class);
    }

}
