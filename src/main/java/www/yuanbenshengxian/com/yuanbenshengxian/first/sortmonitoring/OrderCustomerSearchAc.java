/*
 * Order and customer search screen: a keyword submitted from the keyboard is sent with grantDate
 * to searchOrder, and matching orders are listed page by page in a RecyclerView inside a
 * pull-to-refresh layout. Pull-downs and new searches reset pageNum to 1 and replace the rows;
 * pull-ups increment it and append. When a fresh load comes back empty, it switches from the list
 * to the noListData view, and back again once rows arrive. Tapping a row opens the order detail
 * screen with that order's guid and grantDate, then closes this screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.CustomerSearchBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * 检测---订单搜索
 */
public class OrderCustomerSearchAc extends BaseActivity {
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ClearEditText searchTv;
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;


    /**
     * One-based page index sent to the server. It is reset to 1 for fresh searches and incremented
     * inside getList before each load-more request.
     */
    private int pageNum = 1;
    private QuickAdapter<CustomerSearchBean> adapter;
    private BaseResult<List<CustomerSearchBean>> messageBean = null;
    /**
     * The empty-result message. getList shows it only when a fresh load returns no rows.
     */
    CustomFontTextView noListData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hides the third operation area of the shared title bar.
        titleBarCommonRlOperate3.setVisibility(View.GONE);

        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. The text is copied into
                // searchWord at that moment, so later pages keep using it even if the field is
                // edited.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    searchWord = searchTv.getText().toString();
                    pageNum = 1;
                    getList(false);
                    KeyboardUtils.hideSoftInput(OrderCustomerSearchAc.this);
                    // The listener returns false either way, so the editor action is never
                    // reported as consumed.
                    return false;
                }

                return false;
            }
        });

    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("订单/客户搜索");
        // The layout is shared with the product search, so the title and hint are replaced here to
        // ask for an order number or customer name.
        searchTv.setHint("请输入订单编号/客户名称搜索");

        // If the caller sent no grantDate, getStringExtra returns null and that null replaces the
        // empty default. It is then sent unchanged to the API and to the detail screen.
        grantDate = getIntent().getStringExtra("grantDate");
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_goods_customer_search);
        ButterKnife.bind(this);
    }

    private String searchWord = "";
    private String grantDate = "";

    @Override
    protected void loadNetData() {
        // Starting the refresh fires onRefresh, so the first load follows the same getList(false)
        // path as a pull-down.
        refresh.startRefresh();
    }

    @Override
    protected void process() {


    }


    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil refreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        refreshLayoutUtil.getUpdateTwinkling(this, refresh).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down goes back to page 1 with the current keyword and replaces the rows
                // already shown.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNum is left alone here, because getList(true) increments it before it sends
                // the request.
                getList(true);
            }
        });
        // getUpdateTwinkling turns pulling up off; this screen pages by pulling up.
        refresh.setEnableLoadmore(true);
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new QuickAdapter<CustomerSearchBean>(this, R.layout.item_search_order_customer) {
            @Override
            protected void convert(BaseAdapterHelper helper, final CustomerSearchBean item, int position) {
                // Each row shows the buyer name and order code. Whichever row is tapped,
                // DdSortDetailMoreAc opens with that row's order guid.
                helper.setText(R.id.name, item.getBuyerName());
                helper.setText(R.id.order_num, item.getOrderCode());

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //订单
                        startActivity(new Intent(OrderCustomerSearchAc.this, DdSortDetailMoreAc.class)
                                .putExtra("guid", item.getOrderGuid())
                                .putExtra("grantDate", grantDate));
                        // Finishing drops the search screen, so going back from the order detail
                        // skips it.
                        finish();
                    }
                });
            }
        };

        recyclerView.clearFocus();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }


    /**
     * The boolean means "append the next page" and hides the layout field of the same name, so the
     * layout is reached as this.refresh. Example: after page 1, a pull-up makes pageNum 2 and
     * requests "2"; a new search first sets it to 1.
     */
    private void getList(final boolean refresh) {

        if (refresh) {
            pageNum++;
        } else {
            // Only fresh loads replace the bottom view with a new LoadMoreView. Load-more calls
            // keep the current footer.
            this.refresh.setBottomView(new LoadMoreView(this));
        }
        ApiServiceManager.getLcbApiService().searchOrder(
                searchWord, grantDate,
                SystemState.pageSize + "", pageNum + "")
                .compose(RxTransformers.<BaseResult<List<CustomerSearchBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<CustomerSearchBean>>>(this, this.refresh) {
                    @Override
                    public void onSuccess(BaseResult<List<CustomerSearchBean>> result) {
                        // A null result changes neither the rows nor which of the list and
                        // noListData is visible.
                        if (result != null) {
                            messageBean = result;
                            // With rows, a load-more appends them, and a fresh load replaces the
                            // list, shows it and hides noListData.
                            if (result.getData().size() != 0) {
                                if (refresh) {
                                    adapter.addAll(result.getData());
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                    adapter.replaceAll(result.getData());
                                }
                            } else {
                                // An empty load-more keeps the rows already shown, while an empty
                                // fresh load hides the list and shows noListData.
                                if (refresh) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    noListData.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                });

    }
}
