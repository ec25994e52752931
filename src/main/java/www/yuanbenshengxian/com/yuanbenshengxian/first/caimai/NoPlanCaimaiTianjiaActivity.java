/*
 * Lets the user pick products from a searchable list and hands the picks back to the calling
 * screen. loadLayout inflates the layout and binds the views, which every other hook relies on.
 * loadNetData and every change of the search text call requestGoodsDatas, which posts the current
 * name and replaces the adapter's rows with the results, minus any item whose sale code the caller
 * passed in the "guids" extra. Each row toggles a chosen flag on its bean, and the confirm button
 * returns all chosen beans as a parcelable list under "datas" with RESULT_OK.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.HadBuyListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.HadBuyListBean.DataBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class NoPlanCaimaiTianjiaActivity extends BaseActivity {

    @Bind(R.id.title_bar_common_tv_operate_3)
    CustomFontTextView titleBarCommonTvOperate3;
    @Bind(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @Bind(R.id.title_bar_common_iv_operate_1)
    ImageView titleBarCommonIvOperate1;
    @Bind(R.id.title_bar_common_iv_operate_2)
    ImageView titleBarCommonIvOperate2;
    @Bind(R.id.title_bar_common_rv_viewGroup)
    RelativeLayout titleBarCommonRvViewGroup;
    @Bind(R.id.search_customer_name)
    ClearEditText searchCustomerName;
    @Bind(R.id.add_noplan_task_search_ll)
    LinearLayout addNoplanTaskSearchLl;
    @Bind(R.id.activity_caimaitianjia_lv_pinzhong)
    ListView activityCaimaitianjiaLvPinzhong;

    /**
     * Search text sent as the pdtName parameter. It starts empty, so the first request from
     * loadNetData posts an empty name; the response handler compares against this field to drop
     * stale results.
     */
    private String pdtName = "";

    /**
     * Sale codes read from the launching intent on each filtering pass; null or empty means
     * nothing is filtered out.
     */
    private ArrayList<String> guids;

    /**
     * Last response bean: overwritten by each response that passes the query check, and also
     * passed to the next send call.
     */
    private HadBuyListBean listBean;

    CommonAdapter<DataBean> adapter;

    /**
     * Passed to the adapter as its initial list; later reassigned to each non-empty response list
     * and, on confirm, to the adapter's current data.
     */
    ArrayList<DataBean> goodsList;
    @Override
    protected void process() {
        goodsList = new ArrayList<>();

        adapter = new CommonAdapter<DataBean>(NoPlanCaimaiTianjiaActivity.this, goodsList,R.layout.item_noplan_caimaitianjia) {

            @Override
            public void convert(final ViewHolder helper, final DataBean item, int position) {
                helper.setText(R.id.item_noplan_caimai_add_tv_pinzhong,"品种: "+item.getPdtName());
                // SALE items show stock twice, as sale stock in the buy unit and then stock in the
                // base unit in brackets; e.g. 5 with box and 50 with kg gives 库存: 5box(50kg).
                // Other types show only stock and unit.
                if("SALE".equals(item.getBuyType())) {
                    helper.setText(R.id.item_noplan_caimai_add_tv_caimai_stockWeight,"库存: "+item.getSaleStockWeight()+item.getBuyUnit()+"("+item.getStockWeight()+item.getUnit()+")");
                }else {
                    helper.setText(R.id.item_noplan_caimai_add_tv_caimai_stockWeight,"库存: "+item.getStockWeight()+item.getUnit());
                }
                // The checkbox is set from the bean on every bind, so a reused row view shows its
                // current item's choice rather than the previous item's.
                helper.setCheckBox(R.id.item_noplan_caimai_add_cb_choose,item.isChoosed());
                helper.setViewClick(R.id.item_noplan_caimai_add_rv_luru, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping sets the checkbox to the negation of the old flag and then flips
                        // the flag itself, so view and bean end up agreeing; the bean is what
                        // confirm reads.
                        helper.setCheckBox(R.id.item_noplan_caimai_add_cb_choose,!item.isChoosed());
                        item.setChoosed(!item.isChoosed());
                    }
                });

            }
        };
        activityCaimaitianjiaLvPinzhong.setAdapter(adapter);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
        titleBarCommonTvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects chosen beans in adapter order; with nothing chosen, an empty list is
                // still returned with RESULT_OK.
                ArrayList<DataBean> datas = new ArrayList<DataBean>();
                goodsList = adapter.mDatas;
                for (int i=0;i<goodsList.size();i++) {
                    if(goodsList.get(i).isChoosed()) {
                        datas.add(goodsList.get(i));
                    }
                }
                Logger.i("NoPlanCaimaiTianjiaActivity >"+datas.toString());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("datas",datas);
                intent.putExtras(bundle);
                NoPlanCaimaiTianjiaActivity.this.setResult(RESULT_OK,intent);
                finish();
            }
        });
        searchCustomerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each edit, so typing sends one request per change.
                NoPlanCaimaiTianjiaActivity.this.pdtName = s.toString();
                requestGoodsDatas();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchCustomerName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) searchCustomerName.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            NoPlanCaimaiTianjiaActivity.this.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // 再搜索
                    NoPlanCaimaiTianjiaActivity.this.pdtName = v.getText().toString();
                    requestGoodsDatas();
                    // Returning true consumes the search action; any other action returns false
                    // and is left to the default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("添 加");
        titleBarCommonTvOperate3.setText("确定");
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.noplan_activity_caimai_tianjia);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        requestGoodsDatas();
    }

    private void requestGoodsDatas() {
        // The text at send time is captured so the handler can compare it with pdtName when the
        // reply arrives; e.g. typing a then ab sends two requests, and a late reply for a is
        // dropped because pdtName is now ab.
        final String query = pdtName;
        XUtilsHelper<HadBuyListBean> utilsHelpers = new XUtilsHelper<HadBuyListBean>(NoPlanCaimaiTianjiaActivity.this, SystemState.Root_Url_new+ SystemState.pdtSearch,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // A response for a query other than the current text is ignored.
                        if (!query.equals(pdtName)) {
                            return false;
                        }
                        listBean = (HadBuyListBean) msg.obj;
                        // A failed request (no bean), a false state or null data leaves the current
                        // rows unchanged. An empty list clears them.
                        if (listBean != null && listBean.isState()) {
                            if (listBean.getData() == null) {
                            } else if (listBean.getData().size() == 0) {
                                adapter.clearmDatas();
                            } else {
                                // The response list itself becomes goodsList and is filtered in
                                // place before it is set on the adapter.
                                goodsList = (ArrayList<DataBean>) listBean.getData();
                                adapter.setmDatas(removeSelectedItems(goodsList));
                            }
                        }
                        return false;
                    }
                }));
        utilsHelpers.setRequestParamsRealPost(new String[][]{
                {"pdtName", pdtName}
        });
        utilsHelpers.sendPostAutoPaserReal(listBean, HadBuyListBean.class);
    }

    private ArrayList<DataBean> removeSelectedItems(ArrayList<DataBean> goodsList) {
        guids = getIntent().getStringArrayListExtra("guids");
        if (guids != null && guids.size() != 0) {
            // Removes each bean whose sale code equals any guid. The i-- after a removal keeps the
            // next bean, now shifted into index i, from being skipped; e.g. rows A,B,C with guids
            // [B]: B is removed at i=1, i drops to 0, the loop moves to 1 and checks C.
            for (int i = 0; i < goodsList.size(); i++) {
                for (int j = 0; j < guids.size(); j++) {
                    if (guids.get(j).equals(goodsList.get(i).getSaleCode())) {
                        goodsList.remove(i);
                        i--;
                        // Stops matching once this bean is removed, since index i now holds a
                        // different bean.
                        break;
                    }
                }
            }
        }
        return goodsList;
    }
}
