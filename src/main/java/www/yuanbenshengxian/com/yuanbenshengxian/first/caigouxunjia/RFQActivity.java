/*
 * Lists products that match a search text and a chosen category, fetched page by page, and opens
 * the price detail screen for a tapped row. Text edits and category results both restart at page
 * one through search(true), while scrolling to the end calls search(false) for the next page. The
 * fields pdtNameOrCode, typeCode and pageNum are the shared query state read by every request, and
 * the adapter built in initRecyclerView receives each reply.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caigouxunjia;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.PinLeiActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean.PdtListBigBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class RFQActivity extends BaseActivity {

    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    RelativeLayout titleBarCommonRvViewGroup;
    ClearEditText etSearch;
    CustomFontTextView btnChoose;
    RecyclerView recyclerView;

    /**
     * The three query fields are sent with every search; pdtNameOrCode and typeCode change only
     * when the search text or the picked category actually differs.
     */
    private String pdtStatus = "SHV";
    private String pdtNameOrCode="";
    private String typeCode = "";

    /**
     * pageSize asks for 15 rows per request; pageNum is the page last requested, starting at 1,
     * and onSuccess reads it again to decide whether paging has ended.
     */
    private int pageSize = 15;
    private int pageNum = 1;

    private BaseQuickAdapter<PdtListBigBean.DataBean.PdtListBean, BaseViewHolder> adapter;
    /**
     * Request code for the category picker; onActivityResult compares against it to recognise that
     * screen's reply.
     */
    private final int chooseCode = 110;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rfq;
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.color_primary);
        titleBarCommonRlOperate3.setVisibility(View.GONE);
        titleBarCommonTvTitle.setText("采购询价");
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RFQActivity.this, PinLeiActivity.class);
                startActivityForResult(intent,chooseCode);
            }
        });
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text is compared with the last searched text, so an edit that only
                // adds or removes surrounding spaces, e.g. "abc" then "abc ", starts no new
                // request.
                String text = etSearch.getText().toString().trim();
                if (!pdtNameOrCode.equals(text)){
                    pdtNameOrCode=text;
                    search(true);
                }
            }
        });
    }

    @Override
    protected void doNetWork() {
        // With the fields' starting values this asks for page one with an empty search text and an
        // empty category.
        search(true);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows name and unit; only the child view R.id.btn is registered for clicks, and
        // the item-child listener below handles it.
        adapter = new BaseQuickAdapter<PdtListBigBean.DataBean.PdtListBean, BaseViewHolder>(R.layout.item_rfq_search, new ArrayList<PdtListBigBean.DataBean.PdtListBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, PdtListBigBean.DataBean.PdtListBean item) {
                helper.setText(R.id.tv_name, item.getPdtName());
                helper.setText(R.id.tv_unit, "单位：" + item.getUnit());
                helper.addOnClickListener(R.id.btn);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_page);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEnableLoadMore(true);
        // Reaching the end of the list calls search(false), which advances pageNum before
        // requesting.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                search(false);
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from this activity's adapter by position, and its code, name and
                // unit travel as the pdtCode, pdtName and pdtUnit extras that
                // RFQDetailActivity.initView reads.
                PdtListBigBean.DataBean.PdtListBean item = RFQActivity.this.adapter.getData().get(position);
                startActivity(new Intent(RFQActivity.this, RFQDetailActivity.class)
                        .putExtra("pdtCode",item.getPdtCode())
                        .putExtra("pdtName",item.getPdtName())
                        .putExtra("pdtUnit",item.getUnit()));
            }
        });
    }

    private void search(final boolean isRefresh) {
        // A refresh restarts at page 1; otherwise pageNum is advanced before the call, so after
        // page 2 has loaded the next request is for page 3.
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // The text is captured when the request is sent so the reply can be compared with the
        // field when it arrives.
        final String query = pdtNameOrCode;
        ApiServiceManager.getLcbApiService()
                .rfqSearch(pdtStatus,pdtNameOrCode,typeCode,pageSize,pageNum)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<PdtListBigBean.DataBean>>(this,isRefresh){
                    @Override
                    public void onSuccess(BaseResult<PdtListBigBean.DataBean> result) {
                        PdtListBigBean.DataBean data = result.getData();
                        // A reply for a search text other than the current one is ignored.
                        if (!query.equals(pdtNameOrCode)) {
                            return;
                        }
                        if (data!=null){
                            List<PdtListBigBean.DataBean.PdtListBean> pdtList = data.getPdtList();
                            // A refresh replaces the whole list with the returned rows and a later
                            // page appends them; when data is null the list is left unchanged.
                            if (isRefresh){
                                adapter.setNewData(pdtList);
                            }else{
                                adapter.addData(pdtList);
                            }
                        }
                        BaseResult.PageObjBean pageObj = result.getPageObj();
                        if (pageObj!=null){
                            // Paging stops once the page just loaded reaches the server's total:
                            // with totalPages 3, pages 1 and 2 call loadMoreComplete so scrolling
                            // can ask for more, and page 3 calls loadMoreEnd. Without a page
                            // object neither is called.
                            if (pageNum>=pageObj.getTotalPages()){
                                adapter.loadMoreEnd();
                            }else{
                                adapter.loadMoreComplete();
                            }
                        }
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply to chooseCode carrying result code 111 is used; the returned typeCode
        // replaces the current one and restarts at page one only when it differs, so picking the
        // same category again sends nothing.
        if (requestCode==chooseCode&&resultCode==111){
            String typeCode1 = data.getStringExtra("typeCode");
            if (!typeCode.equals(typeCode1)){
                typeCode = typeCode1;
                search(true);
            }
        }
    }
}
