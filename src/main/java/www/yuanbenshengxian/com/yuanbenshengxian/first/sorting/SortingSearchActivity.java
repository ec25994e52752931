/*
 * Shows sorting tasks that match a typed search word, searching by goods when type is 0 and by
 * client otherwise. Each text edit, each resume and the initial setup call getList(false). getList
 * picks one of four request methods: a fresh search fetches page 1 and replaces the list, and
 * load-more fetches pageNum and appends to it. The listSeq counter makes a fresh search apply only
 * the reply to the latest request. Tapping a row, or scanning a code in goods mode, opens
 * SortingChooseDetailsActivity with a bundle that describes the goods item or the client.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONObject;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortingChooseListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;

/**
 * 搜索分拣列表
 */
public class SortingSearchActivity extends BaseActivity {
    /**
     * Backing list handed to the adapter. A fresh search with results replaces this reference with
     * the list from the server reply.
     */
    private ArrayList<SortingChooseListBean.DataBean> sortChooseList=new ArrayList<>();
    /**
     * Read from the intent extra "type" in initViews. getList sends 0 to the goods requests and
     * any other value to the client requests.
     */
    private int type=0;//搜索商品
    /**
     * Next page for load-more. A fresh search sets it to 2 because it always fetches page 1. It
     * goes up by one after each load-more reply the server accepts, e.g. 2 → 3.
     */
    private int pageNum=1;
    /**
     * Raised by each fresh search and captured as seq in that request's handler. For example,
     * typing "a" and then "ab" gives seq 1 and 2, and a late reply for 1 is ignored because
     * listSeq is already 2.
     */
    private int listSeq=0;
    private BaseQuickAdapter<SortingChooseListBean.DataBean, BaseViewHolder> adapter;
    private String searchWord="";
    /**
     * The app's "sort" preferences. Every request reads userId and grantDate from here and sends
     * an empty string when a key is absent.
     */
    private SharedPreferences sp=AppContext.getAppContext().getSharedPreferences("sort",Context.MODE_PRIVATE);

    /**
     * Holds the most recent list reply. Each list handler overwrites it; getScanData uses a local
     * variable and leaves it alone.
     */
    private SortingChooseListBean sortingChooseListBean;
    private BaseBean baseBean;
    /**
     * Sent as the "sort" parameter of goods requests and passed on to the details screen;
     * sortTypeClient plays the same role for client requests.
     */
    private String sortTypeGoods="5";//列表排序方式
    private String sortTypeClient="1";
    /**
     * Filled by SortingSearchActivity$$ViewBinder when ButterKnife.bind runs, and set to null
     * again on unbind.
     */
    CustomFontTextView noDataTv;
    HeaderBarView headView;
    ClearEditText searchTv;
    LinearLayout llSearch;
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;
    LinearLayout llEmpty;


    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_sorting_search);
        // Binding must come after setContentView so that the layout's view ids can be found.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1 with the current search word, which also
        // resets pageNum to 2 and re-enables load-more.
        getList(false);
    }
    @Override
    protected void setAllClick() {
        // The left icon closes the screen. Second right icon launches ScanActivity with extra
        // "choice" 31 and request code 31, which is the only code onActivityResult handles.
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightIv2OnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扫描二维码
                Intent intent = new Intent(SortingSearchActivity.this, ScanActivity.class);
                intent.putExtra("choice", 31);
                startActivityForResult(intent, 31);
            }
        });
        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing the box, starts a new fresh search with the
                // trimmed text, so "  ab " searches for "ab". Replies to earlier edits that are
                // still in flight are then dropped by the listSeq check.
                searchWord=searchTv.getText().toString().trim();
                getList(false);
            }
        });

    }

    @Override
    protected void initViews() {
        // type must be set before getList(false) runs, so the first fetch uses the right endpoint.
        // The hint, the title and the scan icon also follow it, and the scan icon is shown only
        // for goods.
        type=getIntent().getIntExtra("type",0);
        initLoadingDialog();
        initRecyclerView();
        initRefresh();
        noDataTv.setText("没有数据~");
        getList(false);
        searchTv.setHint(type == 0 ? "请输入商品名称/商品编号/商品条码搜索" : "请输入客户名称/客户编号搜索");
        headView.setTitleText(type == 0 ? "商品搜索" : "客户搜索");
        headView.setRightIv2Visible(type == 0 ? true : false);
    }

    @Override
    protected void process() {

    }


    private void initRefresh() {
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Tries page pageNum for the current type and keeps the current search word. The
                // spinner stops when the response arrives, so no second pull asks for the same page.
                getList(true);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row shows the name and a done/total count. A goods row adds its code, picked/total
        // weight with unit, and an image; a client row hides the image and shows the "addr" field
        // from addrJson.
        adapter = new BaseQuickAdapter<SortingChooseListBean.DataBean, BaseViewHolder>(R.layout.item_sort_choose, sortChooseList) {
            @Override
            protected void convert(BaseViewHolder helper, final SortingChooseListBean.DataBean item) {
                helper.setText(R.id.sort_name, item.getName());

                // The first number is ps minus ps1 over ps; for example ps 10 and ps1 3 display
                // "7/10".
                helper.setText(R.id.sort_num_tv, item.getPs() - item.getPs1() + "/" + item.getPs());
                if (type==0){
                    helper.setText(R.id.good_code_title,"商品编号："+item.getCodeX());
                    helper.setText(R.id.sort_weight_tv, item.getPickedWeight() + "/" + item.getTotalWeight() + item.getSortingTypeUnit());
                    helper.setText(R.id.sort_weight_title,"分拣量：");
                    helper.setVisible(R.id.product_iv,true);
                    ImageView product_iv=helper.getView(R.id.product_iv);
                    GlideUtil.setImage(SortingSearchActivity.this, item.getSmallImg(),product_iv);
                }else{
                    // setGone with false makes the image GONE, so client rows take no space for it
                    // even when a holder is reused.
                    helper.setGone(R.id.product_iv,false);
                    helper.setText(R.id.good_code_title,"客户编号："+item.getCodeX());
                    helper.setText(R.id.sort_weight_title,"收货地址：");
                    try {
                    // A null or empty addrJson sets no address here. Malformed JSON, or JSON with
                    // no "addr" key, throws inside the try; the exception is only logged and the
                    // row is still shown.
                    if (item.getAddrJson() != null&&!TextUtils.isEmpty(item.getAddrJson())) {
                            JSONObject obj =new JSONObject(item.getAddrJson());
                            String addr= obj.getString("addr");
                            helper.setText(R.id.sort_weight_tv,addr);
                        }
                    } catch (Exception e) {
                        Log.e(getClass().getSimpleName(), Log.getStackTraceString(e));
                    }
                }


                // Both stock-state badges from the shared row layout are hidden on every search
                // result.
                helper.setVisible(R.id.sort_state_que_huo,false);
                helper.setVisible(R.id.sort_state_wu_huo,false);
                // Each click builds a fresh bundle from the row's item. groupId, times and carGuid
                // are always empty strings.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("fatherName", item.getName());
                        // Only type 1 sends client keys (orderGuid, ClientSort); any other type
                        // sends the goods keys, including the sorting type and unit.
                        if (type==1){
                            bundle.putString("orderGuid", item.getGuid());
                            bundle.putString("ClientSort", sortTypeClient);
                        }else {
                            bundle.putString("pdtCode", item.getGuid());
                            bundle.putString("goodsSort", sortTypeGoods);
                            bundle.putString("sortingType", item.getSortingType());
                            bundle.putString("sortingTypeUnit", item.getSortingTypeUnit());
                        }
                        bundle.putString("groupId", "");
                        bundle.putString("times", "");
                        bundle.putString("carGuid", "");
                        bundle.putString("codeX", item.getCodeX());
                        // "TRUE" when ps1 is 0, e.g. ps 10 and ps1 0 give "TRUE", while ps1 3
                        // gives "FALSE".
                        bundle.putString("state", item.getPs1() == 0 ? "TRUE" : "FALSE");
                        openActivity(SortingChooseDetailsActivity.class, bundle);
                    }
                });
            }

            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                if (holder != null) {
                    // Clearing the Glide request on recycle keeps a pending image load from
                    // landing in a row that now shows another item.
                    Glide.with(SortingSearchActivity.this).clear((View) holder.getView(R.id.product_iv));
                }
                super.onViewRecycled(holder);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Routes on two flags: type chooses goods or client, and loadMore chooses appending page
     * pageNum or reloading page 1.
     */
    private void getList(boolean loadMore){
        if (type==0){
            if (loadMore){
                getListByGoodMore();
            }else{
                getListByGood();
            }
        }else{
            if (loadMore){
                getListByClientMore();
            }else{
                getListByClient();
            }
        }

    }
    private void getListByGood(){
        // Re-enables load-more, which an earlier single-page or empty reply may have turned off.
        refresh.resetNoMoreData();
        String pdtType ="";//大类
        String groupId ="";//分组
        String sort =sortTypeGoods;//排序方式
        String pageNumber ="1";
        String times  ="";
        String carGuid  ="";
        String status  ="";

        // Set before sending, because this request always asks for page 1. A load-more started
        // before the reply arrives therefore still asks for page 2.
        pageNum=2;
        final int seq = ++listSeq;

        XUtilsHelper helper=new XUtilsHelper(SortingSearchActivity.this, SystemState.Root_Url_Sort + SystemState.sortChooseByGoodList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only success messages for the latest search are handled. Anything else leaves
                // the list as it is.
                if (msg.what == XUtilsHelper.TAG_SUCCESS && seq == listSeq) {
                    sortingChooseListBean = (SortingChooseListBean) msg.obj;
                    if (sortingChooseListBean != null) {
                        if (sortingChooseListBean.isState()) {
                            refresh.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            // A reply with one total page disables load-more at once; for example
                            // 8 results on one page leave nothing to pull up for.
                            if (sortingChooseListBean.getPageObj().getTotalPages() == 1) {
                                refresh.finishLoadMoreWithNoMoreData();
                            }

                            // Non-empty data replaces the whole list. An empty page hides the
                            // refresh layout and shows the "没有数据~" view instead.
                            if (sortingChooseListBean.getData() != null &&
                                    sortingChooseListBean.getData().size() > 0) {
                                sortChooseList.clear();
                                sortChooseList = (ArrayList<SortingChooseListBean.DataBean>) sortingChooseListBean.getData();
                                adapter.setNewData(sortChooseList);
                            } else {
                                refresh.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A reply with state false passes its code to checkCodeAndRefresh;
                            // this handler changes neither the list nor the views.
                            checkCodeAndRefresh(sortingChooseListBean.getCode(), true);
                        }
                    }
                }
                return true;
            }
        }));
        // The search word travels as "code", the page number is fixed at "1", and the category,
        // group, times, car and status filters are sent empty.
        helper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"pdtType", pdtType},
                {"code", searchWord},
                {"pageNumber", pageNumber},
                {"status", status},
                {"sort", sort},
                {"groupId", groupId},
                {"times", times},
                {"carGuid", carGuid}
        });
        helper.sendPostAutoPaserRealNoDia(sortingChooseListBean, SortingChooseListBean.class);
      }

    /**
     * Same flow as getListByGood, including the pageNum reset and the listSeq check, but posts to
     * the client list endpoint and sends the search word as "buyerName" with no pdtType.
     */
    private void getListByClient(){
        refresh.resetNoMoreData();
        String groupId ="";//分组
        String sort =sortTypeClient;//排序方式
        String pageNumber ="1";
        String times  ="";
        String carGuid  ="";
        String status  ="";

        pageNum=2;
        final int seq = ++listSeq;

        XUtilsHelper helper=new XUtilsHelper(SortingSearchActivity.this, SystemState.Root_Url_Sort + SystemState.sortChooseByClientList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS && seq == listSeq) {
                    sortingChooseListBean = (SortingChooseListBean) msg.obj;
                    if (sortingChooseListBean != null) {
                        if (sortingChooseListBean.isState()) {
                            refresh.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            if (sortingChooseListBean.getPageObj().getTotalPages() == 1) {
                                refresh.finishLoadMoreWithNoMoreData();
                            }

                            if (sortingChooseListBean.getData() != null &&
                                    sortingChooseListBean.getData().size() > 0) {
                                sortChooseList.clear();
                                sortChooseList = (ArrayList<SortingChooseListBean.DataBean>) sortingChooseListBean.getData();
                                adapter.setNewData(sortChooseList);
                            } else {
                                refresh.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            checkCodeAndRefresh(sortingChooseListBean.getCode(), true);
                        }
                    }
                }
                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"buyerName", searchWord},
                {"pageNumber", pageNumber},
                {"status", status},
                {"sort", sort},
                {"groupId", groupId},
                {"times", times},
                {"carGuid", carGuid}
        });
        helper.sendPostAutoPaserRealNoDia(sortingChooseListBean, SortingChooseListBean.class);
    }

    /**
     * Unlike the fresh search, this neither resets the no-more-data state nor checks listSeq.
     * pageNum is read when the parameters are built, so it is the page asked for.
     */
    private void getListByGoodMore(){

        String pdtType ="";//大类
        String groupId ="";//分组
        String times  ="";
        String carGuid  ="";
        String status  ="";

        XUtilsHelper helper=new XUtilsHelper(SortingSearchActivity.this, SystemState.Root_Url_Sort + SystemState.sortChooseByGoodList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Stopped before the message is checked, so the load-more spinner ends on failure
                // and refusal as well as on success.
                refresh.finishLoadMore();
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    sortingChooseListBean = (SortingChooseListBean) msg.obj;
                    if (sortingChooseListBean != null) {
                        if (sortingChooseListBean.isState()) {
                            // The page advances only when the server accepts the request. A failed
                            // or refused message leaves pageNum as it is, so the same page is
                            // asked for again.
                            pageNum++;
                            if (sortingChooseListBean.getData() != null &&
                                    sortingChooseListBean.getData().size() > 0) {
                                // Appends the page's items after the existing rows. An accepted
                                // page with no items marks the end of the data instead.
                                adapter.addData(sortingChooseListBean.getData());
                            } else {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            checkCodeAndRefresh(sortingChooseListBean.getCode(), true);
                        }
                    }
                }
                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"pdtType", pdtType},
                {"code", searchWord},
                {"pageNumber", "" + pageNum},
                {"status", status},
                {"sort", sortTypeGoods},
                {"groupId", groupId},
                {"times", times},
                {"carGuid", carGuid}
        });
        helper.sendPostAutoPaserRealNoDia(sortingChooseListBean, SortingChooseListBean.class);

    }

    /**
     * Client-side counterpart of getListByGoodMore: same endpoint as getListByClient, search word
     * as "buyerName", and page pageNum.
     */
    private void getListByClientMore(){

        String groupId ="";//分组
        String status  ="";
        String times  ="";
        String carGuid  ="";

        XUtilsHelper helper=new XUtilsHelper(SortingSearchActivity.this, SystemState.Root_Url_Sort + SystemState.sortChooseByClientList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                refresh.finishLoadMore();
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    sortingChooseListBean = (SortingChooseListBean) msg.obj;
                    if (sortingChooseListBean != null) {
                        if (sortingChooseListBean.isState()) {
                            pageNum++;
                            if (sortingChooseListBean.getData() != null &&
                                    sortingChooseListBean.getData().size() > 0) {
                                adapter.addData(sortingChooseListBean.getData());
                            } else {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            checkCodeAndRefresh(sortingChooseListBean.getCode(), true);
                        }
                    }
                }
                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"buyerName", searchWord},
                {"pageNumber", ""+pageNum},
                {"status", status},
                {"sort", sortTypeClient},
                {"groupId", groupId},
                {"times", times},
                {"carGuid", carGuid}
        });
        helper.sendPostAutoPaserRealNoDia(sortingChooseListBean, SortingChooseListBean.class);

    }




    /**
     * Posts the scanned code with the user id to the scanByPdt endpoint. Any success message
     * stores the reply in baseBean and then calls getScanData with the same code, whatever the
     * reply contains.
     */
    private void scanCheck(final String code) {
        XUtilsHelper helper=new XUtilsHelper(SortingSearchActivity.this,SystemState.Root_Url_Sort+SystemState.scanByPdt, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = (BaseBean) msg.obj;
                    getScanData(code);
                }
                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"code", code},
                {"userId", sp.getString("userId", "")}
        });
        helper.sendPostAutoPaserRealNoDialog( baseBean,BaseBean.class);
    }

    /**
     * Queries the goods list endpoint for page 1 with the scanned code as "code" and otherwise
     * empty filters. It then opens the details screen straight away, without touching the shown
     * list.
     */
    private void getScanData(String code) {
        XUtilsHelper helper=new XUtilsHelper(SortingSearchActivity.this, SystemState.Root_Url_Sort + SystemState.sortChooseByGoodList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    SortingChooseListBean sortingChooseListBean = (SortingChooseListBean) msg.obj;
                    if (sortingChooseListBean != null) {
                        if (sortingChooseListBean.isState()) {
                            if (sortingChooseListBean.getData() != null &&
                                    sortingChooseListBean.getData().size() > 0) {
                                // Only the first match is used; if three tasks match the code, the
                                // details screen opens for the first one.
                                SortingChooseListBean.DataBean data = sortingChooseListBean.getData().get(0);
                                Bundle bundle = new Bundle();
                                bundle.putString("fatherName", data.getName());
                                bundle.putString("pdtCode", data.getGuid());
                                bundle.putString("goodsSort", sortTypeGoods);
                                bundle.putString("sortingType", data.getSortingType());
                                bundle.putString("sortingTypeUnit", data.getSortingTypeUnit());

                                bundle.putString("groupId", "");
                                bundle.putString("times", "");
                                bundle.putString("carGuid", "");
                                bundle.putString("codeX", data.getCodeX());
                                bundle.putString("state", data.getPs1() == 0 ? "TRUE" : "FALSE");
                                openActivity(SortingChooseDetailsActivity.class, bundle);
                            } else {
                                // An accepted reply with no data shows a centred toast saying no
                                // sorting task was found for this barcode.
                                ToastUtil.showCenter(SortingSearchActivity.this, "未查询到该商品条码对应商品单位的分拣任务");
                            }
                        } else {
                            checkCodeAndRefresh(sortingChooseListBean.getCode(), true);
                        }
                    }
                }
                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"userId", sp.getString("userId", "")},
                {"grantDate", sp.getString("grantDate", "")},
                {"pdtType", ""},
                {"code", code},
                {"pageNumber", "" + 1},
                {"status", "" },
                {"sort", sortTypeGoods},
                {"groupId", ""},
                {"times", ""},
                {"carGuid", ""},
        });
        helper.sendPostAutoPaserRealNoDialog(sortingChooseListBean, SortingChooseListBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 31, the scan started from the header, is handled. It runs scanCheck
        // only for RESULT_OK and a non-empty "result" extra.
        switch (requestCode) {
            case 31://扫描二维码
                if (Activity.RESULT_OK == resultCode) {
                    String result = data.getStringExtra("result");
                    if (result != null && !TextUtils.isEmpty(result)) {
                        scanCheck(result);
                    }
                }
                break;
        }
    }
}
