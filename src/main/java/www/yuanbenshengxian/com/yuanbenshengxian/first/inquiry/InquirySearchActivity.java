/*
 * Runs an enquiry search screen. Each change to the search box posts the trimmed text for page 1
 * and replaces the list, while loading more fetches the next page and appends it. Each row shows
 * one status tag, and tapping a row opens InquiryDetailActivity with that row's enquiry GUID.
 * getList and getListMore share pageNum, the adapter's list and searchSeq, which lets a reply
 * apply only if no newer search has started since its request.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry.bean.InquiryBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class InquirySearchActivity extends BaseActivity {

    HeaderBarView headBar;
    ClearEditText searchName;
    LinearLayout searchLayout;
    RecyclerView recyclerView;
    CustomFontTextView emptyTv;
    SmartRefreshLayout refresh;
    /**
     * Backing list handed to the adapter; replaceData and addData change it through the adapter.
     */
    private ArrayList<InquiryBean.DataBean> inquiryList = new ArrayList<>();
    private BaseQuickAdapter<InquiryBean.DataBean, BaseViewHolder> adapter;
    private InquiryBean inquiryBean;
    /**
     * Next page to request on load more; starts at 2 because getList always fetches page 1.
     * Example: after a search it is 2, so load more requests page 2 and, on success, it becomes 3.
     */
    private int pageNum = 2;
    /**
     * Raised once per getList; each callback compares the value it captured with this one to drop
     * stale replies.
     */
    private int searchSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_inquiry_search);
        // Binding after setContentView is what makes the views findable; findRequiredView throws
        // for any id missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
        headBar.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Fires on every keystroke, so typing three characters sends three page-1 requests; only
        // the reply to the last one is applied.
        searchName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getList();
            }
        });
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void initViews() {
        // Order matters: getList touches refresh at once and the adapter in its reply, so both are
        // set up first.
        initRecyclerView();
        initRefresh();
        getList();
    }

    @Override
    protected void process() {

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows use item_inquiry over inquiryList; convert runs for every bound row, recycled ones
        // included.
        adapter = new BaseQuickAdapter<InquiryBean.DataBean, BaseViewHolder>(R.layout.item_inquiry, inquiryList) {
            @Override
            protected void convert(BaseViewHolder helper, final InquiryBean.DataBean item) {
                helper.setText(R.id.inquiry_code, item.getEnquiryNum());
                helper.setText(R.id.distributor_name_tv, item.getDlrName());
                helper.setText(R.id.inquiry_name_tv, item.getEnquiryName());
                helper.setText(R.id.inquiry_time_tv, item.getEnquiryStartTimeStr() + "~" + item.getEnquiryEndTimeStr());
                // All six tags are hidden first because a recycled row may still show the previous
                // item's tag; setGone with false means GONE.
                helper.setGone(R.id.tv_dbj, false);
                helper.setGone(R.id.tv_ybj, false);
                helper.setGone(R.id.tv_ygq, false);
                helper.setGone(R.id.tv_yzb, false);
                helper.setGone(R.id.tv_wzb, false);
                helper.setGone(R.id.tv_yzz, false);
                // At most one tag is then shown; a status outside these six leaves every tag
                // hidden.
                switch (item.getStatus()) {
                    case "WAIT_PRICE"://待报价
                        helper.setGone(R.id.tv_dbj, true);
                        break;
                    case "PRICED"://已报价
                        helper.setGone(R.id.tv_ybj, true);
                        break;
                    case "EXPIRED":
                        helper.setGone(R.id.tv_ygq, true);
                        break;
                    case "WON_BID"://已中标
                        helper.setGone(R.id.tv_yzb, true);
                        break;
                    case "NO_BID":
                        helper.setGone(R.id.tv_wzb, true);
                        break;
                    case "STOPPED":
                        helper.setGone(R.id.tv_yzz, true);
                        break;
                }
                // The listener is reset on each bind so a recycled row opens the item it now
                // shows.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(InquirySearchActivity.this, InquiryDetailActivity.class);
                        intent.putExtra("enquiryId", item.getEnquiryGuid());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        // Pull-down is off; page 1 reloads only through getList.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListMore();
                // The loading footer closes when its response arrives, not when the request is sent.
            }
        });
    }

    /*询价列表*/
    private void getList() {
        // Clears an earlier no-more-data state so the new search can page again.
        refresh.resetNoMoreData();
        pageNum = 2;
        // Claims a new sequence number; replies carrying an older one are ignored.
        final int seq = ++searchSeq;
        XUtilsHelper<InquiryBean> helper = new XUtilsHelper<InquiryBean>(this, SystemState.Root_Url_new + SystemState.offerList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A newer search started after this request, so this result is consumed and
                // dropped.
                if (seq != searchSeq) {
                    return true;
                }
                // Any other msg.what leaves the screen unchanged.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    inquiryBean = (InquiryBean) msg.obj;
                    if (inquiryBean != null) {
                        if (inquiryBean.isState()) {
                            // Only a total of exactly one page ends paging here; otherwise load
                            // more runs until an empty page returns.
                            if (inquiryBean.getPageObj() != null && inquiryBean.getPageObj().getTotalPages() == 1) {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                            if (inquiryBean.getData() != null && inquiryBean.getData().size() > 0) {
                                adapter.replaceData(inquiryBean.getData());
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyTv.setVisibility(View.GONE);
                            } else {
                                // An empty result hides the list without clearing it, so the old
                                // rows stay in the adapter behind emptyTv.
                                recyclerView.setVisibility(View.GONE);
                                emptyTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A reply with state false only shows its msg; the list stays as it
                            // was.
                            ToastUtil.showCenter(InquirySearchActivity.this, inquiryBean.getMsg());
                        }
                    }
                }
                return true;
            }
        }));
        // status is sent empty, the page is fixed at 1, and appSearch carries the trimmed box
        // text.
        helper.setRequestParamsRealPost(new String[][]{
                {"status", ""},
                {"appSearch", searchName.getText().toString().trim()},
                {"pageNumber", "1"}
        });
        helper.sendPostAutoPaserRealNoDia(inquiryBean, InquiryBean.class);
    }

    /*询价列表-加载更多*/
    private void getListMore() {
        // Reads searchSeq without raising it, so a search started while this request is in flight
        // makes its reply stale.
        final int seq = searchSeq;
        XUtilsHelper<InquiryBean> helper = new XUtilsHelper<InquiryBean>(this, SystemState.Root_Url_new + SystemState.offerList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Runs before the stale check so the footer closes even when the reply is dropped.
                refresh.finishLoadMore();
                if (seq != searchSeq) {
                    return true;
                }
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    inquiryBean = (InquiryBean) msg.obj;
                    if (inquiryBean != null) {
                        if (inquiryBean.isState()) {
                            // Advances only on a successful state, empty page included, so a
                            // failed request retries the same page next time.
                            pageNum++;
                            if (inquiryBean.getData() != null && inquiryBean.getData().size() > 0) {
                                adapter.addData(inquiryBean.getData());
                            } else {
                                // An empty page ends paging until the next getList resets it.
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            ToastUtil.showCenter(InquirySearchActivity.this, inquiryBean.getMsg());
                        }
                    }
                }
                return true;
            }
        }));
        // The search text is reread now, so it follows the current box contents.
        helper.setRequestParamsRealPost(new String[][]{
                {"status", ""},
                {"appSearch", searchName.getText().toString().trim()},
                {"pageNumber", pageNum + ""}
        });
        helper.sendPostAutoPaserRealNoDia(inquiryBean, InquiryBean.class);
    }
}
