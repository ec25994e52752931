/*
 * Lets the user find goods for a warehousing entry, either by typing a search term or by scanning
 * a barcode. Both paths send the text as a "term" POST to the same search endpoint. A typed search
 * fills a RecyclerView, and each row's add button opens AddWarePdtActivity for that item; a scan
 * opens AddWarePdtActivity directly for the first hit. A JSON list passed in under "json" is
 * parsed into haveList and sent back as the result on back press. An EventBus subscription lets a
 * "finishAdd" Intent event close the screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareAddGoodsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;

public class AddWareDetailActivity extends BaseActivity {

    HeaderBarView headView;
    ClearEditText etSearch;
    RecyclerView recyclerView;
    CustomFontTextView discussTitle;
    ImageView noDataIv;
    CustomFontTextView noDataTv;
    RelativeLayout emptyPage;

    /**
     * Backing list for the adapter. loadData replaces it with the list from the server, so this
     * reference changes after each search that returns results.
     */
    private ArrayList<WareAddGoodsBean.DataBean> dataList = new ArrayList<>();
    /**
     * Goods received from the caller as JSON. onBackPressed serializes them back into the result.
     */
    private ArrayList<WareAddGoodsBean.DataBean> haveList = new ArrayList<>();
    private BaseQuickAdapter<WareAddGoodsBean.DataBean, BaseViewHolder> dataAdapter;
    /**
     * The last parsed replies of the typed search and of the scan. Each is passed into its request
     * call and is replaced in the handler when a response succeeds.
     */
    private WareAddGoodsBean goodsBean,scanBean;

    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddWareDetailActivity.this.onBackPressed();
            }
        }).setRightIv2OnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddWareDetailActivity.this, ScanActivity.class);
                // Request code 200 is the one onActivityResult checks before it reads the scanned
                // text.
                intent.putExtra("choice", 52);
                startActivityForResult(intent, 200);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false leaves the
                // event unconsumed, so the editor still runs its default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH ){
                    loadData(etSearch.getText().toString().trim());
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back arrow also ends up here, so every exit returns RESULT_OK with haveList as JSON.
        // An empty list is sent as [].
        Intent intent = new Intent();
        intent.putExtra("json",new Gson().toJson(haveList));
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void initViews() {
        String jsonStr = getIntent().getStringExtra("json");
        // Only a non-empty extra replaces haveList. Without one, the list stays empty.
        if(jsonStr!=null&&!TextUtils.isEmpty(jsonStr)){
            haveList.clear();
            haveList = new Gson().fromJson(jsonStr,new TypeToken<ArrayList<WareAddGoodsBean.DataBean>>(){}.getType());
        }
        initRecyclerView();
        // Registration here is paired with the unregister in onDestroy. Without that pair, the bus
        // would keep holding this activity.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWareAddEvent(Intent intent){
        // Any Intent posted on the bus reaches this method on the main thread. Only one whose
        // finishAdd extra equals "finishAdd" closes the screen.
        if("finishAdd".equals(intent.getStringExtra("finishAdd"))){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_add_ware_detail);
        ButterKnife.bind(this);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the still-empty dataList. Search results arrive later through
        // setNewData.
        dataAdapter = new BaseQuickAdapter<WareAddGoodsBean.DataBean, BaseViewHolder>(R.layout.item_warehousing_add_detail, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, WareAddGoodsBean.DataBean item) {
                helper.setText(R.id.goods_name,item.getPdtName());
                helper.setText(R.id.unit_tv,item.getUnit());
                // Registers the add button as a child view, so the child click listener below
                // receives its taps along with the row position.
                helper.addOnClickListener(R.id.add_btn);
            }
        };
        recyclerView.setAdapter(dataAdapter);
        dataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch(view.getId()){
                    case R.id.add_btn:
                        Intent intent = new Intent(AddWareDetailActivity.this,AddWarePdtActivity.class);
                        intent.putExtra("inputKind","search");
                        // After a search, dataList is the same list the adapter shows, so the
                        // position picks the tapped item. Passing it as an extra requires DataBean
                        // to be Serializable or Parcelable.
                        intent.putExtra("pdtBean",dataList.get(position));
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    public void loadData(String term) {
        String url = SystemState.Root_Url_new+ SystemState.SOLR_SEARCH;
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only TAG_SUCCESS messages with a true state change the screen. Any other outcome
                // leaves the current list and visibility as they were.
                if(msg.what == XUtilsHelper.TAG_SUCCESS){
                    goodsBean = (WareAddGoodsBean)msg.obj;
                    if(goodsBean!=null&& goodsBean.isState()){
                        // A successful reply with null or empty data shows the empty page. With
                        // results, the list is shown and the empty page hidden; for example, three
                        // hits give three rows.
                        if(goodsBean.getData()!=null&&goodsBean.getData().size()>0){
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyPage.setVisibility(View.GONE);
                            dataList.clear();
                            // dataList is reassigned to the reply's own list rather than filled.
                            // The cast requires getData to return an ArrayList, and the clear
                            // above only empties the previous list.
                            dataList = (ArrayList<WareAddGoodsBean.DataBean>) goodsBean.getData();
                            if(dataList!=null&&dataList.size()>0){
                                dataAdapter.setNewData(dataList);
                            }else{
                                recyclerView.setVisibility(View.GONE);
                                emptyPage.setVisibility(View.VISIBLE);
                            }
                        }else{
                            recyclerView.setVisibility(View.GONE);
                            emptyPage.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Returning false lets the Handler fall through to its own handleMessage, which
                // does nothing for a plain Handler.
                return false;
            }
        });
        XUtilsHelper helper = new XUtilsHelper<String>(this, url, handler);
        // The term is the only request parameter, sent as a name/value pair. An empty term is
        // still sent.
        String[][] requestParams = {{"term",term}};
        helper.setRequestParamsRealPost(requestParams);
        // The reply is parsed into WareAddGoodsBean and delivered to the handler above as msg.obj.
        helper.sendPostAutoPaserRealNoDialog(goodsBean, WareAddGoodsBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner request with RESULT_OK is handled. Its extras must then hold the
        // scanned text under "result", and a blank result sends no request.
        if ( requestCode == 200 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            if(scanResult!=null&&!TextUtils.isEmpty(scanResult)){
                scanCheck(scanResult);
            }
        }
    }

    /**
     * Queries the same endpoint with the same term parameter as loadData, but opens
     * AddWarePdtActivity with inputKind "scan" for the first hit only. If a barcode matches two
     * goods, the second is ignored.
     */
    public void scanCheck(String code){
        String url = SystemState.Root_Url_new+ SystemState.SOLR_SEARCH;
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(msg.what == XUtilsHelper.TAG_SUCCESS){
                    scanBean = (WareAddGoodsBean)msg.obj;
                    if(scanBean!=null&& scanBean.isState()){
                        if(scanBean.getData()!=null&&scanBean.getData().size()>0){
                            Intent intent = new Intent(AddWareDetailActivity.this,AddWarePdtActivity.class);
                            intent.putExtra("inputKind","scan");
                            intent.putExtra("pdtBean",scanBean.getData().get(0));
                            startActivity(intent);
                        }else{
                            // A successful reply with no data shows a centered toast saying the
                            // barcode matched no goods and asking the user to check the goods
                            // records or the warehousing query scope. A failed request or a false
                            // state shows nothing.
                            ToastUtil.showCenter(AddWareDetailActivity.this,"未查询到该商品条码，请核对商品档案信息或入库商品查询范围");
                        }
                    }
                }
                return false;
            }
        });
        XUtilsHelper helper = new XUtilsHelper<String>(this, url, handler);
        String[][] requestParams = {{"term",code}};
        helper.setRequestParamsRealPost(requestParams);
        helper.sendPostAutoPaserRealNoDialog(scanBean, WareAddGoodsBean.class);
    }
}
