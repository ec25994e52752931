/*
 * Shows a searchable product list for unplanned purchasing, switching between a to-buy tab and an
 * already-bought tab. The tab is kept in HadBuy, which is set from the intent's tag extra and by
 * the tab clicks, and the search text is kept in pdtName. getHttpData uses both to post to one of
 * two endpoints, and a Handler receives the parsed HadBuyListBean and loads it into the list
 * adapter. The adapter renders each row in one of two layouts depending on its weights, and its
 * buttons open entry, detail or modify screens. requestSeq makes sure only the newest request's
 * reply updates the screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.CaiMaiModifyBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.HadBuyListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class AddNoPlanCaiMaiRenwuActivity extends BaseActivity{

    /**
     * Log tag for the parse failures caught in the adapter and in setTotalMoney.
     */
    public final String TAG = getClass().getName();

    /**
     * These fields are filled by the generated binder during loadLayout, so they are null until
     * then and must stay package-visible.
     */
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView addNoplanTaskTag1Tv;
    CustomFontTextView addNoplanTaskTag1Tag;
    LinearLayout addNoplanTaskTag1;
    CustomFontTextView addNoplanTaskTag2Tv;
    CustomFontTextView addNoplanTaskTag2Tag;
    CustomFontTextView noData;
    CustomFontTextView totalMoney;
    LinearLayout addNoplanTaskTag2;
    LinearLayout addNoplanTaskTagLl;
    ClearEditText searchCustomerName;
    LinearLayout addNoplanTaskSearchLl;
    ListView addNoplanTaskListView;
    TwinklingRefreshLayout addNoplanTaskRefresh;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_add_no_plan_cai_mai_renwu);
        // Binding has to follow setContentView, because the required-view lookups search the
        // layout that was just inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        this.titleBarCommonIvOperate3.setVisibility(View.GONE);
        this.titleBarCommonTvTitle.setText("非计划采买任务");
        this.titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNoPlanCaiMaiRenwuActivity.this.finish();
            }
        });
        // initTagsChange runs last, after initAdapter, because chooseTags immediately calls
        // getHttpData, and its reply writes into listAdapter.
        initTwinklingView();
        initAdapter();
        initTagsChange();
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void onResume(){
        super.onResume();
        // Reloads the current tab each time the screen comes to the foreground, so changes made in
        // screens launched from the rows show up. On first display this repeats the request fired
        // by chooseTags, and requestSeq keeps only the later reply.
        getHttpData(HadBuy , false);
    }

    @Override
    protected void setAllClick() {

        /**
         * 搜素结果：监听EditText文字输入变化及点击软键盘的搜索按钮的响应事件
         */
        searchCustomerName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 输入的文字改变时回调，进行接口调用
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke, including clearing the field, stores the text and posts a new
                // search for the current tab. Passing true selects the no-dialog send, and the
                // sequence check in getHttpData drops replies to earlier keystrokes.
                pdtName = s.toString();
                getHttpData(HadBuy , true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        searchCustomerName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            /**
             * 点击输入法的搜索按钮时回调的方法
             */
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and returning true consumes it.
                // Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) searchCustomerName.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Reposts the query even when the text has not changed since the last
                    // keystroke, so pressing search always refreshes the list.
                    pdtName = v.getText().toString();
                    getHttpData(HadBuy , true);


                    return true;
                }

                return false;
            }
        });
    }

    /**
     * 初始化刷新操作
     */
    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil trlu = new TwinklingRefreshLayoutUtil();
        trlu.getPureTwinkling(this, addNoplanTaskRefresh);
    }

    /**
     * 标签改变点击事件
     */
    private void initTagsChange(){
        addNoplanTaskTag1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTags(1);
            }
        });
        addNoplanTaskTag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTags(2);
            }
        });
        // The tag extra picks the starting tab and defaults to 1 when absent. date is read before
        // chooseTags because the purchased-list request sends it; it is null when the extra is
        // missing.
        HadBuy = getIntent().getIntExtra("tag",1);
        date = getIntent().getStringExtra("date");
        chooseTags(HadBuy);
    }

    /**
     * 选择标签改变请求地址
     */
    private void chooseTags(int tag){
        // Tags 1 and 2 highlight their own tab, grey the other one, set HadBuy, swap the hint and
        // the visibility of the total, then reload. Tag 3 opens the purchased list with the tab
        // row hidden and leaves the tab colours untouched. Any other value changes nothing, so
        // HadBuy keeps the value read from the intent.
        if(tag == 1){
            addNoplanTaskTag1Tag.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            addNoplanTaskTag1Tv.setTextColor(getResources().getColor(R.color.colorPrimary));
            addNoplanTaskTag2Tag.setBackgroundColor(getResources().getColor(R.color.pickerview_bg_topbar));
            addNoplanTaskTag2Tv.setTextColor(getResources().getColor(R.color.gray136));
            HadBuy = 1;
            searchCustomerName.setHint("请搜索需要采买的商品");
            totalMoney.setVisibility(View.GONE);
            // pdtName is not reset on a tab switch, so text already typed into the search field
            // also filters the newly chosen list.
            getHttpData(HadBuy , false);
        }else if(tag == 2){
            addNoplanTaskTag2Tag.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            addNoplanTaskTag2Tv.setTextColor(getResources().getColor(R.color.colorPrimary));
            addNoplanTaskTag1Tag.setBackgroundColor(getResources().getColor(R.color.pickerview_bg_topbar));
            addNoplanTaskTag1Tv.setTextColor(getResources().getColor(R.color.gray136));
            HadBuy = 2;
            searchCustomerName.setHint("请搜索已采买的商品");
            totalMoney.setVisibility(View.VISIBLE);
            getHttpData(HadBuy , false);
        }else if(tag == 3){
            HadBuy = 2;
            searchCustomerName.setHint("请搜索已采买的商品");
            totalMoney.setVisibility(View.VISIBLE);
            addNoplanTaskTagLl.setVisibility(View.GONE);
            getHttpData(HadBuy , false);
        }
    }

    //-----------------------------------------非计划采买添加任务------------------------------------------
    //初始化适配器
    private CommonAdapter<HadBuyListBean.DataBean> listAdapter;
    private HadBuyListBean listBean;
    private ArrayList<HadBuyListBean.DataBean> hadBuyList = new ArrayList<HadBuyListBean.DataBean>();// 列表数据
    private String date = "";//日期
    private String pdtName = "";//品种
    private int HadBuy = 1;// 1:待采买 2:已采买
    /**
     * Counts the requests sent. Each getHttpData call captures its incremented value, so a reply
     * is applied only if no newer request has started since.
     */
    private int requestSeq = 0;

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The adapter starts on the empty hadBuyList; every successful non-empty reply later
        // replaces its data through setmDatas.
        listAdapter = new CommonAdapter<HadBuyListBean.DataBean>(this, hadBuyList, R.layout.item_noplan_caimai_renwu) {
            @Override
            public void convert(ViewHolder holder, final HadBuyListBean.DataBean item, int position) {
                // A row counts as still to buy only when it has a stock weight but no real weight.
                // Every other row, including one where both are empty, uses the purchased layout.
                if(!TextUtils.isEmpty(item.getStockWeight())
                    &&TextUtils.isEmpty(item.getRealWeight())){//待采买
                    holder.setText(R.id.item_noplan_caimai_renwu_tv_pinzhong, "品种: " + item.getPdtName());
                    // The no-stock marker is shown as-is with no unit. SALE rows show the
                    // sale-unit stock first and the base stock in brackets; for example,
                    // saleStockWeight 3, buyUnit box, stockWeight 30 and unit kg give 3box(30kg).
                    if("无库存记录".equals(item.getStockWeight())){
                        holder.setText(R.id.item_noplan_caimai_renwu_tv_caimai_stockWeight, "库存: " + item.getStockWeight());
                    }else if("SALE".equals(item.getBuyType())){
                        holder.setText(R.id.item_noplan_caimai_renwu_tv_caimai_stockWeight, "库存: " + item.getSaleStockWeight()+item.getBuyUnit()+"("+ item.getStockWeight()+item.getUnit()+")");
                    }else{
                        holder.setText(R.id.item_noplan_caimai_renwu_tv_caimai_stockWeight, "库存: " + item.getStockWeight()+item.getUnit());
                    }
                    // Each branch sets the visibility of every optional view because ListView
                    // recycles row views. Without this, price or supplier fields from a purchased
                    // row would stay visible in a reused to-buy row.
                    holder.setVivisble(R.id.item_noplan_caimai_renwu_tv_caimai_stockWeight);
                    holder.setGone(R.id.item_noplan_caimai_renwu_tv_caimai_num);
                    holder.setGone(R.id.item_noplan_caimai_renwu_tv_caimai_time);
                    holder.setGone(R.id.price);
                    holder.setGone(R.id.priceAll);
                    holder.setGone(R.id.supplierName);
                    holder.setGone(R.id.item_noplan_caimai_renwu_tv_modify);
                    holder.setText(R.id.item_noplan_caimai_renwu_tv_luru,"录入");
                    holder.setViewClick(R.id.item_noplan_caimai_renwu_tv_luru, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, NoPlanDianpuCaimai.class);
                            // The whole item goes into the intent as an extra, so DataBean has to
                            // be Serializable or Parcelable for this putExtra call to compile.
                            intent.putExtra("initBean" , item);
                            intent.putExtra("date" , date);
                            startActivity(intent);
                        }
                    });
                }else{//已采买
                    holder.setText(R.id.item_noplan_caimai_renwu_tv_pinzhong, "品种: " + item.getPdtName());
                    // A missing or non-numeric buyRealWeight makes parseDouble throw, and the row
                    // then shows -- instead. Otherwise the value is printed to two places, so 12.5
                    // becomes 12.50.
                    try{
                        holder.setText(R.id.item_noplan_caimai_renwu_tv_caimai_num, "数量: " + String.format("%.2f",Double.parseDouble(item.getBuyRealWeight())) + item.getBuyUnit());
                    }catch(Exception e){
                        Log.e(TAG , Log.getStackTraceString(e));
                        holder.setText(R.id.item_noplan_caimai_renwu_tv_caimai_num , "数量: --");
                    }
                    holder.setText(R.id.price, "价格: " + item.getBuyRealPrice() +"元/"+item.getBuyUnit());
                    holder.setText(R.id.priceAll,"金额: "+item.getRealTotalPrice()+"元");
                    holder.setText(R.id.supplierName,"供应商: "+ item.getSupplierName());
                    holder.setText(R.id.item_noplan_caimai_renwu_tv_caimai_time, "采买时间: " + item.getDate());
                    holder.setGone(R.id.item_noplan_caimai_renwu_tv_caimai_stockWeight);
                    holder.setVivisble(R.id.item_noplan_caimai_renwu_tv_caimai_num);
                    holder.setVivisble(R.id.item_noplan_caimai_renwu_tv_caimai_time);
                    holder.setVivisble(R.id.price);
                    holder.setVivisble(R.id.priceAll);
                    holder.setVivisble(R.id.supplierName);
                    holder.setVivisble(R.id.item_noplan_caimai_renwu_tv_modify);
                    holder.setText(R.id.item_noplan_caimai_renwu_tv_luru,"查看");
                    holder.setViewClick(R.id.item_noplan_caimai_renwu_tv_luru, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, NoPlanHisChakanActivity.class);
                            intent.putExtra("from" , 113);
                            intent.putExtra("pdtGuid" , item.getGuid());
                            startActivity(intent);
                        }
                    });
                    holder.setViewClick(R.id.item_noplan_caimai_renwu_tv_modify, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, CaiMaiModifyActivity.class);
                            // The modify screen gets a bean built from this row, with the screen's
                            // date as the deliver time and unPlanned set to the string TRUE.
                            CaiMaiModifyBean bean = new CaiMaiModifyBean();
                            bean.setGuid(item.getGuid());
                            bean.setPrice(item.getBuyRealPrice());
                            bean.setWeight(item.getRealWeight());
                            bean.setBuyUnit(item.getBuyUnit());
                            bean.setBuyType(item.getBuyType());
                            bean.setSaleSpec(item.getSaleSpec());
                            bean.setSaleCode(item.getSaleCode());
                            bean.setDeliverTime(date);
                            intent.putExtra("CaiMaiModifyBean" , bean);
                            intent.putExtra("unPlanned" , "TRUE");
                            startActivity(intent);
                        }
                    });
                }
                // The icon background cycles green, gold and red by position; for example,
                // position 4 gives 4 % 3 = 1, which is gold.
                switch (position % 3){
                    case 0://三个颜色轮回
                        holder.setBackgroundRes(R.id.item_noplan_caimai_renwu_sdv_pic, R.color.cardGreen);
                        break;
                    case 1:
                        holder.setBackgroundRes(R.id.item_noplan_caimai_renwu_sdv_pic, R.color.cardGold);
                        break;
                    case 2:
                        holder.setBackgroundRes(R.id.item_noplan_caimai_renwu_sdv_pic, R.color.cardRed);
                        break;

                }


            }
        };
        addNoplanTaskListView.setAdapter(listAdapter);
    }

    private void getHttpData(int type , boolean flag) {
        // The pre-increment gives this call a fresh number, and the handler compares it with
        // requestSeq when the reply arrives.
        final int seq = ++requestSeq;
        String url = "";
        // Any type other than 1 or 2 leaves both the URL and the params array empty.
        String[][] params = {};
        switch(type){
            case 1:
                // The to-buy search sends only the product name, while the purchased list also
                // sends date.
                url = SystemState.Root_Url_new + SystemState.pdtSearch;
                params = new String[][]{
                        {"pdtName", pdtName},

                };
                break;
            case 2:
                url = SystemState.Root_Url_new + SystemState.hadBuy;
                params = new String[][]{
                        {"date", date},
                        {"pdtName", pdtName},
                };
                break;
            default:
                break;
        }
        XUtilsHelper helpers = new XUtilsHelper(this, url, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A reply to a superseded request is ignored before it can overwrite listBean or
                // the list. For example, typing ab sends seq 1 and then seq 2, and a late reply
                // for seq 1 fails the check because 1 != 2.
                if (seq != requestSeq) return false;
                listBean = (HadBuyListBean) msg.obj;
                if (listBean != null) {
                    if (listBean.isState() && listBean.getData() != null) {
                        // The total is recomputed before the empty check, so an empty purchased
                        // reply hides the total through setTotalMoney.
                        if(HadBuy == 2) setTotalMoney(listBean.getData());

                        if (listBean.getData().size() != 0) {//有数据
                            addNoplanTaskRefresh.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            // The reply's own list becomes the adapter's data, and the cast
                            // requires getData to return an ArrayList.
                            hadBuyList = (ArrayList<HadBuyListBean.DataBean>) listBean.getData();
                            listAdapter.setmDatas(hadBuyList);
                        } else {//没数据
                            // Only a successful empty reply clears the list. A reply with state
                            // false or null data leaves the previous rows on screen.
                            listAdapter.clearmDatas();
                            addNoplanTaskRefresh.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return false;
            }
        }));
        helpers.setRequestParamsRealPost(params);
        // flag is true only on the search-text paths, which use the NoDialog send; tab switches
        // and onResume use the other send method.
        if(flag){
            helpers.sendPostAutoPaserNoDialogReal(listBean, HadBuyListBean.class);
        }else{
            helpers.sendPostAutoPaserReal(listBean, HadBuyListBean.class);

        }
    }

    /**
     * Sums realTotalPrice over every row and shows it to two decimals; for example, 12.5 and 3.456
     * add up to 15.956, which is shown as 15.96. A null or non-numeric price on any row throws,
     * and the catch then hides the total rather than show a partial sum.
     */
    private void setTotalMoney(List<HadBuyListBean.DataBean> data) {
        try{
            if (data.size() > 0){
                totalMoney.setVisibility(View.VISIBLE);
                double total = 0;
                for(int i = 0 ; i < data.size() ; i++){
                    total += Double.valueOf(data.get(i).getRealTotalPrice());
                }
                DecimalFormat decimalFormat=new DecimalFormat("#####0.00");
                String fhtotal= decimalFormat.format(total);
                totalMoney.setText("金额合计：" + fhtotal + "元");
            }else{
                totalMoney.setVisibility(View.GONE);
            }
        }catch(Exception e){
            Log.e(TAG , Log.getStackTraceString(e));
            totalMoney.setVisibility(View.GONE);
        }

    }
}
