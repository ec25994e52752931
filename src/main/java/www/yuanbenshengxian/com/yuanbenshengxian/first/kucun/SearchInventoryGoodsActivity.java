/*
 * Shows a search box and a list of products with their stock. Pressing the keyboard's search
 * action posts the trimmed text to the stock product list endpoint and fills the list from the
 * reply. loadLayout binds the views, process wires the adapter to the list, and setAllClick sets
 * the title, the back button and the search listener, so the view fields must be bound before
 * those two run. Each row opens ItemDetailActivity for its product, and the reply handler changes
 * the rows only through the adapter.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kucun;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.kucun.bean.InventorySituationBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class SearchInventoryGoodsActivity extends BaseActivity {

    /**
     * Package-private rather than private because the generated binder in this package writes
     * them; they stay null until ButterKnife.bind runs in loadLayout.
     */
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ClearEditText etSearch;
    ListView list;
    CustomFontTextView emptyTips;

    /**
     * Initial, empty backing list handed to the adapter; later results are set through the
     * adapter's own methods, not through this field.
     */
    private ArrayList<InventorySituationBean.DataBean> List = new ArrayList<>();
    private CommonAdapter<InventorySituationBean.DataBean> adapter;
    /**
     * Holds the last parsed reply, and the same reference is passed into the next send call.
     */
    private InventorySituationBean stockListBean=null;
    @Override
    protected void initViews() {

    }

    @Override
    protected void process() {
        // Each row shows name, stock weight and unit, and its whole item_view area is clickable.
        adapter=new CommonAdapter<InventorySituationBean.DataBean>(this,List,R.layout.item_inventory_search_list) {
            @Override
            public void convert(ViewHolder holder, final InventorySituationBean.DataBean item, int position) {
                holder.setText(R.id.item_name, item.getPdtName());
                holder.setText(R.id.item_num, item.getStockWeight());
                holder.setText(R.id.item_format, item.getUnit());
                holder.setLayoutClick(R.id.item_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the row's product code, name and permission flag, plus a fixed
                        // warehouse code and label rather than ones taken from the row.
                        Intent intent=new Intent(SearchInventoryGoodsActivity.this,ItemDetailActivity.class);
                        intent.putExtra("pdtCode",item.getPdtCode());
                        intent.putExtra("pdtName",item.getPdtName());
                        intent.putExtra("wareCode","");
                        intent.putExtra("wareCodeName","全部仓库");
                        intent.putExtra("specialPermission",item.getSpecialPermission());
                        startActivity(intent);
                    }
                });
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonTvTitle.setText("搜索商品");
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hides the third title-bar action on this screen; only the title and the first action are
        // set up.
        titleBarCommonRlOperate3.setVisibility(View.GONE);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a query, and other editor actions do
                // nothing. Returning false leaves the event unconsumed, so the editor still runs
                // its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getListHttp();
                    KeyboardUtils.hideSoftInput(SearchInventoryGoodsActivity.this);
                }
                return false;
            }
        });
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_search_inventory_goods);
        ButterKnife.bind(this);
    }

    /**
     * 查询列表
     */
    private void getListHttp(){

        // Name/value pairs for the POST body. Only pdtName carries input, the trimmed search text;
        // the filter, sort and paging entries are sent with empty values.
        String [][] param={
                {"pdtName",etSearch.getText().toString().trim()},
                {"warnFlag",""},
                {"sortWay",""},
                {"sortCol",""},
                {"pageSize",""},//每页条数
                {"pageNumber",""}//第几页
        };

        // The Handler is built on the thread that calls getListHttp, here the UI thread of the
        // editor listener, so the callback can change the adapter and views directly.
        XUtilsHelper new_helper = new XUtilsHelper(this,SystemState.Root_Url_new+SystemState.stockPdtList,new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The list changes only when the response is non-null and its state is true. A
                // null or empty data list clears the rows and shows the empty tip. A failed
                // response leaves the previous rows and tip as they were.
                stockListBean= (InventorySituationBean) msg.obj;
                if((stockListBean!=null)&&(stockListBean.isState())){
                    adapter.clearmDatas();
                    if (stockListBean.getData()!=null){
                        if (stockListBean.getData().size()!=0){
                            adapter.setmDatas((ArrayList<InventorySituationBean.DataBean>) stockListBean.getData());
                            emptyTips.setVisibility(View.GONE);
                        }else emptyTips.setVisibility(View.VISIBLE);

                    }else
                        emptyTips.setVisibility(View.VISIBLE);

                }
                // Returning false lets the Handler go on to its own handleMessage, which this
                // anonymous Handler does not override.
                return false;
            }
        }));
        // Parameters are set before the send call, and the send is given InventorySituationBean as
        // the type that the callback casts msg.obj to.
        new_helper.setRequestParamsRealPost(param);
        new_helper.sendPostAutoPaserRealNoDialog(stockListBean,InventorySituationBean.class);
    }

}
