/*
 * Lets the user pick a buyer and hands the choice back to the calling screen. On load, it fetches
 * a list of frequently used buyers into a single list adapter. A keyboard search replaces that
 * content with paged search results, and pulling up at the bottom fetches further pages. keys,
 * pageNumber and searchdBuyerListBean are shared by the search request, its response handler and
 * the load-more listener. Tapping a row puts the buyer's name and id into a result intent and
 * closes the screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import android.app.Activity;
import android.content.Intent;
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
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class ChooseBuyerAc extends BaseActivity {

    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ClearEditText etSearch;
    RecyclerView recyclerView;
    TwinklingRefreshLayout tklLayout;
    /**
     * This is the search condition sent as "con". It changes only when the keyboard search action
     * fires, so load-more pages reuse the last submitted text.
     */
    String keys = "";
    //当前页面
    private int pageNumber = 1;

    /**
     * Holds the last successful search response, whose total page count gates load-more. While it
     * is null, before any search succeeds, load-more never sends a request.
     */
    BuyerListBean usedBuyerListBean = null;
    BuyerListBean searchdBuyerListBean = null;
    /**
     * usedBuyerList is replaced wholesale by its response. searchBuyerList accumulates pages and
     * is replaced by a new list on each fresh search.
     */
    ArrayList<BuyerListBean.DataBean> usedBuyerList = new ArrayList<>();
    ArrayList<BuyerListBean.DataBean> searchBuyerList = new ArrayList<>();

    private BaseQuickAdapter<BuyerListBean.DataBean, BaseViewHolder> adapter = null;

    @Override
    protected void setAllClick() {

        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query, and the trimmed text becomes keys.
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keys=etSearch.getText().toString().trim();
                    searchBuyers(false);
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput(ChooseBuyerAc.this);
                }
                return false;
            }
        });

    }

    @Override
    protected void initViews() {
        titleBarCommonTvOperate3.setVisibility(View.GONE);
        titleBarCommonTvTitle.setText("选择客户");
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_choose_buyer);
        // ButterKnife.bind must follow setContentView because it looks views up in the layout just
        // set. The view fields stay null until then.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        getUsedBuyerList();
    }

    @Override
    protected void process() {

    }

    /**
     * 获取常用客户列表
     */
    private void getUsedBuyerList() {
        // The used-buyer request sends no parameters.
        String[][] strings = {};
        XUtilsHelper helper = new XUtilsHelper(this,
                SystemState.Root_Url_new + SystemState.usedBuyer,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Non-success messages are ignored, leaving the list as it was. On
                        // success, the adapter's contents are swapped for the response's data.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            usedBuyerListBean = (BuyerListBean) msg.obj;
                            usedBuyerList = (ArrayList<BuyerListBean.DataBean>) usedBuyerListBean.getData();
                            adapter.replaceData(usedBuyerList);
                        }
                        return false;
                    }
                }));
        helper.setRequestParamsRealPost(strings);
        helper.sendPostAutoPaserReal(usedBuyerListBean, BuyerListBean.class);
    }

    /**
     * 查询客户列表
     */
    private void searchBuyers(final boolean isLoadMore) {
        // A fresh search starts at page 1 with a new list, so earlier results are dropped.
        // Load-more advances the page before the parameters are built, so the request carries the
        // new number.
        if (!isLoadMore) {
            pageNumber = 1;
            searchBuyerList = new ArrayList<>();
        } else {
            pageNumber++;
        }
        XUtilsHelper helper = new XUtilsHelper(this,
                SystemState.Root_Url_new + SystemState.findsBuyer,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // The load-more indicator is stopped on every response, whether it
                        // succeeded or not.
                        tklLayout.finishLoadmore();
                        // A refusal also arrives as TAG_SUCCESS, parsed with state false and no
                        // data; it is handled as a failure.
                        BuyerListBean result = (BuyerListBean) msg.obj;
                        if (msg.what == XUtilsHelper.TAG_SUCCESS && result != null && result.isState()) {
                            searchdBuyerListBean = result;
                            // Each page's rows are appended to searchBuyerList, and the whole list
                            // is handed to the adapter.
                            searchBuyerList.addAll(
                                    (ArrayList<BuyerListBean.DataBean>) searchdBuyerListBean.getData());
                            adapter.setNewData(searchBuyerList);
                        } else if (isLoadMore) {
                            // A failed load-more rolls the page back so the next pull-up asks for
                            // the same page. For example, at page 1 a pull-up sets 2; a failure
                            // returns it to 1, and the next pull-up requests 2 again.
                            pageNumber--;
                        }
                        return false;
                    }
                }));
        helper.setRequestParamsRealPost(new String[][]{
                {"con", keys},//条件
                {"pageSize", SystemState.pageSize},
                {"pageNumber", pageNumber + ""}
        });
        helper.sendPostAutoPaserReal(searchdBuyerListBean, BuyerListBean.class);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        //上拉刷新
        new TwinklingRefreshLayoutUtil().getLoadMoreTwinkling(this, tklLayout);
        tklLayout.setEnableOverScroll(false);
        tklLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Asks for another page only while pages remain. With totalPages 3, pageNumber 2
                // requests page 3, while pageNumber 3 takes the else branch.
                if (searchdBuyerListBean != null && pageNumber < searchdBuyerListBean.getPageObj().getTotalPages()) {
                    searchBuyers(true);
                } else {
                    // With nothing left to load, the footer is swapped for a ViewView and the
                    // indicator is stopped after one second.
                    refreshLayout.setBottomView(new ViewView(ChooseBuyerAc.this));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //结束上拉刷新
                            tklLayout.finishLoadmore();
                        }
                    }, 1000);
                }

            }
        });
        adapter = new BaseQuickAdapter<BuyerListBean.DataBean, BaseViewHolder>(R.layout.item_buyer) {
            @Override
            protected void convert(BaseViewHolder helper, BuyerListBean.DataBean item) {
                // Rows show the old buyer name when it is non-empty, otherwise the buyer name. The
                // click handler uses the same rule, so the returned name matches the row.
                helper.setText(R.id.buyerName, TextUtils.isEmpty(item.getOldBuyerName()) ? item.getBuyerName() : item.getOldBuyerName());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so the binding
        // has to come first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_page);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Reads the row from the adapter's current data, which is either the used list or
                // the search results, depending on what was shown last.
                BuyerListBean.DataBean data = (BuyerListBean.DataBean) adapter.getData().get(position);
                intent.putExtra("buyerName", TextUtils.isEmpty(data.getOldBuyerName()) ? data.getBuyerName() : data.getOldBuyerName());
                // buyerId is guid2 when it is non-empty, otherwise guid.
                if (TextUtils.isEmpty(data.getGuid2())) {
                    intent.putExtra("buyerId", data.getGuid());
                } else {
                    intent.putExtra("buyerId", data.getGuid2());
                }

                // The caller receives RESULT_OK with buyerName and buyerId extras before the
                // screen closes.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

}
